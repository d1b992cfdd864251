// Stand-in for the Baidu location SDK class com.baidu.location.LocationClient (the SDK is not served by the
// registry), with only the members this app calls, plus setAgreePrivacy, which no app file calls yet (the app's
// missing Application init needs it; it only records the choice). start() delivers, on the main looper, a fix read
// from LocationManager.getLastKnownLocation (GPS provider, then network provider), so tests can set one through
// Robolectric's ShadowLocationManager; with none (or no location permission) the listeners get a
// TypeCriteriaException location at 0,0. With a scan span of 1000 ms or more, a fresh fix follows every scan span
// until stop(); with a shorter one, one fix is delivered and the client then counts as stopped (isStarted() false),
// so start() fetches again. Coordinates are converted to BD-09 when the option's coordinate type is "bd09ll".
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static final int MIN_REPEAT_SPAN_MS = 1000;
    private static volatile boolean agreedPrivacy;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable deliverFix = this::deliverFix;
    private volatile LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreedPrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(deliverFix);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(deliverFix);
    }

    /** Always false: the stand-in cannot tell whether the device is on a mobile hotspot. */
    public boolean requestHotSpotState() {
        return false;
    }

    private void deliverFix() {
        if (!started) {
            return;
        }
        LocationClientOption current = option;
        BDLocation location = readFix(current);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
        if (started && current.scanSpan >= MIN_REPEAT_SPAN_MS) {
            mainHandler.postDelayed(deliverFix, current.scanSpan);
        } else {
            started = false;
        }
    }

    private BDLocation readFix(LocationClientOption current) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        int locType = BDLocation.TypeGpsLocation;
        Location fix = lastKnown(manager, LocationManager.GPS_PROVIDER);
        if (fix == null) {
            locType = BDLocation.TypeNetWorkLocation;
            fix = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
        }
        if (fix == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0);
        }
        LatLng point = new LatLng(fix.getLatitude(), fix.getLongitude());
        if ("bd09ll".equals(current.coorType)) {
            point = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(point).convert();
        }
        return new BDLocation(locType, point.latitude, point.longitude);
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        if (manager == null) {
            return null;
        }
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
