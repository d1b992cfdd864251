/*
 * Holds nullable truck-list fields: vin defaults to an empty string, isService to true, and the
 * others to null.
 */
package com.quamerel.fms.driver.vehicle.data

data class DriverTruckListEntity(
    var tasking: Int? = null,
    var truck: TruckEntity? = null,
    var bingding: Int? = null,
    var vin: String? = "",
    var isService: Boolean? = true
)
