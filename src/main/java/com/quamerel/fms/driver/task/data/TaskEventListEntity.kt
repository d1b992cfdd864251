/*
 * Carries one task event as a flat record: its category, type, title and push status, the task's
 * name, points, times and status, and nested driver, line, truck, transport-task and confirmation
 * values.
 */
package com.quamerel.fms.driver.task.data

import java.io.Serializable

/**
 * No field has a default, so callers pass all 25 values, null where absent; Java serialization
 * succeeds only if every non-null nested value is itself Serializable.
 */
data class TaskEventListEntity(
    val category: String?,
    val categoryName: String?,
    val driverVo1: DriverVo1?,
    val eventDriverVo: EventDriverVo?,
    val genTime: String?,
    val id: Int?,
    val line: Line?,
    val lpn: String?,
    val mainDriverId: Int?,
    val pushStatus: Int?,
    val taskEndPoint: String?,
    val taskEndTime: String?,
    val taskId: Int?,
    val taskName: String?,
    val taskStartPoint: String?,
    val taskStartTime: String?,
    val taskStatus: Int?,
    val taskStatusName: String?,
    val title: String?,
    val transportTaskVo: TransportTaskVo?,
    val truckVo: TruckVo?,
    val type: Int?,
    val typeName: String?,
    val vin: String?,
    val confirmMessageVo: ConfirmMessageVo?
) : Serializable
