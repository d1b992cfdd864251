// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.OverlayOptions (the SDK is not served by the
// registry): the options BaiduMap.addOverlay takes; each kind makes its own Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
