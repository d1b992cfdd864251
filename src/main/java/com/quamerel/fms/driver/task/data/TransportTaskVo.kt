/*
 * Holds one transport task's data as an immutable value; every field is nullable, so any value
 * missing from the source stays null.
 */
package com.quamerel.fms.driver.task.data

import java.io.Serializable

/**
 * Java serialization of an instance only succeeds if each Any? field holds a serializable value or
 * null at runtime.
 */
data class TransportTaskVo(
    val abnormalStatus: String?,
    val arriveTime: String?,
    val carId: Int?,
    val departTime: String?,
    val deputyDriver: Any?,
    val deputyDriverId: Any?,
    val did: String?,
    val endTime: String?,
    val framenum: String?,
    val lpn: String?,
    val mainDriver: String?,
    val mainDriverId: Int?,
    val mileage: Any?,
    val realTimeLocation: Any?,
    val releaseTime: String?,
    val startTime: String?,
    val status: Int?,
    val statusName: String?,
    val statusTime: String?,
    val taskId: Int?,
    val taskName: String?,
    val totalScore: Any?,
    val transportLineId: Int?,
    val transportLineName: String?
): Serializable
