package com.quamerel.fms.driver.task.data

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so partial records still construct. Java
 * serialization throws if an Any? field holds a non-Serializable value. The var fields count in
 * equals and hashCode, so don't change them while the object is hashed.
 */
data class CarTrackEntity(
    val sn: String? = null,
    val vin: String? = null,
    val lpn: Any? = null,//车牌号
    var longitude: Double? = null,//经度
    var latitude: Double? = null,//纬度
    val address: String? = null,//地址
    val city: Any? = null,//城市
    val velocity: String? = null,//速度
    val direction: String? = null,//方向
    val elevation: String? = null,//z轴
    val mileage: String? = null,//里程
    val noPosition: Any? = null,//非属于定位标志
    val commSignal: Any? = null,//通讯信号强度
    val status: Any? = null,//车辆状态
    var stop: Int? = null,
    val accOnName: String? = null,//点火表述
    val stopName : String? = null,//停车表述

    val sendTime: String? = null,//发送时间
    val alarm: Any? = null,//报警
    val id: Any? = null,
    val receivedTime: Any? = null,//接收时间
    val dataTime: String? = null,//日期
    val onOff: Any? = null,//心跳
    val satelliteNum: Any? = null,//卫星数量
    val deviceStatusSet: List<Any?>? = null,//设备是否异常/故障状态

    var startTime: String? = null,//行驶开始时间
    var startIdx: Int? = null,//行驶开始索引
    var endTime: String? = null,//停车开始时间
    var endIdx: Int? = null,//停车开始索引

    var tempTime: String? = null
) : Serializable
