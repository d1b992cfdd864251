/*
 * Nullable, mutable task event: task times and points, numeric codes paired with name strings, and
 * nested ConfirmMessageVo and TruckVo objects.
 */
package com.quamerel.fms.driver.notify.data

/**
 * No field has a default, so callers must pass all 22 constructor arguments, nulls included.
 */
data class TaskEventVo(
    var category: String?,
    var categoryName: String?,
    var confirmMessageVo: ConfirmMessageVo?,
    var content: String?,
    var genTime: String?,
    var id: Int?,
    var lpn: String?,
    var mainDriverId: Int?,
    var pushStatus: Int?,
    var taskEndPoint: String?,
    var taskEndTime: String?,
    var taskId: Int?,
    var taskName: String?,
    var taskStartPoint: String?,
    var taskStartTime: String?,
    var taskStatus: Int?,
    var taskStatusName: String?,
    var title: String?,
    var truckVo: TruckVo?,
    var type: Int?,
    var typeName: String?,
    var vin: String?
)
