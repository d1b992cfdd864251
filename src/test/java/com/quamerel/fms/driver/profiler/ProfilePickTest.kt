/*
 * Tests the profile rows edited through wheel pickers and the rows that take images. Tapping a
 * picker row opens a dialog of NumberPicker wheels: wheelLabels reads the first wheel's labels and
 * pick sets the wheels and confirms. Image rows go through pickFromAlbum, which returns a small
 * written file as the gallery result. The tests then check the URL the backend stored, the bytes
 * it serves, and the value in ProfilerDataBuilder's row list.
 */
package com.quamerel.fms.driver.profiler

import android.widget.NumberPicker
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.AppTestSupport.waitUntil
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.awaitSaved
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.click
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.content
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.driver
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.latestDialog
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.nextScreen
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.openProfile
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.pick
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.pickFromAlbum
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.tapRow
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerDataBuilder
import com.quamerel.fms.driver.profiler.ui.gallery.CertImageActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Pickers (place, option lists, dates) and pictures (photo upload, certificate viewer) on the profile detail. */
@RunWith(RobolectricTestRunner::class)
class ProfilePickTest {
    /**
     * Reads the backend property once before the class's tests.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.backend
        }
    }

    /**
     * Fresh seed data and a signed-in account for each test.
     */
    @Before
    fun logIn() = ProfilerTestSupport.login()

    /**
     * The first visible or hidden NumberPicker found depth-first is used; a wheel without
     * displayedValues, such as a numeric one, gives an empty list.
     */
    private fun wheelLabels(): List<String> {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val wheel = ProfilerTestSupport.find(latestDialog().window!!.decorView) { it is NumberPicker } as NumberPicker
        return wheel.displayedValues?.toList().orEmpty()
    }

    @Test
    fun nativePlaceIsPickedFromProvincesAndCities() {
        val profile = openProfile()
        tapRow(profile, 7)
        assertEquals("河北省", wheelLabels()[2])
        // The province wheel is set to index 2 and the city wheel to index 0; the backend stores a
        // place id while the row shows province and city joined.
        pick(2, 0)
        awaitSaved(profile, 7, "placeId", "130100", "河北省石家庄市")
    }

    @Test
    fun drivingClassAndQualificationTypeEachOfferTheirOwnList() {
        val profile = openProfile()
        tapRow(profile, 21)
        assertEquals(listOf("A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3"), wheelLabels())
        // Index 4 of the list checked above is B2.
        pick(4)
        awaitSaved(profile, 21, "drivingType", "B2", "B2")

        tapRow(profile, 36)
        assertEquals("危险货物运输装卸员", wheelLabels()[0])
        pick(0)
        // The first option is stored as "1", so the stored code is not the wheel index.
        awaitSaved(profile, 36, "qcType", "1", "危险货物运输装卸员")
    }

    @Test
    fun licenceIssueDateIsSavedAsDateTime() {
        val profile = openProfile()
        tapRow(profile, 22)
        // Called only for its wait on the dialog, and its labels are ignored.
        wheelLabels()
        // Date wheels take their values directly: year 2015, month 3, day 9.
        pick(2015, 3, 9)
        waitUntil { driver()["dlGetDate"].asString.startsWith("2015-03-09 ") }
        // The backend stores a full date-time, and any time part is accepted.
        assertTrue(driver()["dlGetDate"].asString.matches(Regex("2015-03-09 \\d\\d:\\d\\d:\\d\\d")))
        // The row shows only the date part.
        waitUntil { content(profile, 22) == "2015-03-09" }
    }

    @Test
    fun photoIsUploadedAndSaved() {
        val profile = openProfile()
        tapRow(profile, 1)
        val file = pickFromAlbum(profile, "face.jpg")
        waitUntil { driver().has("photo") }
        val url = driver()["photo"].asString
        assertTrue(url, url.contains("/photo/"))
        // The stored URL is fetched directly and must serve the same four bytes that pickFromAlbum
        // wrote.
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(file.readBytes(), served)
        // The profile list's flag-1 item must carry the new URL as its right-side image.
        waitUntil { ProfilerDataBuilder.instance.getList().first { it.flag == 1 }.rightImageUrl == url }
    }

    @Test
    fun licenceCertificateIsUploadedViewedAndReplaced() {
        val profile = openProfile()
        tapRow(profile, 17)
        pickFromAlbum(profile, "licence.jpg")
        // Once an attachment exists, the row text changes from "上传原件" to "查看原件".
        waitUntil { content(profile, 17) == "查看原件" }
        val first = driver()["dlAttachment"].asString
        assertTrue(first, first.contains("/license/"))

        // Tapping a row that has an attachment opens the viewer instead of the photo dialog.
        tapRow(profile, 17)
        val (viewer, _) = nextScreen(profile, CertImageActivity::class.java)
        viewer.onEnterAnimationComplete()
        waitUntil { viewer.mBinding.imageData?.text?.get() == first }
        click(viewer.window.decorView, "更换")
        // The replacement is picked from inside the viewer, so the gallery result goes to the
        // viewer and not to the profile.
        pickFromAlbum(viewer, "licence2.jpg")
        waitUntil { driver()["dlAttachment"].asString != first }
        val second = driver()["dlAttachment"].asString
        waitUntil { viewer.mBinding.imageData?.text?.get() == second }
        // The new URL must show in both the viewer and the shared row list.
        waitUntil { ProfilerDataBuilder.instance.getList().first { it.flag == 17 }.realContent == second }
    }
}
