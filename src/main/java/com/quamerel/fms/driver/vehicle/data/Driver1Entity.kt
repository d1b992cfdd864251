/*
 * Carries a single integer id; building it without arguments gives id 0.
 */
package com.quamerel.fms.driver.vehicle.data

data class Driver1Entity(
    var id: Int = 0
)
