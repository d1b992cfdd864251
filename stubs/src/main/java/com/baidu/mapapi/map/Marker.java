// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.Marker (the SDK is not served by the registry), with
// only the members this app calls. getIcon() has no caller in the app: it lets tests tell markers apart.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final BitmapDescriptor icon;
    private final float anchorX;
    private final float anchorY;
    private final boolean perspective;
    private volatile LatLng position;
    private volatile float rotate;

    Marker(LatLng position, BitmapDescriptor icon, float anchorX, float anchorY, int zIndex, boolean perspective) {
        super(zIndex);
        this.position = position;
        this.icon = icon;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.perspective = perspective;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Same as setPosition: the stand-in shows no info windows that would move with the marker. */
    public void setPositionWithInfoWindow(LatLng position) {
        setPosition(position);
    }

    /** Rotation in degrees (state only: nothing is drawn). */
    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
