// Stand-in for the Baidu map SDK class com.baidu.mapapi.SDKInitializer (the SDK is not served by the registry).
// No project file calls it yet; the app's missing Application init needs these two calls. Both only record state.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    private static volatile Context applicationContext;
    private static volatile boolean agreedPrivacy;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreedPrivacy = agree;
    }
}
