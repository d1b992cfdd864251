// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.BitmapDescriptorFactory (the SDK is not served by the
// registry), with only the members this app calls.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
