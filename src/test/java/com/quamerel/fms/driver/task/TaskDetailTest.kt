/*
 * Drives the task detail screen under Robolectric against the HTTP backend that AppTestSupport
 * holds for the class. Before each test a fresh login resets the backend's seed data. A test then
 * opens the detail screen for a seeded task id and waits until its detail has loaded. It reads the
 * button row, texts and Baidu map overlays, acts through tapAndConfirm, and checks each action
 * twice: on screen, and by asking the backend for the task's stored status. Every screen a test
 * opens is tracked and destroyed afterwards by closeAll, so each test starts from the same seeded
 * tasks.
 */
package com.quamerel.fms.driver.task

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.Polyline
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.task.ui.detail.TaskDetailsActivity
import com.quamerel.fms.driver.task.ui.info.TaskInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TaskDetailTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Only reads the backend property, once before any test of the class; the value itself
            // is discarded.
            AppTestSupport.backend
        }
    }

    /**
     * Runs before every test: the backend goes back to its seed data and a new JWT is saved in
     * AccountManager, so actions taken by one test never reach the next.
     */
    @Before
    fun login() = TaskTestSupport.login()

    /**
     * Destroys every tracked screen in reverse order of opening and clears the saved user, so
     * observers of one test's screens stop before the next test begins.
     */
    @After
    fun close() = TaskTestSupport.closeAll()

    /**
     * Returns only once both the info label is on screen and detailLiveData holds a value, so the
     * assertions that follow never see the state before the detail request returns.
     */
    private fun open(taskId: Long): TaskDetailsActivity {
        val screen = TaskTestSupport.openTask(TaskDetailsActivity::class.java, taskId)
        AppTestSupport.waitUntil { AppTestSupport.texts(screen).contains("任务信息") && screen.viewModel.detailLiveData.value != null }
        return screen
    }

    /**
     * Labels of the visible Buttons inside mLayDbw in layout order; find skips views that are not
     * VISIBLE, so a status with no action gives an empty list.
     */
    private fun buttons(screen: TaskDetailsActivity) =
        TaskTestSupport.find(screen.findViewById(R.id.mLayDbw), Button::class.java).map { it.text.toString() }

    /**
     * Grants both location permissions and stores a GPS fix at lat/lng as the shadow
     * LocationManager's last known location; login has already dropped the location service kept
     * by BDLocationUtils, so the lookup is made anew in this test's Application.
     */
    private fun setDevicePosition(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
    }

    @Test
    fun detailShowsThePlannedRouteAndTheButtonsOfItsStatus() {
        // Seeded task 3001 shows two buttons, reject then accept, in that order.
        val screen = open(3001)
        assertEquals(listOf("驳回任务", "接受任务"), buttons(screen))
        assertTrue(AppTestSupport.texts(screen).contains("顺义-天津港 钢材运输"))
        val map = screen.findViewById<MapView>(R.id.mMapView).map
        // The map overlays fill in after the detail arrives, so the test waits for a polyline
        // before it reads the markers.
        AppTestSupport.waitUntil { map.overlays.any { it is Polyline } }
        // Markers are matched by the resource id of their icon, so the start and end pins are
        // found whatever other markers the map holds.
        val icons = map.overlays.filterIsInstance<Marker>().map { it.icon.resourceId }
        assertTrue(icons.containsAll(listOf(R.drawable.task_icon_point_start, R.drawable.task_icon_point_end)))
    }

    @Test
    fun buttonsFollowStatusAndShowOnlyForTheMainDriver() {
        // Seeded task id to the labels its button row should show; the empty lists cover tasks
        // whose status offers no action or whose user is not the main driver.
        val expected = mapOf(3002L to listOf(), 3003L to listOf("我要发车"), 3004L to listOf("我要到达"), 3005L to listOf("我要发车"),
            3006L to listOf("我要到达"), 3007L to listOf("驳回任务", "接受任务"), 3008L to listOf())
        // The message names the failing task id; each iteration opens its own screen, and closeAll
        // destroys all of them after the test.
        for ((id, labels) in expected) assertEquals("task $id", labels, buttons(open(id)))
    }

    @Test
    fun acceptClosesThePageAndTheTaskWaitsForDeparture() {
        val screen = open(3001)
        TaskTestSupport.tapAndConfirm(screen, "接受任务")
        // Accepting finishes the activity; waitWithClock moves the main looper's clock on, so
        // delayed posts after the request get to run.
        TaskTestSupport.waitWithClock { screen.isFinishing }
        assertEquals(10, TaskTestSupport.status(3001))
    }

    @Test
    fun rejectPostsRejectAndReloadsTheDetail() {
        val screen = open(3001)
        TaskTestSupport.tapAndConfirm(screen, "驳回任务")
        // Rejecting keeps the page open and reloads the detail, so the wait lasts until the button
        // row is empty and the reloaded task reports status 2.
        TaskTestSupport.waitWithClock { buttons(screen).isEmpty() && screen.viewModel.detailLiveData.value?.task?.status == 2 }
        assertEquals(2, TaskTestSupport.status(3001))
        AppTestSupport.waitUntil { AppTestSupport.texts(screen).any { it.startsWith("驳回原因：") } }
        // the reloaded route runs start, the line's two via points, end: the first load's via points are not kept
        val map = screen.findViewById<MapView>(R.id.mMapView).map
        AppTestSupport.waitUntil { map.overlays.any { it is Polyline } }
        // single() also fails if the reload left the first polyline on the map beside the new one.
        assertEquals(4, map.overlays.filterIsInstance<Polyline>().single().points.size)
    }

    @Test
    fun departNeedsALocationFixThenReportsItAndArriveClosesThePage() {
        // Seeded task 3003 offers the depart button.
        val screen = open(3003)
        TaskTestSupport.tapAndConfirm(screen, "我要发车")
        // With no permission and no fix, the departure is refused with the location-failure toast,
        // and the backend status stays at 10.
        TaskTestSupport.waitWithClock { ShadowToast.getTextOfLatestToast() == "定位失败，请检查是否开启了定位权限" }
        assertEquals(10, TaskTestSupport.status(3003))

        // Any fix will do; once it exists, the same tap reaches the backend.
        setDevicePosition(40.13, 116.65)
        TaskTestSupport.tapAndConfirm(screen, "我要发车")
        // A successful departure keeps the page open and swaps the button row to the arrive label,
        // while the backend moves to status 20.
        TaskTestSupport.waitWithClock { buttons(screen) == listOf("我要到达") }
        assertEquals(20, TaskTestSupport.status(3003))
        TaskTestSupport.tapAndConfirm(screen, "我要到达")
        TaskTestSupport.waitWithClock { screen.isFinishing }
        // Arrival finishes the page, and the backend holds status 50.
        assertEquals(50, TaskTestSupport.status(3003))
    }

    @Test
    fun inTransitTheTrackIsPolledEvery30sAndTheCarFollowsIt() {
        val screen = open(3004)
        val map = screen.findViewById<MapView>(R.id.mMapView).map
        // Waits until some polyline has at least two points before the car marker is read.
        AppTestSupport.waitUntil { map.overlays.any { it is Polyline && it.points.size > 1 } }
        // The car is taken to be the last marker added; it must sit at the latitude of the last
        // track point, within 0.01 degrees.
        val car = map.overlays.filterIsInstance<Marker>().last()
        val track = screen.viewModel.trackLiveData.value!!
        assertEquals(track.last().latitude!!, car.position.latitude, 0.01)
        var polls = 0
        // observeForever delivers the current value as soon as it is registered, so the count
        // reaches 2 only after a further track result arrives.
        screen.viewModel.trackLiveData.observeForever { polls++ }
        // Moving the main looper's clock on by 31 s lets a 30 s poll timer fire at least once.
        ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS)
        AppTestSupport.waitUntil { polls >= 2 }
    }

    @Test
    fun eventTimelineTagsLateDepartureAndRejectReasons() {
        val screen = open(3004)
        // Seeded in-transit task 3004 must have a timeline entry carrying the delay tag, and
        // rejected task 3008 must have a reject-reason line.
        AppTestSupport.waitUntil { AppTestSupport.texts(screen.findViewById<View>(R.id.llEventList)).any { it.contains("延迟") } }
        val rejected = open(3008)
        AppTestSupport.waitUntil { AppTestSupport.texts(rejected.findViewById<View>(R.id.llEventList)).any { it.startsWith("驳回原因：") } }
    }

    @Test
    fun busIconShowsTheTruckAndInfoShowsDriversAndLine() {
        val screen = open(3004)
        // The bus icon depends on the car list, so the test waits for that list before it checks
        // whether the icon is shown.
        AppTestSupport.waitUntil { screen.viewModel.carListLiveData.value != null }
        val bus = screen.findViewById<ImageView>(R.id.task_img_bus)
        assertTrue(bus.isShown)
        bus.performClick()
        // The popup is taken as the latest PopupWindow Robolectric recorded for the Application.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val popupTexts = AppTestSupport.texts(popup.contentView)
        assertTrue(popupTexts.toString(), popupTexts.contains("VIN：LFWSRXRJ5M1A00001"))

        // Tapping the info label starts TaskInfoActivity, with the task id under
        // TASK_INTENT_KEY_ID, not under the "taskId" extra used to open this screen.
        TaskTestSupport.find(screen.window.decorView, TextView::class.java).first { it.text == "任务信息" }.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(3004L, intent.getLongExtra("TASK_INTENT_KEY_ID", -1))
        val info = TaskTestSupport.start(TaskInfoActivity::class.java, intent)
        // Texts are gathered again on every call, from the screen plus the rows of both lists;
        // rows() lays each list out on a tall area so that all of its rows are bound.
        val texts = { AppTestSupport.texts(info) + listOf(R.id.rvDate, R.id.rvDriverInfo).flatMap { TaskTestSupport.rows(info.findViewById(it)).flatten() } }
        AppTestSupport.waitUntil { texts().contains("顺义-天津港 家电运输") }
        assertTrue(texts().toString(), texts().containsAll(listOf("京A12345", "主司机", "张伟", "标定油耗", "52L", "标准里程", "168km")))
        // findViewById returns the first phone icon in the driver list; tapping it must start a
        // DIAL intent with a tel: URI, which opens the dialer and does not place the call.
        info.findViewById<View>(R.id.rvDriverInfo).findViewById<View>(R.id.img_phone).performClick()
        val dial = shadowOf(info).nextStartedActivity
        assertEquals("android.intent.action.DIAL", dial.action)
        assertTrue(dial.data.toString().startsWith("tel:"))
    }
}
