// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.geocode.GeoCoder (the SDK is not served by the
// registry), with only the members this app calls, plus platformGeocoder(). A reverse geocode is answered on the
// main looper from android.location.Geocoder, with the point as given (no datum conversion). Robolectric's
// ShadowGeocoder keeps its answers per Geocoder instance, so every GeoCoder asks one shared instance per
// application, which platformGeocoder() hands to tests. The address is the first address line, or else the admin
// area, locality, sub-locality, street and feature joined. No Geocoder, no address or an I/O error gives a
// RESULT_NOT_FOUND result. Nothing is delivered after destroy().
package com.baidu.mapapi.search.geocode;

import android.app.ActivityThread;
import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;

public class GeoCoder {

    private static Application geocoderOwner;
    private static Geocoder geocoder;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Starts a lookup; false (nothing will be delivered) when destroyed or without a location. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        double latitude = option.location.latitude;
        double longitude = option.location.longitude;
        mainHandler.post(() -> {
            OnGetGeoCoderResultListener current = listener;
            if (destroyed || current == null) {
                return;
            }
            String address = lookUp(latitude, longitude);
            current.onGetReverseGeoCodeResult(address != null
                    ? new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, address)
                    : new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /**
     * Not a Baidu SDK member: the android.location.Geocoder all GeoCoders ask (one per application; null without an
     * application), so that a test can feed it: shadowOf(GeoCoder.platformGeocoder()).setFromLocation(addresses).
     */
    public static synchronized Geocoder platformGeocoder() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            return null;
        }
        if (geocoder == null || geocoderOwner != application) {
            geocoder = new Geocoder(application);
            geocoderOwner = application;
        }
        return geocoder;
    }

    private static String lookUp(double latitude, double longitude) {
        Geocoder platform = platformGeocoder();
        if (platform == null || !Geocoder.isPresent()) {
            return null;
        }
        List<Address> addresses;
        try {
            addresses = platform.getFromLocation(latitude, longitude, 1);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        Address address = addresses.get(0);
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[] {address.getAdminArea(), address.getLocality(), address.getSubLocality(),
                address.getThoroughfare(), address.getFeatureName()}) {
            if (part != null) {
                text.append(part);
            }
        }
        return text.length() > 0 ? text.toString() : null;
    }
}
