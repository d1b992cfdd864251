// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.UiSettings (the SDK is not served by the registry),
// with only the members this app calls. The stand-in map does not pan, zoom or rotate on gestures; the flags are
// state only.
package com.baidu.mapapi.map;

public final class UiSettings {

    private volatile boolean rotateGesturesEnabled = true;
    private volatile boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    /** Turns every gesture on or off, rotation included. */
    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
        rotateGesturesEnabled = enabled;
    }
}
