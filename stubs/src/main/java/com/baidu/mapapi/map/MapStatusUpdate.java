// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.MapStatusUpdate (the SDK is not served by the
// registry). One change of the map's centre and/or zoom, made by MapStatusUpdateFactory and applied by BaiduMap.
// Positions are projected with Web Mercator, 256 px per tile; zoom levels are kept within 3..21.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;
    private static final double TILE_SIZE = 256.0;
    private static final double MAX_LATITUDE = 85.05112878;

    private final MapStatus status;
    private final LatLng target;
    private final float zoomDelta;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLng target, float zoomDelta, LatLngBounds bounds) {
        this.status = status;
        this.target = target;
        this.zoomDelta = zoomDelta;
        this.bounds = bounds;
    }

    /** The status after this update, on a map view of the given size in pixels (0 when not laid out). */
    MapStatus applyTo(MapStatus current, int width, int height) {
        LatLng newTarget = current.target;
        float newZoom = current.zoom + zoomDelta;
        if (status != null) {
            if (status.target != null) {
                newTarget = status.target;
            }
            if (!Float.isNaN(status.zoom)) {
                newZoom = status.zoom;
            }
        }
        if (target != null) {
            newTarget = target;
        }
        if (bounds != null && bounds.northeast != null) {
            newTarget = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                    (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
            if (width > 0 && height > 0) {
                newZoom = fitZoom(bounds, width, height);
            }
        }
        return new MapStatus(newTarget, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom)));
    }

    /** The largest zoom at which the bounds fit in width x height pixels. */
    private static float fitZoom(LatLngBounds bounds, int width, int height) {
        double dx = Math.abs(worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude));
        double dy = Math.abs(worldY(bounds.northeast.latitude) - worldY(bounds.southwest.latitude));
        double zoomX = dx > 0 ? log2(width / (TILE_SIZE * dx)) : MAX_ZOOM;
        double zoomY = dy > 0 ? log2(height / (TILE_SIZE * dy)) : MAX_ZOOM;
        return (float) Math.min(zoomX, zoomY);
    }

    /** Pixels per world unit (the world spans 0..1 on both axes) at a zoom level. */
    static double worldScale(float zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    /** Web Mercator x of a longitude, 0 (180 W) .. 1 (180 E). */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Web Mercator y of a latitude, 0 (north) .. 1 (south). */
    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
