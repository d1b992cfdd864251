package com.quamerel.fms.driver.vehicle.data

/**
 * 车辆绑定页面
 */
data class ParamBean (var state: String,var token: String, var vin: String)
