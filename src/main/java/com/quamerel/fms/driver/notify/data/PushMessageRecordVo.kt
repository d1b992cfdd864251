/*
 * Nullable, mutable push message record that nests its TaskEventVo.
 */
package com.quamerel.fms.driver.notify.data

data class PushMessageRecordVo(
    var pushMessageId: Int?,
    var pushTime: String?,
    var readStatus: Int?,
    var taskEventVo: TaskEventVo?,
    var isUnread: Int?
)
