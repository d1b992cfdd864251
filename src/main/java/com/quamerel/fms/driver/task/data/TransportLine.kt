/*
 * Holds one transport route as a single immutable value: a start point, an end point and up to six
 * numbered via points, each with a name, latitude, longitude and radius, plus standard mileage,
 * oil consumption and time figures. Every property is nullable and defaults to null, so a route
 * can be built from any subset of fields, and any absent via point simply stays null.
 */
package com.quamerel.fms.driver.task.data

import java.io.Serializable

/**
 * Data-class equality, hashCode and copy cover all properties. Java serialization of an instance
 * needs each non-null value to be Serializable, which matters for the Any? fields (description,
 * standardTimeSec, startPointRadius), since anything can be stored there.
 */
data class TransportLine(
    val code: String? = null,
    val description: Any? = null,
    val endPoint: String? = null,
    val endPointLat: Double? = null,
    val endPointLng: Double? = null,
    val endPointRadius: Int? = null,
    val id: Int? = null,
    val name: String? = null,
    val recommendType: String? = null,
    val standardMileage: Int? = null,
    val standardOilConsumption: Double? = null,
    val standardTimeSec: Any? = null,
    val startPoint: String? = null,
    val startPointLat: Double? = null,
    val startPointLng: Double? = null,
    val startPointRadius: Any? = null,
    val status: Int? = null,
    val viaPoint1: String? = null,
    val viaPoint1Lat: Double? = null,
    val viaPoint1Lng: Double? = null,
    val viaPoint1Radius: Int? = null,
    val viaPoint2: String? = null,
    val viaPoint2Lat: Double? = null,
    val viaPoint2Lng: Double? = null,
    val viaPoint2Radius: Int? = null,
    val viaPoint3: String? = null,
    val viaPoint3Lat: Double? = null,
    val viaPoint3Lng: Double? = null,
    val viaPoint3Radius: Int? = null,
    val viaPoint4: String? = null,
    val viaPoint4Lat: Double? = null,
    val viaPoint4Lng: Double? = null,
    val viaPoint4Radius: Int? = null,
    val viaPoint5: String? = null,
    val viaPoint5Lat: Double? = null,
    val viaPoint5Lng: Double? = null,
    val viaPoint5Radius: Int? = null,
    val viaPoint6: String? = null,
    val viaPoint6Lat: Double? = null,
    val viaPoint6Lng: Double? = null,
    val viaPoint6Radius: Int? = null
) : Serializable
