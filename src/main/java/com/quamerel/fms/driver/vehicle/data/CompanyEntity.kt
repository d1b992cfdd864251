/*
 * Wraps a single integer id that defaults to zero, so the no-argument constructor works.
 */
package com.quamerel.fms.driver.vehicle.data

data class CompanyEntity(
    var id: Int = 0
)
