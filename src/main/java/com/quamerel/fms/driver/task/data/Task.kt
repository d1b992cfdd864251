/*
 * Immutable task record holding times as strings plus fuel consumption, mileage, status and name;
 * every field defaults to null.
 */
package com.quamerel.fms.driver.task.data

import java.io.Serializable

data class Task(
    val arriveTime: String?=null,
    val departTime: String?=null,
    val endTime: String?=null,
    val fuelConsumption: Double?=null,
    val mileage: Int?=null,
    val startTime: String?=null,
    val status: Int?=null,
    val statusTime: String?=null,
    val taskName: String?=null
) : Serializable
