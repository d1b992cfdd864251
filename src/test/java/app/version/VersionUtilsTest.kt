/*
 * Checks that VersionUtils strips letters and compares versions segment by segment as numbers,
 * with missing trailing segments counting as zero.
 */
package app.version

import org.junit.Assert.assertEquals
import org.junit.Test

class VersionUtilsTest {

    @Test
    fun lettersAreRemovedBeforeComparing() {
        assertEquals("1.2.0", VersionUtils.removeLetters("v1.2.0beta"))
    }

    @Test
    fun segmentsCompareAsNumbersAndTrailingZerosDoNotCount() {
        // 10 outranks 9 numerically, unlike text order.
        assertEquals(1, VersionUtils.compareVersion("1.10.0", "1.9.9"))
        assertEquals(-1, VersionUtils.compareVersion("1.0", "1.0.1"))
        assertEquals(0, VersionUtils.compareVersion("1.0", "1.0.0"))
        assertEquals(1, VersionUtils.compareVersion("2_0", "1.9"))
    }
}
