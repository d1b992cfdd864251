package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/** The app's coordinate helper: server positions are GPS (WGS-84) fixes, the map draws Baidu (BD-09) coordinates. */
public final class BD_PointUtil {
    private BD_PointUtil() {
    }

    /** The map point for a GPS fix; (0,0), the "no position" value, stays (0,0). */
    public static LatLng transform2Mars(double lat, double lng) {
        if (lat == 0.0 && lng == 0.0) {
            return new LatLng(0.0, 0.0);
        }
        return new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(new LatLng(lat, lng)).convert();
    }
}
