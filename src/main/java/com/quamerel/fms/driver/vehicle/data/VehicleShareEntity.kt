/*
 * Serializable holder for a shared vehicle position: a title, speed and address text, the share
 * time and its coordinates.
 */
package com.quamerel.fms.driver.vehicle.data

import java.io.Serializable

data class VehicleShareEntity(
    var title: String? = "",
    var speed: String? = "0.0",  //速度
    var address: String? = "",  //地址
    var shareTime: String? = "",  //分享时间
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
) : Serializable
