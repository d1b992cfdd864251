// Stand-in for the Baidu map SDK class com.baidu.mapapi.utils.CoordinateConverter (the SDK is not served by the
// registry), with only the members this app calls. GPS (WGS-84) points are converted to BD-09 in two steps with the
// widely published approximations: WGS-84 -> GCJ-02 (the Krasovsky-ellipsoid offset polynomial), then
// GCJ-02 -> BD-09 (a small rotation and shift: z = r + 2e-5 sin(lat*k), theta = a + 3e-6 cos(lng*k) with
// k = 3000 pi / 180, then +0.0065 lng, +0.006 lat). Points outside China's bounding box (this includes 0,0) are
// returned unchanged. convert() returns null before coord() is given a point.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    public enum CoordType {
        GPS
    }

    private static final double KRASOVSKY_A = 6378245.0;
    private static final double KRASOVSKY_EE = 0.00669342162296594323;
    private static final double BD_K = Math.PI * 3000.0 / 180.0;

    private CoordType from = CoordType.GPS;
    private LatLng source;

    public CoordinateConverter from(CoordType type) {
        this.from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng point) {
        this.source = point;
        return this;
    }

    public LatLng convert() {
        if (source == null) {
            return null;
        }
        if (from != CoordType.GPS || outsideChina(source)) {
            return source;
        }
        return gcj02ToBd09(wgs84ToGcj02(source));
    }

    private static boolean outsideChina(LatLng point) {
        return point.longitude < 72.004 || point.longitude > 137.8347
                || point.latitude < 0.8293 || point.latitude > 55.8271;
    }

    private static LatLng wgs84ToGcj02(LatLng point) {
        double x = point.longitude - 105.0;
        double y = point.latitude - 35.0;
        double radLat = Math.toRadians(point.latitude);
        double magic = 1 - KRASOVSKY_EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        double dLat = offsetLat(x, y) * 180.0 / ((KRASOVSKY_A * (1 - KRASOVSKY_EE)) / (magic * sqrtMagic) * Math.PI);
        double dLng = offsetLng(x, y) * 180.0 / (KRASOVSKY_A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new LatLng(point.latitude + dLat, point.longitude + dLng);
    }

    private static LatLng gcj02ToBd09(LatLng point) {
        double x = point.longitude;
        double y = point.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * BD_K);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * BD_K);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static double offsetLat(double x, double y) {
        double result = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        result += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        result += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        result += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return result;
    }

    private static double offsetLng(double x, double y) {
        double result = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        result += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        result += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        result += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return result;
    }
}
