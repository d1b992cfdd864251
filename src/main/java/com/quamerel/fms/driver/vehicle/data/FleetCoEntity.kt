/*
 * Wraps one mutable integer id that falls back to zero when omitted.
 */
package com.quamerel.fms.driver.vehicle.data

data class FleetCoEntity(
    var id: Int = 0
)
