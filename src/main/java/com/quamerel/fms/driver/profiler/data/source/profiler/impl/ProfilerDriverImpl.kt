/*
 * Builds a fixed, ordered list of eight ProfilerData entries once per instance and exposes it
 * through ProfilerDataFactory, with a header entry first. Each private adder called from init
 * creates a new ProfilerData, sets its fields and appends it, so list order follows the call
 * order. getList returns that same list, shared by every caller of the instance.
 */
package com.quamerel.fms.driver.profiler.data.source.profiler.impl

import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerDataFactory

class ProfilerDriverImpl : ProfilerDataFactory {
    /**
     * This is declared before init so it is already assigned when the adders run, since Kotlin
     * initializes in textual order.
     */
    private val profilerDataList = ArrayList<ProfilerData>()

    /**
     * Flags run consecutively from 17 to 24 in this call order. Moving a call changes an entry's
     * list position but not its flag.
     */
    init {
        addTitle()
        addDriverNum()
        addOffice()
        addFileNum()
        addDriverType()
        addDriverStartDate()
        addDriverAge()
        addDriverEndDate()
    }

    /**
     * This is the only entry here that sets isTitle and content. It assigns no hint, uses viewType
     * 1 and keeps isShowIn false.
     */
    private fun addTitle() {
        val profilerData = ProfilerData()
        profilerData.isTitle = true
        profilerData.flag = 17
        profilerData.title = "\u9a7e\u9a76\u8bc1\u4fe1\u606f"
        profilerData.content="\u4e0a\u4f20\u539f\u4ef6"
        profilerData.viewType = 1
        profilerData.isShowIn = false
        profilerDataList.add(profilerData)
    }

    /**
     * Apart from the header, this and the flag 23 entry are the only ones here with isShowIn
     * false.
     */
    private fun addDriverNum() {
        val profilerData = ProfilerData()
        profilerData.flag = 18
        profilerData.title = "\u9a7e\u9a76\u8bc1\u53f7"
        profilerData.hint = "\u65e0"
        profilerData.viewType = 2
        profilerData.isShowIn = false
        profilerDataList.add(profilerData)
    }

    private fun addOffice() {
        val profilerData = ProfilerData()
        profilerData.flag = 19
        profilerData.title = "\u53d1\u8bc1\u673a\u5173"
        profilerData.hint = "\u8bf7\u8f93\u5165\u53d1\u8bc1\u673a\u5173"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    private fun addFileNum() {
        val profilerData = ProfilerData()
        profilerData.flag = 20
        profilerData.title = "\u9a7e\u9a76\u8bc1\u6863\u6848\u53f7"
        profilerData.hint = "\u8bf7\u8f93\u5165\u9a7e\u9a76\u8bc1\u6863\u6848\u53f7"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    private fun addDriverType() {
        val profilerData = ProfilerData()
        profilerData.flag = 21
        profilerData.title = "\u51c6\u9a7e\u8f66\u578b"
        profilerData.hint = "\u8bf7\u9009\u62e9\u51c6\u9a7e\u8f66\u578b"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    private fun addDriverStartDate() {
        val profilerData = ProfilerData()
        profilerData.flag = 22
        profilerData.title = "\u521d\u6b21\u9886\u8bc1\u65e5\u671f"
        profilerData.hint = "\u8bf7\u9009\u62e9\u521d\u6b21\u9886\u8bc1\u65e5\u671f"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    /**
     * Its hint begins with the digit 0 rather than being a prompt, and isShowIn is false.
     */
    private fun addDriverAge() {
        val profilerData = ProfilerData()
        profilerData.flag = 23
        profilerData.title = "\u9a7e\u9f84"
        profilerData.hint = "0\u5e74"
        profilerData.viewType = 2
        profilerData.isShowIn = false
        profilerDataList.add(profilerData)
    }

    /**
     * This is the last entry and the only one in this list with viewType 3.
     */
    private fun addDriverEndDate() {
        val profilerData = ProfilerData()
        profilerData.flag = 24
        profilerData.title = "\u9a7e\u9a76\u8bc1\u6709\u6548\u671f"
        profilerData.hint = "\u8bf7\u9009\u62e9\u9a7e\u9a76\u8bc1\u6709\u6548\u671f"
        profilerData.viewType = 3
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    /**
     * Returns the backing list itself, not a copy, so changes a caller makes persist across later
     * calls on this instance.
     */
    override fun getList(): MutableList<ProfilerData> {
        return profilerDataList
    }
}
