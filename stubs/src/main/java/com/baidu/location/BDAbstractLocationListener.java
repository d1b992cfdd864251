// Stand-in for the Baidu location SDK class com.baidu.location.BDAbstractLocationListener (the SDK is not served
// by the registry): what LocationClient delivers fixes to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
