package com.quamerel.fms.driver.main.data

/**
 * 通知提示的显示状态
 */
class NotificationStatusData {
    /**版本号*/
    var versionName: String = ""

    /**是否已经显示*/
    var isShowed: Boolean = false
}
