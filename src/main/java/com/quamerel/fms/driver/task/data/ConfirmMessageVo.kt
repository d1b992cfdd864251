/*
 * Serializable data holder pairing a reply status code with reply text; both values must be
 * passed, though either may be null.
 */
package com.quamerel.fms.driver.task.data

import java.io.Serializable

data class ConfirmMessageVo(
    var replyStatus: Int?,
    var replyContent: String?
): Serializable
