package com.quamerel.fms.driver.vehicle.data

/**
 * 车辆信息实体
 */
data class VehicleInfoEntity(var id: String,

                             var name: String? = null,

                             var type: Int,

                             var content: String? = null,

                             var imgUrl: String? = null,

                             var isExtend: Boolean = false)
