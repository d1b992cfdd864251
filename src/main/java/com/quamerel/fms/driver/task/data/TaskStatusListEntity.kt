/*
 * Pairs a key with an Int value, plus a tempStatus flag that defaults to false.
 */
package com.quamerel.fms.driver.task.data

/**
 * As a data class, equals and copy include tempStatus, so entries with the same key and value but
 * different flags compare unequal.
 */
data class TaskStatusListEntity (
    var key: String?,
    var value: Int?,
    var tempStatus: Boolean = false
)
