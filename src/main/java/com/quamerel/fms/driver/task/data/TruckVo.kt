/*
 * Holds one truck record as a data class in which every property is nullable, so an instance can
 * be built with any field missing.
 */
package com.quamerel.fms.driver.task.data

import java.io.Serializable

/**
 * Many properties are typed Any?, so their values keep whatever runtime type they were given, and
 * readers must check or cast them before use. Serializable lets a whole instance be written and
 * restored through Java object serialization, which also requires every non-null Any? value to be
 * serializable.
 */
data class TruckVo(
    val acc: Any?,
    val axleAmt: Any?,
    val carBrandName: String?,
    val carId: Int?,
    val carTypeName: String?,
    val created: String?,
    val deviceStatus: Any?,
    val driverId1: Any?,
    val driverId2: Any?,
    val driverName1: Any?,
    val driverName2: Any?,
    val drivingLicensePath: Any?,
    val endTime: Any?,
    val energyType: Any?,
    val engineBrand: Any?,
    val engineBrandId: Any?,
    val engineModel: Any?,
    val flag: Int?,
    val gearboxBrand: Any?,
    val gearboxModel: Any?,
    val id: Int?,
    val lastStatusTime: Any?,
    val lastTime: Any?,
    val latitude: Any?,
    val locationInfo: Any?,
    val longitude: Any?,
    val lpn: String?,
    val nickName: Any?,
    val operationCertPath: Any?,
    val phone1: Any?,
    val phone2: Any?,
    val photo1: Any?,
    val photo2: Any?,
    val ratedLoad: Any?,
    val releaseTime: Any?,
    val sendTime: Any?,
    val startTime: Any?,
    val status: Int?,
    val stop: Any?,
    val taskAbnormalStatus: Int?,
    val taskAbnormalStatusName: Any?,
    val taskId: Int?,
    val taskStatus: Int?,
    val taskStatusName: Any?,
    val tireAmt: Any?,
    val velocity: Any?,
    val vin: String?,
    val workingStatus: Int?
) : Serializable {
}
