/*
 * Holds one driver's record for a task: personal details, the dl, qc and pe fields, place and
 * parent place, task status, and score totals.
 */
package com.quamerel.fms.driver.task.data

import java.io.Serializable

/**
 * Every property is nullable, so a partly filled record still constructs. Being Serializable,
 * every held value must also be serializable at runtime, so the Any? fields (startTime, endTime,
 * taskId, taskStatusName) need serializable objects or writing fails. equals and hashCode span all
 * fields.
 */
data class EventDriverVo(
    val address: String?,
    val age: Int?,
    val dlAttachment: String?,
    val dlFileNo: String?,
    val dlGetDate: String?,
    val dlNo: String?,
    val driverStatus: Int?,
    val drivingAge: Int?,
    val drivingType: String?,
    val education: String?,
    val endTime: Any?,
    val flag: Int?,
    val id: Int?,
    val identityNumber: String?,
    val licensingOffice: String?,
    val name: String?,
    val peDate: String?,
    val peExpiry: Int?,
    val phone: String?,
    val photo: String?,//头像
    val place: String?,
    val placeId: Int?,
    val placeName: String?,
    val placeParentId: Int?,
    val placeParentName: String?,
    val qcAttachment: String?,
    val qcExpiry: Int?,
    val qcGetDate: String?,
    val qcLicensingOffice: String?,
    val qcNo: String?,
    val qcType: Int?,
    val qcTypeName: String?,
    val sex: Int?,
    val startTime: Any?,
    val status: Int?,
    val statusName: String?,
    val taskId: Any?,
    val taskStatus: Int?,
    val taskStatusName: Any?,
    val totalScore: Double?,
    val totalTask: Double?,
    val usefulPeriod: String?,
    val workingStatus: Int?
) : Serializable
