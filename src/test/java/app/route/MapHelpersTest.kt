/*
 * Checks three map helpers under Robolectric: the coordinate transform applied to server points,
 * the route drawer's polyline through a passing point, and one-shot location with reverse
 * geocoding. A plain activity built through setup serves as the context. After each call the main
 * looper is run idle so posted results are delivered before asserting.
 */
package app.route

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Location
import android.location.LocationManager
import app.route.map.RouteDrawer
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.utils.BDLocationUtils
import com.baidu.mapapi.utils.BD_PointUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.lang.ref.WeakReference
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MapHelpersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun serverPointsMoveOntoTheMapButZeroStaysZero() {
        // The origin comes back unchanged, while a real point is shifted slightly: 39.9, 116.4
        // must move 0.005 to 0.01 degrees in latitude and 0.01 to 0.015 in longitude.
        assertEquals(LatLng(0.0, 0.0), BD_PointUtil.transform2Mars(0.0, 0.0))
        val map = BD_PointUtil.transform2Mars(39.9, 116.4)
        assertTrue("$map", map.latitude - 39.9 in 0.005..0.01 && map.longitude - 116.4 in 0.01..0.015)
    }

    @Test
    fun plannedRouteIsDrawnThroughStartPassingPointAndEnd() {
        val mapView = MapView(activity)
        val drawer = RouteDrawer()
        drawer.bindMapView(WeakReference(mapView))
        val start = LatLng(39.9, 116.3); val pass = LatLng(39.0, 117.2); val end = LatLng(38.0, 114.5)
        drawer.addPassingPoint(pass)
        drawer.planDrivingRoute(start, end)
        // Idling the main looper lets any posted planning result draw before the overlays are
        // read.
        ShadowLooper.idleMainLooper()

        // single() also asserts that exactly one polyline exists; its points must be start,
        // passing point and end, in that order.
        val route = mapView.map.overlays.filterIsInstance<Polyline>().single()
        assertEquals(listOf(start, pass, end), route.points)
    }

    @Test
    fun oneShotLocationGivesTheFixWithItsAddressOrFails() {
        val results = mutableListOf<Any>()
        val callback = object : BDLocationUtils.ResultCallback {
            override fun fail() { results += "fail" }
            override fun success(city: String, latLng: LatLng) { results += city; results += latLng }
        }
        BDLocationUtils.getInstance().startLocation(activity, callback)
        ShadowLooper.idleMainLooper()
        // Without location permission the helper reports fail and nothing else.
        assertEquals(listOf<Any>("fail"), results)

        // Grants permission, gives GPS a last known fix and the platform geocoder an address, so
        // the second attempt has everything to succeed.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = activity.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9; longitude = 116.4 })
        shadowOf(GeoCoder.platformGeocoder()).setFromLocation(listOf(Address(Locale.CHINA).apply { setAddressLine(0, "北京市东城区") }))
        results.clear()
        BDLocationUtils.getInstance().startLocation(activity, callback)
        ShadowLooper.idleMainLooper()
        // Success passes the geocoded address line as city, and the fix transformed the same way
        // as server points.
        assertEquals(listOf<Any>("北京市东城区", BD_PointUtil.transform2Mars(39.9, 116.4)), results)
    }
}
