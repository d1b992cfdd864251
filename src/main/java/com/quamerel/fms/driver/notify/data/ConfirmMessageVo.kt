package com.quamerel.fms.driver.notify.data

/**
 * @DESC : 确认消息内容对象
 */
data class ConfirmMessageVo(var replyContent: String?, var replyStatus: Int?, var replyTime: String?)
