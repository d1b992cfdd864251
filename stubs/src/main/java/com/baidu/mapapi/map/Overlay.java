// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.Overlay (the SDK is not served by the registry), with
// only the members this app calls. An overlay belongs to the BaiduMap that added it until removed or cleared.
package com.baidu.mapapi.map;

public abstract class Overlay {

    private volatile BaiduMap map;
    private volatile int zIndex;

    Overlay(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    /** Takes the overlay off its map; does nothing when it is no longer on one. */
    public void remove() {
        BaiduMap owner = map;
        if (owner != null) {
            owner.removeOverlay(this);
        }
    }

    void attach(BaiduMap owner) {
        map = owner;
    }

    void detach() {
        map = null;
    }
}
