/*
 * Supplies profile rows; implementations return a mutable list of ProfilerData.
 */
package com.quamerel.fms.driver.profiler.data.source.profiler

interface ProfilerDataFactory {

    fun getList() : MutableList<ProfilerData>
}
