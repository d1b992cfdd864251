/*
 * Bundles an optional driver, task, transport line and truck, each defaulting to null, into one
 * Serializable value.
 */
package com.quamerel.fms.driver.task.data

import java.io.Serializable

data class TaskDetailsDataEntity(
    val driver: Driver? = null,
    val task: Task? = null,
    val transportLine: TransportLine? = null,
    val truck: Truck? = null
) : Serializable
