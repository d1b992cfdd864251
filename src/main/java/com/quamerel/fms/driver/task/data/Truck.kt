/*
 * Holds one truck record whose properties all default to null, except serviceStatus, which
 * defaults to 1 and is the only property that can be reassigned after construction.
 */
package com.quamerel.fms.driver.task.data

import java.io.Serializable

/**
 * Equality, hashCode and copy cover every constructor property, so reassigning serviceStatus
 * changes the hashCode; Java serialization of an instance fails if any Any? property holds a value
 * that is not Serializable.
 */
data class Truck(
    val axleAmt: Any? = null,
    val carBrandName: String? = null,
    val carTypeName: String? = null,
    val created: String? = null,
    val driverId1: Any? = null,
    val driverId2: Any? = null,
    val driverId3: Any? = null,
    val drivingLicensePath: Any? = null,
    val endTime: Any? = null,
    val energyType: Any? = null,
    val engineBrand: Any? = null,
    val engineModel: Any? = null,
    val flag: Int? = null,
    val gearboxBrand: Any? = null,
    val gearboxModel: Any? = null,
    val id: Int? = null,
    val lastStatusTime: Any? = null,
    val latitude: Any? = null,
    val locationInfo: String? = null,
    val longitude: Any? = null,
    val lpn: String? = null,
    val nickName: String? = null,
    val operationCertPath: Any? = null,
    val ratedLoad: Any? = null,
    val startTime: Any? = null,
    val status: Int? = null,
    val taskId: Int? = null,
    val taskStatus: Int? = null,
    val tireAmt: Any? = null,
    val vin: String? = null,
    val workingStatus: Int? = null,
    var serviceStatus: Int = 1,
    ) : Serializable
