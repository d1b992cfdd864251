/*
 * Keeps one process-wide location tracker. The first getInstance builds it, picks an enabled
 * provider, seeds the cache from the last known location and registers a listener whose every
 * update overwrites that cache; getLastLocation returns the cache. Later getInstance calls retry
 * registration until it succeeds. stopLocationUpdates unregisters the listener and drops the
 * instance, so the next getInstance starts over. computeBearing is an independent static
 * calculation.
 */
package app.vehicle.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.List;

public class LocationHelper {

    public String TAG = "FLY.LocationUtils";
    private LocationManager locationManager;
    private Context context;
    private String provider;
    /**
     * This is volatile so that the unlocked null check in getInstance sees a fully built object
     * published by another thread.
     */
    private static volatile LocationHelper instance = null;
    /**
     * Set true only after requestLocationUpdates succeeds; getInstance reads it outside the lock
     * to skip locking once tracking is live.
     */
    private volatile boolean registered = false;

    private LocationHelper(Context context) {
        this.context = context;
        requestLocation();
    }

    /**
     * Only the first Context is kept until stopLocationUpdates clears instance. A call that
     * registers must run on a thread with a Looper, since requestLocationUpdates delivers there.
     */
    public static LocationHelper getInstance(Context context) {
        if (instance == null || !instance.registered) {
            synchronized (LocationHelper.class) {
                // The check is repeated under the lock so that two racing first calls create only
                // one helper.
                if (instance == null) {
                    instance = new LocationHelper(context);
                } else if (!instance.registered) {
                    instance.requestLocation();
                }
            }
        }
        return instance;
    }

    private void requestLocation() {
        // 获取LocationManager服务
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        //获取所有可用的位置提供器
        List<String> providerList = locationManager.getProviders(true);
        // The network provider is preferred whenever it is enabled; GPS is used only when network
        // is not.
        if(providerList.contains(LocationManager.NETWORK_PROVIDER)){
            //如果是网络定位
            Log.d(TAG,"如果是网络定位");
            provider = LocationManager.NETWORK_PROVIDER;
        } else if(providerList.contains(LocationManager.GPS_PROVIDER)){
            //如果是GPS定位
            Log.d(TAG,"如果是GPS定位");
            provider = LocationManager.GPS_PROVIDER;
        } else {
            Log.d(TAG,"没有可用的位置提供器");
            // Here and on missing permission below, the helper stays cached without updates, and
            // the next getInstance retries.
            return;
        }

        //for Android 6.0
        if (Build.VERSION.SDK_INT >= 23 &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Registration goes ahead if either the fine or the coarse permission is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // This may be null when the provider has no cached reading; lastLocation then keeps
        // whatever it held before.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            updateLocation(location);
        }
        // 注册定位监听
        // 5秒，和两次位置变化3米
        locationManager.requestLocationUpdates(provider, 5000, 3, locationListener);
        registered = true;
    }

    /**
     * 保存位置并输出经纬度日志
     *
     * @param location 新的位置
     */
    private void updateLocation(Location location) {
        // Written both by the seed in requestLocation and by each listener callback, so it holds
        // whichever reading arrived last.
        lastLocation = location;
        String locationStr = "纬度：" + location.getLatitude() + "经度：" + location.getLongitude();
        Log.d(TAG, locationStr);
    }

    /**
     * Only onLocationChanged acts; provider status callbacks are ignored, so a disabled provider
     * is not swapped for another.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {
            location.getAccuracy();
            updateLocation(location);
        }
    };

    public void stopLocationUpdates(){
        //for Android 6.0
        if (Build.VERSION.SDK_INT >= 23 &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            // Without either permission nothing is unregistered and the instance stays cached.
            return;
        }
        if (locationManager!=null){
            // The instance is cleared first so the next getInstance builds a fresh helper; this
            // object keeps registered true and its cached location.
            instance = null;
            locationManager.removeUpdates(locationListener);
        }
    }

    private Location lastLocation;

    public Location getLastLocation(){
        return lastLocation;
    }

    public static double computeBearing(double lat1,double lng1,double lat2,double lng2){
        double nLat1 = Math.toRadians(lat1);
        double nLat2 = Math.toRadians(lat2);
        double dLon = Math.toRadians(lng2 - lng1);

        double y = Math.sin(dLon)*Math.cos(nLat2);

        double x = Math.cos(nLat1) * Math.sin(nLat2) - Math.sin(nLat1) * Math.cos(nLat2) * Math.cos(dLon);
        // Inputs are in degrees. atan2 gives the initial great-circle bearing, clockwise from
        // north, in -180 to 180. The steps below turn it into -(bearing + 90) modulo 360, landing
        // in -450 to -90: due north yields -90, and due east along the equator yields -180.
        double azimuth = (Math.toDegrees(Math.atan2( y, x)) + 360) * -1;
        azimuth = azimuth % 360;
        azimuth = azimuth - 90;
        return azimuth;
    }
}
