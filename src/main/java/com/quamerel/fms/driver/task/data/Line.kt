/*
 * Holds one route record: its start and end points with coordinates, up to six numbered via
 * points, and its standard mileage, time in seconds and oil consumption. Every field is nullable,
 * so partial records still construct.
 */
package com.quamerel.fms.driver.task.data

import java.io.Serializable

/**
 * As a data class, equality, hashing and copy compare every constructor field. Serializable lets
 * the whole object be stored or passed where Java serialization is needed.
 */
data class Line(
    val code: String?,
    val description: Any?,
    val endPoint: String?,
    val endPointLat: Double?,
    val endPointLng: Double?,
    val id: Int?,
    val name: String?,
    val recommendType: String?,
    val standardMileage: Int?,
    val standardOilConsumption: Double?,
    val standardTimeSec: Int?,
    val startPoint: String?,
    val startPointLat: Double?,
    val startPointLng: Double?,
    val status: Int?,
    val viaPoint1: Any?,
    val viaPoint1Lat: Double?,
    val viaPoint1Lng: Double?,
    val viaPoint2: Any?,
    val viaPoint2Lat: Double?,
    val viaPoint2Lng: Double?,
    val viaPoint3: Any?,
    val viaPoint3Lat: Double?,
    val viaPoint3Lng: Double?,
    val viaPoint4: Any?,
    val viaPoint4Lat: Any?,
    val viaPoint4Lng: Any?,
    val viaPoint5: Any?,
    val viaPoint5Lat: Any?,
    val viaPoint5Lng: Any?,
    val viaPoint6: Any?,
    val viaPoint6Lat: Any?,
    val viaPoint6Lng: Any?
) : Serializable
