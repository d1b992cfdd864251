package com.quamerel.fms.driver.common.bridge.observable

import com.baidu.mapapi.map.TextureMapView

/**
 * [MapObserver] for the texture-backed map view used inside scrolling layouts and dialogs.
 */
class TextureMapObserver(mapView: TextureMapView?) : MapObserver(mapView)
