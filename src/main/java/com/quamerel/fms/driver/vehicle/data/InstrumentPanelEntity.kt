/*
 * Pairs a required integer code with a required string payload; no defaults are given.
 */
package com.quamerel.fms.driver.vehicle.data

data class InstrumentPanelEntity(
    var code: Int,
    var data: String
)
