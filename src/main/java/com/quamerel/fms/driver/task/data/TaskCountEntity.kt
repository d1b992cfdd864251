/*
 * Holds three nullable task counts, for anomaly, current and history tasks.
 */
package com.quamerel.fms.driver.task.data

data class TaskCountEntity(
    val anomalyTaskCount: Int?,
    val currentTaskCount: Int?,
    val historyTaskCount: Int?
)
