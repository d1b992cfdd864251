/*
 * Describes one row of a profile list: a flag naming which field the row shows, its title,
 * displayed content, hint and optional right-hand image, plus layout switches. ViewType picks the
 * row layout, and TypeFlag lists the field codes stored in flag. All properties are mutable, so a
 * row can be changed in place after it is built.
 */
package com.quamerel.fms.driver.profiler.data.source.profiler

/**
 * flag defaults to -1, which matches no TypeFlag constant, and viewType defaults to the middle
 * layout.
 */
data class ProfilerData(
    var id: Int = 0,
    var flag: Int = -1,
    var rightImageUrl: String? = null,
    var title: String? = null,
    var content: String? = null,
    var realContent: String? = null,
    var hint: String? = null,
    var isShowIn: Boolean = false,
    var isTitle: Boolean = false,

    var viewType: Int = ViewType.VIEW_TYPE_MIDDLE
) {
    /**
     * Each value is the previous one plus one, giving header 1, middle 2 and footer 3.
     */
    object ViewType {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_MIDDLE = VIEW_TYPE_HEADER + 1
        const val VIEW_TYPE_FOOTER = VIEW_TYPE_MIDDLE + 1
    }

    /**
     * Codes fall into blocks: personal fields below 17, driving licence 17 to 24, and
     * qualification certificate 33 to 40.
     */
    object TypeFlag {
        const val TYPE_PHOTO = 1
        const val TYPE_REAL_NAME = 2
        const val TYPE_PHONE = 3
        const val TYPE_SEX = 4
        const val TYPE_ID_CARD = 5
        const val TYPE_AGE = 6
        const val TYPE_NATIVE_PLACE = 7
        const val TYPE_EDUCATIONAL = 8
        const val TYPE_ADDRESS = 9


        const val TYPE_DRIVE_UPLOAD_FILE = 17
        const val TYPE_BRANCH = 16

        const val TYPE_DRIVE_NUMBER = 18     //驾驶证相关
        const val TYPE_DRIVE_OFFICE = 19
        const val TYPE_DRIVE_FILES_NUMBER = 20
        const val TYPE_DRIVE_TYPES = 21
        const val TYPE_DRIVE_START_DATE = 22
        const val TYPE_DRIVE_AGE = 23
        const val TYPE_DRIVE_END_DATE = 24

        const val TYPE_RIGHT_UPLOAD_FILE = 33

        const val TYPE_RIGHT_NUMBER = 34          //资格证件
        const val TYPE_RIGHT_OFFICE = 35
        const val TYPE_RIGHT_TYPES = 36
        const val TYPE_RIGHT_START_DATE = 37
        const val TYPE_RIGHT_END_DATE = 38
        const val TYPE_RIGHT_TEST_START_DATE = 39
        const val TYPE_RIGHT_TEST_END_DATE = 40
    }

}
