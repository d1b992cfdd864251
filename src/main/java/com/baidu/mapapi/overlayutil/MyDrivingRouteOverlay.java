package com.baidu.mapapi.overlayutil;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.List;

/**
 * The app's overlay for a planned driving route (Baidu demo "overlayutil" code, not part of the SDK): the route's
 * way points as one polyline. It adds no markers of its own, so marker clicks pass through to the map.
 */
public class MyDrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private static final int ROUTE_COLOR = Color.parseColor("#03A3B6");
    private final BaiduMap map;
    private DrivingRouteLine route;

    public MyDrivingRouteOverlay(BaiduMap map) {
        this.map = map;
    }

    public void setData(DrivingRouteLine route) {
        this.route = route;
    }

    /** Draws the route; needs a map and a route of at least two points. */
    public void addToMap() {
        List<LatLng> points = wayPoints();
        if (map == null || points.size() < 2) {
            return;
        }
        map.addOverlay(new PolylineOptions().points(points).width(10).color(ROUTE_COLOR).zIndex(3));
    }

    /** Fits the map to the route. */
    public void zoomToSpan() {
        List<LatLng> points = wayPoints();
        if (map == null || points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        map.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    private List<LatLng> wayPoints() {
        return route == null ? java.util.Collections.<LatLng>emptyList() : route.getWayPoints();
    }
}
