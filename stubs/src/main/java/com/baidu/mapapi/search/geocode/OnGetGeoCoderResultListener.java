// Stand-in for the Baidu search SDK interface com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener (the
// SDK is not served by the registry), with the callbacks this app implements.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
