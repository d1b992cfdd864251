/*
 * Holds one pushed message with its task event and read flags. Every field is nullable.
 */
package com.quamerel.fms.driver.notify.data

data class NewestEntity(
    var pushMessageId: Int?, var pushTime: String?, var readStatus: Int?,
    var taskEventVo: TaskEventVo?, var isUnread: Int?, var moreStatus: Int?
)
