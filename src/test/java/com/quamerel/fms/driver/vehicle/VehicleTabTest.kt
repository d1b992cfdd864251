/*
 * Tests the vehicle tab itself: which truck it titles, the empty page for a driver without trucks,
 * the truck picker popup, the error page's retry, and the rule that picks the initial truck. Each
 * test logs in through VehicleTestSupport.openVehicleTab, which waits for a title, and then
 * reaches the child detail pages through tab. The picker test also checks one case. After a switch
 * to a truck outside its service period, the real-time page keeps the first truck's data, even
 * after the refresh that was already pending runs.
 */
package com.quamerel.fms.driver.vehicle

import android.view.View
import android.widget.ListView
import app.dialog.LoadingDialog
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.AppTestSupport.waitUntil
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.TRUCK1
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.TRUCK2
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.VIN1
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.openVehicleTab
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.tab
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.title
import com.quamerel.fms.driver.vehicle.data.DriverTruckListEntity
import com.quamerel.fms.driver.vehicle.data.RelateVehicleData
import com.quamerel.fms.driver.vehicle.data.TruckEntity
import com.quamerel.fms.driver.vehicle.ui.list.VehiceInfoFragment
import com.quamerel.fms.driver.vehicle.ui.list.VehicleAnalysisFragment
import com.quamerel.fms.driver.vehicle.ui.list.VehicleRealTimeTrackingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VehicleTabTest {

    @After
    fun settle() = AppTestSupport.settle()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.backend
        }
    }

    @Test
    fun tabTitlesTheTruckOnTaskAndItsPagesLoadIt() {
        val page = openVehicleTab()
        assertEquals(TRUCK1, title(page))
        val realTime = tab<VehicleRealTimeTrackingFragment>(page, 0)
        // The real-time page loads the first truck's VIN.
        waitUntil { realTime.viewModel.engineStatus.value?.vin == VIN1 }
    }

    @Test
    fun driverWithoutTrucksSeesTheEmptyPage() {
        // This driver has no trucks, so the title and the page show the empty state.
        val page = openVehicleTab("13800000003")
        assertEquals("暂无车辆", title(page))
        assertTrue(AppTestSupport.texts(page.requireView()).contains(page.getString(com.quamerel.fms.base.R.string.base_page_empty)))
        // the analysis and info pages open without a truck and load nothing
        assertEquals(null, tab<VehicleAnalysisFragment>(page, 1).viewModel.drivingStatistics.value)
        assertEquals(null, tab<VehiceInfoFragment>(page, 2).viewModel.vehicleDetail.value)
    }

    @Test
    fun titleOpensThePickerAndARowSwitchesThePages() {
        val page = openVehicleTab()
        val realTime = tab<VehicleRealTimeTrackingFragment>(page, 0)
        waitUntil { realTime.viewModel.engineStatus.value != null }
        (page.requireView().findViewById<View>(R.id.rl_title_layout).parent as View).performClick()
        // Tapping the title area opens the picker, and the loading dialog shown meanwhile is
        // dismissed once the popup is up.
        val app = RuntimeEnvironment.getApplication()
        waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog() is LoadingDialog)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<ListView>(R.id.lv_relatevehicle)
        // Rows are built straight from the adapter, so no layout pass is needed to read them.
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        assertEquals(listOf(TRUCK1, TRUCK2), rows.map { it.findViewById<android.widget.TextView>(R.id.tv_vehiche_name).text.toString() })
        // The first row carries the on-task label, and the second its state description.
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.iv_vehicle_task_label).visibility)
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.rl_vehicle_state_desc).visibility)

        // Tapping row 1 switches the truck, closes the popup and retitles the tab.
        list.performItemClick(rows[1], 1, 1)
        ShadowLooper.idleMainLooper()
        assertEquals(TRUCK2, title(page))
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)
        // the second truck is out of its service period: the real-time page shows so and loads nothing
        assertEquals(View.VISIBLE, realTime.mBinding.serviceView.visibility)
        assertEquals(VIN1, realTime.viewModel.engineStatus.value?.vin)
        // nor does the refresh the first truck left pending poll it
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        // Drains any work still queued after the twenty seconds have passed.
        AppTestSupport.settle()
        assertEquals(VIN1, realTime.viewModel.engineStatus.value?.vin)
    }

    @Test
    fun listErrorPageLoadsAgainWhenTapped() {
        val page = openVehicleTab()
        val backend = AppTestSupport.backend
        // The backend is stopped so the refresh fails and the error page appears; finally restarts
        // it on the same port even if the wait fails, so later tests still reach it.
        val port = backend.port()
        backend.stop()
        try {
            page.onRefresh()
            waitUntil { page.requireView().findViewById<View>(com.quamerel.fms.base.R.id.tv_page_error)?.isShown == true }
        } finally {
            backend.start(port)
        }
        // The driver signs in again against the restarted backend before the retry.
        VehicleTestSupport.login("13800000001")
        (page.requireView().findViewById<View>(com.quamerel.fms.base.R.id.tv_page_error).parent as View).performClick()
        // Tapping the error page's container reloads the list, and the content view appears once
        // it succeeds.
        waitUntil { page.requireView().findViewById<View>(R.id.contentView).isShown }
    }

    @Test
    fun choiceIsTheRememberedTruckElseTheOneOnTaskElseTheFirst() {
        // Starts from a driver with no trucks, then sets each list directly on the view model,
        // bypassing the backend.
        val page = openVehicleTab("13800000003")
        fun choose(vararg trucks: DriverTruckListEntity): String {
            page.viewModel.vehicleList.value = RelateVehicleData(trucks.toList())
            return title(page)
        }
        // The vin doubles as the plate and the nickname is empty, so the title is just the vin.
        fun truck(vin: String, tasking: Int) = DriverTruckListEntity(tasking, TruckEntity(vin = vin, lpn = vin, nickName = ""), 1, vin)
        // All three lists are set on the same page, so each choice can depend on the truck chosen
        // before it.
        assertEquals("B", choose(truck("A", 0), truck("B", 1)))
        assertEquals("B", choose(truck("C", 1), truck("B", 0)))
        assertEquals("C", choose(truck("C", 0), truck("A", 1)))
    }
}
