/*
 * Key/Int pair whose string form is its key, or empty when null.
 */
package com.quamerel.fms.driver.profiler.data

data class CommonTypeEntity(val key: String?, val `value`: Int?) {
    override fun toString(): String {
        return key?: ""
    }
}
