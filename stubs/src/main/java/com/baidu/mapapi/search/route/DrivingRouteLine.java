// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.route.DrivingRouteLine (the SDK is not served by
// the registry). The app hands it to its missing MyDrivingRouteOverlay.setData and calls nothing on it itself;
// getWayPoints() gives the route: start, pass-by points, end, joined by straight segments.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DrivingRouteLine {

    private final List<LatLng> wayPoints;

    DrivingRouteLine(List<LatLng> wayPoints) {
        this.wayPoints = Collections.unmodifiableList(new ArrayList<>(wayPoints));
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
