// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.BitmapDescriptor (the SDK is not served by the
// registry), with only the members this app calls. It holds the drawable resource id; nothing is decoded, since
// the stand-in map draws nothing. getResourceId() has no caller in the app: it lets tests tell icons apart.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    private final int resourceId;
    private boolean recycled;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void recycle() {
        recycled = true;
    }
}
