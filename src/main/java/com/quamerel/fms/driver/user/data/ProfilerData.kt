/*
 * A list row model whose viewType selects header, middle or footer (middle by default), with
 * position flags and optional title and content.
 */
package com.quamerel.fms.driver.user.data

class ProfilerData {
    object ViewType {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_MIDDLE = 2
        const val VIEW_TYPE_FOOTER = 3
    }

    var viewType = ViewType.VIEW_TYPE_MIDDLE

    var isTop: Boolean = false

    var isBottom: Boolean = false

    var isShowIn: Boolean = false

    var title: String? = null

    var content: String? = null


}
