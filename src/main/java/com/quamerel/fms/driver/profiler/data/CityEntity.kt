/*
 * Nested key/value node whose string form is its key, or empty when null.
 */
package com.quamerel.fms.driver.profiler.data

data class CityEntity(val key: String?, val `value`: Long?, val city: List<CityEntity>?) {
    override fun toString(): String {
        return key?: ""
    }
}
