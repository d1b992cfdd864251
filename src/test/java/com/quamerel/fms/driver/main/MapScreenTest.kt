/*
 * Opens the map screen through its ARouter route, then checks its single marker's position, the
 * push alias it sets, and that its share button opens a chooser and toasts the success text.
 */
package com.quamerel.fms.driver.main

import android.content.Intent
import android.os.Looper
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import com.quamerel.fms.driver.main.ui.main.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MapScreenTest {

    @Test
    fun mapRouteShowsTheMarkerAndSharesThroughTheShareSheet() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric records the activity start that the route makes, and MapActivity is then
        // built from that recorded intent.
        ARouter.getInstance().build("/main/map").navigation()
        val intent = shadowOf(app).nextStartedActivity
        val map = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        map.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the map holds no marker or more than one.
        val marker = map.mBinding.mapView.map.overlays.filterIsInstance<Marker>().single()
        assertEquals(LatLng(39.963175, 116.400244), marker.position)
        assertEquals("772", JPushInterface.getAlias(map))

        // Share is expected to start the system chooser and then show the success toast.
        map.mBinding.btnMapShare.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(map).nextStartedActivity.action)
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
    }
}
