// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.Polyline (the SDK is not served by the registry), with
// only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline extends Overlay {

    private final int width;
    private final int color;
    private volatile List<LatLng> points;

    Polyline(List<LatLng> points, int width, int color, int zIndex) {
        super(zIndex);
        this.width = width;
        this.color = color;
        setPoints(points);
    }

    /** A copy of the points, taken when they were set. */
    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = Collections.unmodifiableList(new ArrayList<>(points != null ? points : Collections.emptyList()));
    }
}
