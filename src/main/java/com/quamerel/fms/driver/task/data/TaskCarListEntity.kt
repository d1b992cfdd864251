/*
 * Serializable snapshot of one vehicle's device and position report, where coordinates, direction,
 * elevation and mileage are Strings and fields typed Any? need a type check before use.
 */
package com.quamerel.fms.driver.task.data

import java.io.Serializable

/**
 * No parameter has a default, unlike Task, so every argument must be passed, even as null.
 */
data class TaskCarListEntity(
    val acc: Int?,
    val accOnName: String?,
    val address: String?,
    val alarm: Any?,
    val city: Any?,
    val commSignal: Any?,
    val dataTime: String?,
    val deviceStatusSet: List<Any?>?,
    val direction: String?,
    val elevation: String?,
    val id: Any?,
    val latitude: String?,
    val longitude: String?,
    val lpn: Any?,
    val mileage: String?,
    val noPosition: Any?,
    val onOff: Int?,
    val receivedTime: String?,
    val satelliteNum: Any?,
    val sendTime: String?,
    val sn: String?,
    val status: Any?,
    val stop: Any?,
    val stopName: String?,
    val velocity: Any?,
    val vin: String?,
    ) : Serializable
