/*
 * Wraps an optional PushMessageRecordVo with its own unread flag; either may be null.
 */
package com.quamerel.fms.driver.notify.data

data class TaskEntity(
    var isUnread: Int?,
    var pushMessageRecordVo: PushMessageRecordVo?
)
