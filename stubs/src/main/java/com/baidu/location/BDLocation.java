// Stand-in for the Baidu location SDK class com.baidu.location.BDLocation (the SDK is not served by the registry).
// No app file reads one yet (its only listener user, BDLocationUtils, is missing); it carries what the stand-in
// LocationClient knows: where the fix came from (getLocType) and its coordinates, in the option's coordinate type.
package com.baidu.location;

public class BDLocation {

    /** A fix from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** No fix: no provider had a last known location (or location permission is missing). */
    public static final int TypeCriteriaException = 62;
    /** A fix from the network provider. */
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
