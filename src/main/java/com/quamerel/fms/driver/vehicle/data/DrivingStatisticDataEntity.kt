/*
 * Holds a nullable name and its nullable value, both kept as strings, with no defaults.
 */
package com.quamerel.fms.driver.vehicle.data

data class DrivingStatisticDataEntity(
    var name : String?,
    var values : String?
)
