package com.quamerel.fms.driver.vehicle.data

/**
 * 车辆行驶
 */
data class VehicleDrivingDataStatisticsEntity(
    private var vin: String? = null,
    val lpn: String? = null,
    val did: String? = null,
    val carId: Int? = 0,
    val list: List<DateDataEntity>? = null
)
