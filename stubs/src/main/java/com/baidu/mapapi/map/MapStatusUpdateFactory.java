// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.MapStatusUpdateFactory (the SDK is not served by the
// registry), with only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    /** Moves to the status's target and zoom; an unset target or zoom keeps the current one. */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status, null, 0f, null);
    }

    /** Centres on a point, keeping the zoom. */
    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(null, target, 0f, null);
    }

    /** Centres on the bounds and zooms so that they fit the map view (the zoom is kept while it has no size). */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate(null, null, 0f, bounds);
    }

    /** Changes the zoom by a number of levels (negative zooms out). */
    public static MapStatusUpdate zoomBy(float amount) {
        return new MapStatusUpdate(null, null, amount, null);
    }
}
