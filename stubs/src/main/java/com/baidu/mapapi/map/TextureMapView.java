// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.TextureMapView (the SDK is not served by the
// registry), with only the constructors layout inflation needs. The stand-in draws nothing, so a TextureMapView
// is simply a MapView (same children, same members).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
