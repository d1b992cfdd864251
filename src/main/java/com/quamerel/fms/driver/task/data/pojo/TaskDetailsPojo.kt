/*
 * Converts raw latitude and longitude values into Baidu LatLng points through
 * BD_PointUtil.transform2Mars, for drawing a task on the map. It handles a single coordinate pair,
 * the six fixed via points of a TransportLine and a recorded car track. None of these methods
 * keeps state, so they can be called in any order.
 */
package com.quamerel.fms.driver.task.data.pojo

import app.ext.doubleOrDefault
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.BD_PointUtil
import com.quamerel.fms.driver.task.data.CarTrackEntity
import com.quamerel.fms.driver.task.data.TransportLine

class TaskDetailsPojo {

    /**
     * A null latitude or longitude becomes 0.0 before conversion, so a missing value still yields
     * a point instead of failing.
     */
    fun getLatLng(lat: Double?, lng: Double?): LatLng {
        return BD_PointUtil.transform2Mars(
            lat ?: 0.0,
            lng
                ?: 0.0,
        )
    }


    /**
     * The result always has exactly six points, in via-point order 1 to 6. Unlike getTrackList,
     * nothing is filtered out, so an unset via point still adds whatever doubleOrDefault returns
     * for it.
     */
    fun getPassPoints(transportLine: TransportLine): List<LatLng> {
        val list = mutableListOf<LatLng>()
        list.add(
            BD_PointUtil.transform2Mars(
                transportLine.viaPoint1Lat.doubleOrDefault(),
                transportLine.viaPoint1Lng.doubleOrDefault()
            )
        )
        list.add(
            BD_PointUtil.transform2Mars(
                transportLine.viaPoint2Lat.doubleOrDefault(),
                transportLine.viaPoint2Lng.doubleOrDefault()
            )
        )
        list.add(
            BD_PointUtil.transform2Mars(
                transportLine.viaPoint3Lat.doubleOrDefault(),
                transportLine.viaPoint3Lng.doubleOrDefault()
            )
        )
        list.add(
            BD_PointUtil.transform2Mars(
                transportLine.viaPoint4Lat.doubleOrDefault(),
                transportLine.viaPoint4Lng.doubleOrDefault()
            )
        )
        list.add(
            BD_PointUtil.transform2Mars(
                transportLine.viaPoint5Lat.doubleOrDefault(),
                transportLine.viaPoint5Lng.doubleOrDefault()
            )
        )
        list.add(
            BD_PointUtil.transform2Mars(
            transportLine.viaPoint6Lat.doubleOrDefault(),
            transportLine.viaPoint6Lng.doubleOrDefault()
        ))
        return list
    }


    fun getTrackList(carTrackList: List<CarTrackEntity?>): MutableList<LatLng> {
        var list = mutableListOf<LatLng>()
        carTrackList.forEach {
            val lat = it?.latitude.doubleOrDefault()
            val lon = it?.longitude.doubleOrDefault()
            // A point is dropped when either coordinate is exactly 0.0, so an entry with latitude
            // 31.2 and longitude 0.0 is skipped. A null entry passes null to doubleOrDefault and
            // is kept only if both results are non-zero.
            if (lon != 0.0 && lat != 0.0) {
                list.add(
                    BD_PointUtil.transform2Mars(lat, lon)
                )
            }
        }
        return list
    }
}
