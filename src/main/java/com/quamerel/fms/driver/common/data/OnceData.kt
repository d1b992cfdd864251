package com.quamerel.fms.driver.common.data

/**
 * 一次性操作（如通知提示）的记录
 */
class OnceData {
    /**版本号*/
    var versionName: String = ""

    /**是否已经显示*/
    var isOnce: Boolean = false
}
