package com.quamerel.fms.driver.vehicle.data

/**
 * 车辆故障code
 */
data class VehicleEngineStatueCodeEntity(
    var key: String? = null,
    var value: String? = null,
    var firstTime: String? = null,
    var lastTime: String? = null
)
