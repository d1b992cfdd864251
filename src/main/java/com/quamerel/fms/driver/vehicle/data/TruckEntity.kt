package com.quamerel.fms.driver.vehicle.data

/**
 * 车辆信息
 */
data class TruckEntity(
    var id: Int? = 0,
    val company: CompanyEntity? = null,
    val carInfo: CarInfoEntity? = null,
    val vin: String? = null,
    val lpn: String? = "",
    val status: Int? = 0,
    val workingStatus: Int? = 0,
    val driver1: Driver1Entity? = null,
    val fleetCo: FleetCoEntity? = null,
    val nickName: String? = "",
    val serviceStatus: Int? = 1,
    val created: String? = "",
    val modified: String? = ""
)
