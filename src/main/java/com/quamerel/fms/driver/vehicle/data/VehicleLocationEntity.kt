/*
 * Holds one vehicle position and status record as a plain mutable value with no behaviour of its
 * own. Every property is a nullable var defaulting to null, so a record can be created empty, with
 * any subset of fields, and filled in later.
 */
package com.quamerel.fms.driver.vehicle.data

/**
 * The generated equals, hashCode and copy cover all properties, so changing a field after storing
 * an instance in a hash-based set or map changes its hash. Latitude, longitude and velocity are
 * strings, so numeric use needs parsing that can fail on null or malformed text.
 */
data class VehicleLocationEntity(var acc: Int? = null,
                                 var accOnName: String? = null,
                                 var address: String? = null,
                                 var alarm: String? = null,
                                 var city: String? = null,
                                 var commSignal: String? = null,
                                 var dataTime: String? = null,
                                 var deviceStatusSet: List<String>? = null,
                                 var direction: Long? = null,
                                 var elevation: Long? = null,
                                 var id: Long? = null,
                                 var latitude: String? = null,
                                 var longitude: String? = null,
                                 var lpn: String? = null,
                                 var mileage: Long? = null,
                                 var noPosition: String? = null,
                                 var onOff: Int? = null,
                                 var receivedTime: String? = null,
                                 var satelliteNum: Int? = null,
                                 var sendTime: String? = null,
                                 var sn: String? = null,
                                 var status: String? = null,
                                 var stop: String? = null,
                                 var stopName: String? = null,
                                 var velocity: String? = null,
                                 var vin: String? = null)
