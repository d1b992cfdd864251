/*
 * Holds fixed lookup tables that map numeric or string codes to the labels shown for selectable
 * profile values. Each map is read-only, and a key that is not listed gives null from get.
 */
package com.quamerel.fms.driver.profiler.data.source.other

object SelectDataFactory {


    val mBaseSex: Map<Int, String> = mapOf(
        Pair(0, "女"),
        Pair(1, "男")
    )

    /**
     * Key 4 is absent, so code 4 has no label here.
     */
    val mEducation: Map<Int, String> = mapOf(
        Pair(1, "小学"),
        Pair(2, "初中"),
        Pair(3, "高中"),
        Pair(5, "本科及以上")
    )

    /**
     * Keys 1, 17 and 33 equal TYPE_PHOTO, TYPE_DRIVE_UPLOAD_FILE and TYPE_RIGHT_UPLOAD_FILE in
     * ProfilerData.TypeFlag.
     */
    val mFileType: Map<Int, String> = mapOf(
        Pair(1, "photo"),
        Pair(17, "license"),
        Pair(33, "qualifications")
    )

    /**
     * Keys are strings, unlike the Int keys of the other maps, so a code must be looked up as
     * text, for example "5" rather than 5.
     */
    val mRightTypeMap : Map<String, String> = mapOf(
        Pair("1", "危险货物运输装卸员"),
        Pair("3", "危险货物运输押运员"),
        Pair("5", "危险货物运输"),
        Pair("7", "普通货物运输"),
        Pair("9", "J-客运"),
        Pair("11", "J-货运"),
        Pair("13", "W-装卸"),
        Pair("15", "W-押运")
    )

    val mRightEndDate = mapOf(
        Pair(0, "无"),
        Pair(1, "一年")
    )

    val mDriverTypes: Map<String, String> = mapOf(
        Pair("11", "A1"),
        Pair("12", "A2"),
        Pair("13", "A3"),
        Pair("21", "B1"),
        Pair("22", "B2"),
        Pair("31", "C1"),
        Pair("32", "C2"),
        Pair("33", "C3")
    )

}
