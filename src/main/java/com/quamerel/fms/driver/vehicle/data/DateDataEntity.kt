/*
 * Holds one timestamp string plus nullable driving totals; each numeric field starts at 0.0 rather
 * than null unless given.
 */
package com.quamerel.fms.driver.vehicle.data

data class DateDataEntity(
    var dataTime: String?=null,
    var mileage: Double?=0.0,
    var runTimeInSeconds: Double?=0.0, //行驶时间：秒
    var runFuelConsumption: Double?=0.0, //行驶油耗
    var idleFuelConsumption: Double?=0.0, //怠速油耗
    var perRunFuelConsumption: Double?=0.0, //平均行驶油耗
)
