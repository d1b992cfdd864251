// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.BaiduMap (the SDK is not served by the registry), with
// only the members this app calls, plus getMapStatus() and getOverlays(), which no app file calls: they let tests
// read the state. The map draws no tiles. It keeps the overlays added and not yet removed, the status (centre,
// zoom; animateMapStatus applies at once, without animation) and the listeners: the loaded callback is posted on
// the main looper once the MapView has been laid out (or when it is set after that); a touch on the view goes to
// the touch listener, and a tap ending within 32 px of a marker's position goes to the marker click listener.
// Snapshots draw the view into a bitmap, null while it has no size. Calls may come from any thread.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private static final LatLng DEFAULT_CENTER = new LatLng(39.915, 116.404);
    private static final float DEFAULT_ZOOM = 12f;
    private static final float TAP_RADIUS_PX = 32f;

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(DEFAULT_CENTER, DEFAULT_ZOOM);
    private boolean myLocationEnabled;
    private boolean loaded;
    private boolean destroyed;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener mapTouchListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Adds the overlay the options describe and returns it (a Marker or a Polyline); null options add nothing. */
    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        synchronized (this) {
            overlays.add(overlay);
            overlay.attach(this);
        }
        return overlay;
    }

    /** Removes every overlay. */
    public synchronized void clear() {
        for (Overlay overlay : overlays) {
            overlay.detach();
        }
        overlays.clear();
    }

    /** The overlays on the map, in the order they were added. */
    public synchronized List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        synchronized (this) {
            mapStatus = update.applyTo(mapStatus, width, height);
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public synchronized MapStatus getMapStatus() {
        return mapStatus;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public synchronized boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public synchronized void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        boolean alreadyLoaded;
        synchronized (this) {
            mapLoadedCallback = callback;
            alreadyLoaded = loaded;
        }
        if (alreadyLoaded && callback != null) {
            mainHandler.post(() -> deliverLoaded(callback));
        }
    }

    public synchronized void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public synchronized void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void snapshot(SnapshotReadyCallback callback) {
        snapshotScope(null, callback);
    }

    /** A snapshot of the part of the view inside rect (all of it when rect is null), given on the main looper. */
    public void snapshotScope(Rect rect, SnapshotReadyCallback callback) {
        mainHandler.post(() -> callback.onSnapshotReady(drawView(rect)));
    }

    /** Called by Overlay.remove. */
    synchronized void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlay.detach();
        }
    }

    /** Called by MapView after each layout; the first one loads the map. */
    void onLaidOut() {
        OnMapLoadedCallback callback;
        synchronized (this) {
            if (loaded || destroyed) {
                return;
            }
            loaded = true;
            callback = mapLoadedCallback;
        }
        if (callback != null) {
            mainHandler.post(() -> deliverLoaded(callback));
        }
    }

    /** Called by MapView.onDestroy: overlays are removed and no loaded callback comes any more. */
    void onDestroy() {
        synchronized (this) {
            destroyed = true;
        }
        clear();
    }

    /** Called by MapView for each touch on the map surface. */
    void onTouch(MotionEvent event) {
        OnMapTouchListener touchListener;
        OnMarkerClickListener clickListener;
        synchronized (this) {
            touchListener = mapTouchListener;
            clickListener = markerClickListener;
        }
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        if (clickListener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            Marker marker = markerAt(event.getX(), event.getY());
            if (marker != null) {
                clickListener.onMarkerClick(marker);
            }
        }
    }

    private void deliverLoaded(OnMapLoadedCallback callback) {
        synchronized (this) {
            if (destroyed || mapLoadedCallback != callback) {
                return;
            }
        }
        callback.onMapLoaded();
    }

    /** The top marker (highest z-index, then latest added) within TAP_RADIUS_PX of the view point x, y. */
    private synchronized Marker markerAt(float x, float y) {
        double scale = MapStatusUpdate.worldScale(mapStatus.zoom);
        double centerX = MapStatusUpdate.worldX(mapStatus.target.longitude);
        double centerY = MapStatusUpdate.worldY(mapStatus.target.latitude);
        Marker found = null;
        for (Overlay overlay : overlays) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            LatLng position = marker.getPosition();
            double markerX = view.getWidth() / 2.0 + (MapStatusUpdate.worldX(position.longitude) - centerX) * scale;
            double markerY = view.getHeight() / 2.0 + (MapStatusUpdate.worldY(position.latitude) - centerY) * scale;
            if (Math.hypot(markerX - x, markerY - y) <= TAP_RADIUS_PX
                    && (found == null || marker.getZIndex() >= found.getZIndex())) {
                found = marker;
            }
        }
        return found;
    }

    private Bitmap drawView(Rect rect) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        if (rect == null) {
            return bitmap;
        }
        Rect scope = new Rect(rect);
        if (!scope.intersect(0, 0, width, height)) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, scope.left, scope.top, scope.width(), scope.height());
    }
}
