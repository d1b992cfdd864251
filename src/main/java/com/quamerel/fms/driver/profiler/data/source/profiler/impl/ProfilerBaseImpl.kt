/*
 * Builds a fixed, ordered list of ten ProfilerData entries once per instance and exposes it
 * through ProfilerDataFactory. The init block calls one private adder per entry. Each adder
 * creates a new ProfilerData, sets flag, title, usually hint, viewType and isShowIn, then appends
 * it. List order therefore matches the call order in init, and getList hands out that one list to
 * every caller.
 */
package com.quamerel.fms.driver.profiler.data.source.profiler.impl

import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerDataFactory

class ProfilerBaseImpl : ProfilerDataFactory {
    /**
     * This must stay declared above init, because Kotlin runs property initializers and init
     * blocks in textual order; moved below init, it would be unassigned when the adders run.
     */
    private val profilerDataList = ArrayList<ProfilerData>()

    /**
     * Reordering these calls reorders the entries seen through getList. The flags run 1 to 9 and
     * then jump to 16, so list position and flag value cannot stand in for each other.
     */
    init {
        addPhoto()
        addRealName()
        addPhone()
        addSex()
        addIdCard()
        addAge()
        addPlace()
        addEducational()
        addAddress()
        addBranch()
    }

    /**
     * This is the only entry in this list that assigns no hint and the only one with viewType 1,
     * so its hint stays at whatever ProfilerData defaults to.
     */
    private fun addPhoto() {
        val profilerData = ProfilerData()
        profilerData.flag = 1
        profilerData.title = "\u5934\u50cf"
        profilerData.viewType = 1
        profilerData.isShowIn = false
        profilerDataList.add(profilerData)
    }

    private fun addRealName() {
        val profilerData = ProfilerData()
        profilerData.flag = 2
        profilerData.title = "\u771f\u5b9e\u59d3\u540d"
        profilerData.hint = "\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d"
        profilerData.viewType = 2
        profilerData.isShowIn = false
        profilerDataList.add(profilerData)
    }

    private fun addPhone() {
        val profilerData = ProfilerData()
        profilerData.flag = 3
        profilerData.title = "\u7535\u8bdd"
        profilerData.hint = "\u8bf7\u8f93\u5165\u7535\u8bdd"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    private fun addSex() {
        val profilerData = ProfilerData()
        profilerData.flag = 4
        profilerData.title = "\u6027\u522b"
        profilerData.hint = "\u8bf7\u9009\u62e9\u6027\u522b"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    private fun addIdCard() {
        val profilerData = ProfilerData()
        profilerData.flag = 5
        profilerData.title = "\u8eab\u4efd\u8bc1"
        profilerData.hint = "\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    /**
     * Its hint is the literal digit 0 rather than a prompt, and, like the photo, real-name and
     * branch entries, it keeps isShowIn false.
     */
    private fun addAge() {
        val profilerData = ProfilerData()
        profilerData.flag = 6
        profilerData.title = "\u5e74\u9f84"
        profilerData.hint = "0"
        profilerData.viewType = 2
        profilerData.isShowIn = false
        profilerDataList.add(profilerData)
    }

    private fun addPlace() {
        val profilerData = ProfilerData()
        profilerData.flag = 7
        profilerData.title = "\u7c4d\u8d2f"
        profilerData.hint = "\u8bf7\u9009\u62e9\u7c4d\u8d2f"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    private fun addEducational() {
        val profilerData = ProfilerData()
        profilerData.flag = 8
        profilerData.title = "\u5b66\u5386"
        profilerData.hint = "\u8bf7\u9009\u62e9\u5b66\u5386"
        profilerData.viewType = 2
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    /**
     * This is the only entry here with viewType 3.
     */
    private fun addAddress() {
        val profilerData = ProfilerData()
        profilerData.flag = 9
        profilerData.title = "\u5f53\u524d\u5730\u5740"
        profilerData.hint = "\u8bf7\u8f93\u5165\u5f53\u524d\u5730\u5740"
        profilerData.viewType = 3
        profilerData.isShowIn = true
        profilerDataList.add(profilerData)
    }

    /**
     * It is appended last with flag 16, not 10, and, unlike the photo entry, it assigns hint
     * explicitly.
     */
    private fun addBranch() {
        val profilerData = ProfilerData()
        profilerData.flag = 16
        profilerData.title = "\u6240\u5c5e\u90e8\u95e8"
        profilerData.hint = ""
        profilerData.viewType = 2
        profilerData.isShowIn = false
        profilerDataList.add(profilerData)
    }

    /**
     * Returns the backing ArrayList itself, not a copy, so any edit a caller makes changes what
     * later calls on this instance return.
     */
    override fun getList(): MutableList<ProfilerData> {
        return profilerDataList
    }
}
