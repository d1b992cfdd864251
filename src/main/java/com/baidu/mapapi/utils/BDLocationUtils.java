/*
 * One shared instance holds the location service, the current listener and the geocoder between
 * calls. stopLocation is the single teardown path: it runs before each new start, on the first
 * fix, and when callers invoke it.
 */
package com.baidu.mapapi.utils;

import android.app.Activity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.quamerel.fms.driver.common.service.LocationService;

/**
 * The app's one-shot location helper: startLocation starts the app's LocationService, takes its first fix (bd09ll),
 * stops it, looks up the fix's address and answers success(address, point); no fix answers fail(). A new start or
 * stopLocation() drops a request still running.
 */
public final class BDLocationUtils {
    /**
     * Created eagerly; all requests share this instance's fields.
     */
    private static final BDLocationUtils INSTANCE = new BDLocationUtils();

    /**
     * fail reports no usable fix. success passes the reverse-geocoded address, in the parameter
     * named city, together with the fix point.
     */
    public interface ResultCallback {
        void fail();

        void success(String city, LatLng latLng);
    }

    private LocationService locationService;
    private BDAbstractLocationListener listener;
    private GeoCoder geoCoder;

    private BDLocationUtils() {
    }

    public static BDLocationUtils getInstance() {
        return INSTANCE;
    }

    public void startLocation(Activity activity, final ResultCallback callback) {
        // The previous request's listener is unregistered and its geocoder destroyed before the
        // new one is set up.
        stopLocation();
        if (locationService == null) {
            // Built once with the application context, so it does not hold the activity, and
            // reused by later requests.
            locationService = new LocationService(activity.getApplicationContext());
        }
        listener = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping first makes the request one-shot: later fixes no longer reach this
                // listener.
                stopLocation();
                // Only GPS and network fixes count; a null location or any other type code ends in
                // fail.
                if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                        && location.getLocType() != BDLocation.TypeNetWorkLocation)) {
                    callback.fail();
                    return;
                }
                lookUpCity(new LatLng(location.getLatitude(), location.getLongitude()), callback);
            }
        };
        locationService.registerListener(listener);
        locationService.start();
    }

    public void stopLocation() {
        if (locationService != null) {
            locationService.unregisterListener(listener);
            locationService.stop();
        }
        listener = null;
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
    }

    /** The fix counts even when no address is found: the city is then "". */
    private void lookUpCity(final LatLng point, final ResultCallback callback) {
        // A new geocoder is created for each lookup and kept in the field so stopLocation can
        // destroy it.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null result or any error code gives an empty address, but success is still
                // called with the point.
                boolean found = result != null && result.error == SearchResult.ERRORNO.NO_ERROR;
                callback.success(found ? result.getAddress() : "", point);
            }
        });
        // When reverseGeoCode reports that the request was not issued, the fix is answered at once
        // with an empty address.
        if (!geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point))) {
            callback.success("", point);
        }
    }
}
