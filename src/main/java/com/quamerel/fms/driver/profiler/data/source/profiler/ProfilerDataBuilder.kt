/*
 * Builds one shared profile list from the base, driver and qualification sources, in that order.
 * The constructor is private, so the list is reached only through instance, which Kotlin's lazy
 * creates on first access and synchronizes by default. getList hands out the live mutable list, so
 * a change made by one caller is seen by every other.
 */
package com.quamerel.fms.driver.profiler.data.source.profiler

import com.quamerel.fms.driver.profiler.data.source.profiler.impl.ProfilerBaseImpl
import com.quamerel.fms.driver.profiler.data.source.profiler.impl.ProfilerDriverImpl
import com.quamerel.fms.driver.profiler.data.source.profiler.impl.ProfilerRightImpl

class ProfilerDataBuilder private constructor(): ProfilerDataFactory {

    private val mProfilerDataList = mutableListOf<ProfilerData>()

    override fun getList(): MutableList<ProfilerData> = mProfilerDataList


    /**
     * Runs once per builder, and the order of the addAll calls sets the row order.
     */
    init {
        mProfilerDataList.clear()
        mProfilerDataList.addAll(ProfilerBaseImpl().getList())
        mProfilerDataList.addAll(ProfilerDriverImpl().getList())
        mProfilerDataList.addAll(ProfilerRightImpl().getList())
    }

    companion object {
        val instance : ProfilerDataBuilder by lazy {
            ProfilerDataBuilder()
        }
    }
}
