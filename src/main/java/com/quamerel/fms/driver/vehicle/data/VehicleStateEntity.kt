package com.quamerel.fms.driver.vehicle.data

/**
 *  车辆状态数据实体类
 *
 */
data class VehicleStateEntity(
        val image: Int? = 0,
        val name: String? = null,
        var num: String? = null,
        val workType: String? = null,
        val workTemp: Int? = 0,
        val type: Int?
)
