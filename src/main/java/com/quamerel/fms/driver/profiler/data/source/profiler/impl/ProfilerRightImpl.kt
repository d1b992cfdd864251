/*
 * Builds a fixed, ordered list of eight ProfilerData entries once per instance, beginning with a
 * header entry, and exposes it through ProfilerDataFactory. The init block calls one private adder
 * per entry. Each adder creates a new ProfilerData, sets its fields and appends it, so list order
 * is the call order. getList returns that same list to every caller of the instance.
 */
package com.quamerel.fms.driver.profiler.data.source.profiler.impl

import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerDataFactory

class ProfilerRightImpl : ProfilerDataFactory {
    /**
     * This is declared above init so it exists before the adders append to it, since Kotlin
     * initializes in textual order.
     */
    private val profilerDataList = ArrayList<ProfilerData>()

    /**
     * Flags run consecutively from 33 to 40 in this call order, so reordering the calls moves
     * entries without changing their flags.
     */
    init {
        addTitle()
        addRightNum()
        addOffice()
        addRightType()
        addRightStartDate()
        addRightEndDate()
        addTestStartDate()
        addTestEndDate()
    }

    /**
     * This is the only entry with isTitle and content set. It assigns no hint, uses viewType 1 and
     * has isShowIn false.
     */
    private fun addTitle() {
        val profilerData = ProfilerData()
        profilerData.isTitle = true
        profilerData.flag = 33
        profilerData.title = "\u4ece\u4e1a\u8d44\u683c\u8bc1\u4fe1\u606f"
        profilerData.content="\u4e0a\u4f20\u539f\u4ef6"
        profilerData.viewType = 1
        profilerData.isShowIn = false
        profilerDataList.add(profilerData)
    }

    /**
     * It uses the same hint string as addDriverNum in ProfilerDriverImpl, but sets isShowIn true
     * where that entry sets it false.
     */
    private fun addRightNum() {
        val profilerData = ProfilerData()
        profilerData.flag = 34
        profilerData.title = "\u4ece\u4e1a\u8d44\u683c\u8bc1\u53f7"
        profilerData.hint = "\u65e0"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    /**
     * The title and hint strings are identical to those of ProfilerDriverImpl's addOffice, so the
     * two entries differ only by flag, 35 here against 19 there.
     */
    private fun addOffice() {
        val profilerData = ProfilerData()
        profilerData.flag = 35
        profilerData.title = "\u53d1\u8bc1\u673a\u5173"
        profilerData.hint = "\u8bf7\u8f93\u5165\u53d1\u8bc1\u673a\u5173"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    private fun addRightType() {
        val profilerData = ProfilerData()
        profilerData.flag = 36
        profilerData.title = "\u4ece\u4e1a\u8d44\u683c\u7c7b\u578b"
        profilerData.hint = "\u8bf7\u9009\u62e9\u4ece\u4e1a\u8d44\u683c\u7c7b\u578b"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    private fun addRightStartDate() {
        val profilerData = ProfilerData()
        profilerData.flag = 37
        profilerData.title = "\u53d1\u8bc1\u65e5\u671f"
        profilerData.hint = "\u8bf7\u9009\u62e9\u53d1\u8bc1\u65e5\u671f"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    private fun addRightEndDate() {
        val profilerData = ProfilerData()
        profilerData.flag = 38
        profilerData.title = "\u4ece\u4e1a\u8d44\u683c\u8bc1\u6709\u6548\u671f"
        profilerData.hint = "\u8bf7\u9009\u62e9\u4ece\u4e1a\u8d44\u683c\u8bc1\u6709\u6548\u671f"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    private fun addTestStartDate() {
        val profilerData = ProfilerData()
        profilerData.flag = 39
        profilerData.title = "\u4f53\u68c0\u65e5\u671f"
        profilerData.hint = "\u8bf7\u9009\u62e9\u4f53\u68c0\u65e5\u671f"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    /**
     * This is the last entry and the only one here with viewType 3; every other non-header entry
     * uses 2.
     */
    private fun addTestEndDate() {
        val profilerData = ProfilerData()
        profilerData.flag = 40
        profilerData.title = "\u4f53\u68c0\u6709\u6548\u671f"
        profilerData.hint = "\u8bf7\u9009\u62e9\u4f53\u68c0\u6709\u6548\u671f"
        profilerData.viewType = 3
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    /**
     * Returns the backing ArrayList, not a copy, so edits by one caller are seen by later calls on
     * this instance.
     */
    override fun getList(): MutableList<ProfilerData> {
        return profilerDataList
    }
}
