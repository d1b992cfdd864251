/*
 * Holds one status snapshot for a vehicle: engine and body states as lists of VehicleStateEntity,
 * a location, identifying strings, several timestamps and gauge readings. As a data class, it gets
 * equality, hashing, copy and toString built from every constructor property.
 */
package com.quamerel.fms.driver.vehicle.data

/**
 * Every property is a mutable nullable var with a default, so an instance can be created empty and
 * filled in later. Only serviceStatus defaults to 0 rather than null, and readings such as speed
 * or oil are kept as unparsed strings.
 */
data class VehicleEngineStatusEntity(var serviceStatus: Int? = 0,

                                     var engineStatus: List<VehicleStateEntity>? = null,

                                     var vehicleBodyStatus: List<VehicleStateEntity>? = null,

                                     var dataTime: String? = null,

                                     var location: VehicleLocationEntity? = null,

                                     var lpn: String? = null,

                                     var receivedTime: String? = null,

                                     var sn: String? = null,

                                     var systemTime: String? = null,

                                     var vin: String? = null,

                                     // 车速
                                     var carSpeed: String? = null,

                                     // 最后分享状态时间
                                     var shareLastTime: String? = null,

                                     // 累计行驶
                                     var totalDistance: String? = null,

                                     // 剩余油量
                                     var leftOil: String? = null,

                                     // 冷却液温度
                                     var coolantTemperature: String? = null,

                                     // 每分钟转速
                                     var revolvingSpeed: String? = null,

                                     // 油耗量
                                     var oilConsumption: String? = null
                                     )
