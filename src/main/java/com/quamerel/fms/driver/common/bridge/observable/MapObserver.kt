package com.quamerel.fms.driver.common.bridge.observable

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.baidu.mapapi.map.MapView

/**
 * Ties a map view to a lifecycle: resume, pause and destroy are forwarded to the map.
 */
open class MapObserver(private val mapView: MapView?) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        mapView?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        mapView?.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mapView?.onDestroy()
    }
}
