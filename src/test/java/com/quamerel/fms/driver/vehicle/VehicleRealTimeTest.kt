/*
 * Covers the real-time tracking page (detail tab 0) and the ParseData parser behind it.
 * realTimePage stubs the platform geocoder with one fixed address line, opens the tab and waits
 * for both the engine status and the vehicle states. Only then do tests read the gauges, grids,
 * map markers and share sheet. The share flow runs from the map's share button to a dialog whose
 * checkbox gates sharing, and from there to the disclaimer activity. The last test feeds ParseData
 * a hand-built payload and checks how codes map to grid cells, including a reading 31 minutes old
 * that is treated as stale.
 */
package com.quamerel.fms.driver.vehicle

import android.app.Activity
import android.content.pm.PackageInfo
import android.location.Address
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.search.geocode.GeoCoder
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.AppTestSupport.texts
import com.quamerel.fms.driver.AppTestSupport.waitUntil
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.openVehicleTab
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.rows
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.tab
import com.quamerel.fms.driver.vehicle.data.ParseData
import com.quamerel.fms.driver.vehicle.data.VehicleListAssignByVinEntity
import com.quamerel.fms.driver.vehicle.ui.disclaimer.ShareDisclaimerActivity
import com.quamerel.fms.driver.vehicle.ui.list.VehicleRealTimeTrackingFragment
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VehicleRealTimeTest {

    @After
    fun settle() = AppTestSupport.settle()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.backend
        }
    }

    private fun realTimePage(): VehicleRealTimeTrackingFragment {
        // The share sheet later shows this address, so the geocoder is stubbed before the page
        // loads.
        shadowOf(GeoCoder.platformGeocoder()).setFromLocation(listOf(Address(Locale.CHINA).apply { setAddressLine(0, "北京市顺义区物流园") }))
        val page = tab<VehicleRealTimeTrackingFragment>(openVehicleTab(), 0)
        // The page is ready only when both view model values have arrived, since the grids read
        // from both.
        waitUntil { page.viewModel.engineStatus.value != null && page.viewModel.vehicleStates.value != null }
        return page
    }

    @Test
    fun realTimePageShowsMapGridsTextsAndGauge() {
        val page = realTimePage()
        val b = page.mBinding
        assertEquals(listOf("186500km", "63%", "86℃"), listOf(b.tvTotalDistance, b.tvLeftOil, b.tvCoolantTemperature).map { it.text.toString() })
        // Only checks that the ACC label is one of its two states.
        assertTrue(b.tvAccOnName.text in listOf("ON", "OFF"))
        assertEquals(listOf("机油液位 78%", "蓄电池电压 26V", "机油温度 92℃", "尿素液位 65%", "冷却液位 88%"), rows(b.recyclerviewEnginestate))
        assertEquals(listOf("OFF", "OFF", "OFF", "ON", "重载"), rows(b.recyclerviewVehiclebodystate).map { it.substringAfterLast(' ') })
        // Fault rows are matched by their suffix; rows 1 and 4 are the faulty ones.
        assertEquals(listOf(1, 4), rows(b.recyclerviewFaultmsg).withIndex().filter { it.value.endsWith("故障") }.map { it.index })
        assertTrue(b.viewBaidumap.map.overlays.any { it is Marker })
        // The speed gauge is a WebView bridge fed through evaluated script carrying speedValue.
        assertTrue(shadowOf(b.bridgeRealtimeData).lastEvaluatedJavascript.orEmpty().contains("speedValue"))
        // Advancing the looper ten seconds lets the page's periodic refresh run. The check uses
        // identity, because the refreshed status may be equal to the old one but is a new object.
        val shown = page.viewModel.engineStatus.value
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        waitUntil { page.viewModel.engineStatus.value !== shown }
    }

    @Test
    fun shareSheetNeedsTheDisclaimerTickedThenSharesItsPicture() {
        val page = realTimePage()
        // Waits for the map overlays to be drawn before the sheet is opened.
        waitUntil { page.mBinding.viewBaidumap.map.overlays.isNotEmpty() }
        page.mBinding.rlVehicleShareMap.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet fills its texts after it opens; a km/h speed marks the point where it is
        // complete.
        waitUntil { texts(sheet.window!!.decorView).any { it.contains("km/h") } }
        val shown = texts(sheet.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("京A12345", "北京市顺义区物流园")))
        val share = sheet.findViewById<View>(R.id.iv_vehicle_share_btn)
        // With the box unticked, the share is refused with the disclaimer toast.
        share.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(page.getString(R.string.vehicle_agree_disclaimer), ShadowToast.getTextOfLatestToast())

        // Installing this package name makes the WEIXIN share target available on the shadow
        // package manager.
        shadowOf(page.requireActivity().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        sheet.findViewById<android.widget.CheckBox>(R.id.cb_vehicle_share).isChecked = true
        share.performClick()
        waitUntil { ShareAction.getLastShare() != null }
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShare().platform)
        // The share carries a bitmap of the sheet, and the sheet closes afterwards.
        assertNotNull(ShareAction.getLastShare().media.bitmap)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun shareSheetCancelClosesAndDisclaimerOpensItsScreen() {
        val page = realTimePage()
        page.mBinding.rlVehicleShareMap.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.tv_vehicle_share_disclaimer).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ShareDisclaimerActivity::class.java.name, started.component!!.className)
        sheet.findViewById<View>(R.id.tv_vehicle_share_cancel).performClick()
        assertFalse(sheet.isShowing)

        // Each close control is tried on a fresh activity built from the same intent, because the
        // first one finishes.
        for (close in listOf(R.id.btn_ok, R.id.rl_title_back)) {
            val screen: Activity = Robolectric.buildActivity(ShareDisclaimerActivity::class.java, started).setup().get()
            screen.onEnterAnimationComplete()
            ShadowLooper.idleMainLooper()
            assertTrue(texts(screen).contains(screen.getString(R.string.vehicle_disclaimer_content)))
            screen.findViewById<View>(close).performClick()
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun canbusCodesMapToTheGridsAndStaleTemperaturesShowDashes() {
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val fresh = now.format(Date())
        // A reading 31 × 60,000 = 1,860,000 ms old counts as stale.
        val stale = now.format(Date(System.currentTimeMillis() - 31 * 60_000))
        val json = """{"data":[{"location":{"accOnName":"启动","latitude":"40.1","longitude":"116.6","direction":90,"elevation":35},"codes":{
            "1010006":{"value":"90","lastTime":"$stale"},"1010010":{"value":"80","lastTime":"$fresh"},
            "8020076":{"value":"40"},"8080025":{"value":"0"},"8080023":{"value":"3"},"1030002":{"value":"2500"},
            "8020079":{"value":"12.6"},"1010027":{"value":"52.36","lastTime":"$fresh"}}}]}"""
        val status = ParseData.parseData(json)!!
        // The non-English ACC label in the payload is mapped to ON.
        assertEquals("ON", status.location?.accOnName)
        assertEquals(listOf(90L, 35L), listOf(status.location?.direction, status.location?.elevation))
        // Cells with no usable reading in the payload show dashes.
        assertEquals(listOf("--", "--", "--", "40%", "--"), status.engineStatus!!.map { it.num })
        assertEquals(listOf("--", "--", "ON", "--", "超载"), status.vehicleBodyStatus!!.map { it.num })
        // Readings are shown with units and rounding; for example, the speed 52.36 becomes 52.4.
        assertEquals(listOf("80℃", "3km", "13%", "52.4"), listOf(status.coolantTemperature, status.totalDistance, status.leftOil, status.carSpeed))
        // Of the two assignments, only one yields a fault cell, at index 7.
        val faults = ParseData.parseListAssignData(listOf(VehicleListAssignByVinEntity("F000000100018", "2"), VehicleListAssignByVinEntity("F000000091002", "0")))!!
        assertEquals(listOf(7), faults.withIndex().filter { it.value.num == "故障" }.map { it.index })
    }
}
