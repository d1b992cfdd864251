/*
 * Covers the history screen of a finished task and the track playback screen it leads to, under
 * Robolectric against the seeded backend. Each test logs in, which resets the seed data, then
 * opens the history screen for a task id. It waits for both the detail and the car list, since
 * what the playback tap does depends on the car. Checks read map overlays, view pager pages and
 * recycler rows, and the score page is compared with the backend's own score response. Playback is
 * driven by tapping its controls while the main looper's clock moves on.
 */
package com.quamerel.fms.driver.task

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Polyline
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.task.ui.detail.TaskHistoryDetailsActivity
import com.quamerel.fms.driver.task.ui.track.TaskTrackActivity
import com.quamerel.fms.driver.task.weigets.ProgressBarView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TaskHistoryTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.backend
        }
    }

    @Before
    fun login() = TaskTestSupport.login()

    @After
    fun close() = TaskTestSupport.closeAll()

    private fun open(taskId: Long): TaskHistoryDetailsActivity {
        val screen = TaskTestSupport.openTask(TaskHistoryDetailsActivity::class.java, taskId)
        AppTestSupport.waitUntil { screen.viewModel.detailLiveData.value != null && screen.viewModel.carListLiveData.value != null }
        return screen
    }

    /**
     * Clicks the first visible TextView whose text equals label; find walks the tree depth-first,
     * so the earliest match in layout order wins.
     */
    private fun tap(root: View, label: String) = TaskTestSupport.find(root, TextView::class.java).first { it.text == label }.performClick()

    @Test
    fun historyShowsTheWholeTrackTheTimelineAndTheScore() {
        val screen = open(3009)
        val map = screen.findViewById<MapView>(R.id.map_view).map
        // More than ten points means the whole recorded track is drawn, not just a start and an
        // end.
        AppTestSupport.waitUntil { map.overlays.any { it is Polyline && it.points.size > 10 } }
        assertTrue(AppTestSupport.texts(screen).containsAll(listOf("顺义-天津港 汽车配件", "任务周期", "行程详情", "轨迹回放")))
        val pager = screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.task_viewPager)
        // The first pager page, the timeline, must show an arrival entry.
        AppTestSupport.waitUntil { AppTestSupport.texts(pager).any { it.contains("到达") } }
        tap(screen.window.decorView, "行程详情")
        // Tapping the trip-details label moves the pager to page 1.
        assertEquals(1, pager.currentItem)
        // The score is fetched straight from the backend, so the expected numbers follow the seed
        // data and are not written into the test.
        val score = TaskTestSupport.post("fmsapi/score/getByTaskId.json", "taskId" to "3009").asJsonObject
        // %.0f rounds to a whole number, so a total of 87.6 is expected as "88".
        val total = String.format("%.0f", score["totalScore"].asDouble)
        val rows = { TaskTestSupport.rows(pager.findViewById(R.id.task_rv_total)).flatten() }
        AppTestSupport.waitUntil { rows().contains(total) }
        assertTrue(rows().toString(), rows().containsAll(listOf("${String.format("%.0f", score["timelyScore"].asDouble)}分", "北京顺义物流园", "天津港")))
        // Some row must end in "L", and both mileage figures, 168km and 171.4km, must be present.
        assertTrue(rows().toString(), rows().any { it.endsWith("L") } && rows().containsAll(listOf("168km", "171.4km")))
    }

    @Test
    fun aTruckOutOfServiceGetsTheServiceExpiredDialogInsteadOfPlayback() {
        val screen = open(3010)
        tap(screen.window.decorView, "轨迹回放")
        // For task 3010 the playback tap starts no activity at all.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // It shows a dialog whose text starts with the out-of-service message.
        assertTrue(AppTestSupport.texts(dialog.window!!.decorView).any { it.startsWith("车辆不在服务期") })
    }

    @Test
    fun playbackPlaysTheTrackAtTheChosenSpeed() {
        val history = open(3009)
        tap(history.window.decorView, "轨迹回放")
        val intent = shadowOf(history).nextStartedActivity
        assertEquals(3009L, intent.getLongExtra("TASK_INTENT_KEY_ID", -1))
        // The playback screen is built from the very intent that the history screen started.
        val screen = TaskTestSupport.start(TaskTrackActivity::class.java, intent)
        val map = screen.findViewById<MapView>(R.id.map_view).map
        AppTestSupport.waitUntil { map.overlays.any { it is Polyline && it.points.size > 10 } }

        // Tapping task_rl opens the speed popup, and choosing 16x updates track_tv.
        screen.findViewById<View>(R.id.task_rl).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.bt_playbackspeed_x16).performClick()
        assertEquals("16x", screen.findViewById<TextView>(R.id.track_tv).text.toString())

        val progress = screen.findViewById<ProgressBarView>(R.id.progress_bar)
        screen.findViewById<ImageView>(R.id.track_play).performClick()
        // The first play tap must bring progress strictly between 0 and 100.
        TaskTestSupport.waitWithClock { progress.progress in 1..99 }
        screen.findViewById<ImageView>(R.id.track_play).performClick()   // pause
        val paused = progress.progress
        // While paused, moving the clock on by 2 s must leave the progress unchanged.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(paused, progress.progress)
        screen.findViewById<ImageView>(R.id.track_play).performClick()   // resume to the end
        // Resuming plays to the end, which shows the playback-finished toast and leaves progress
        // at 100.
        TaskTestSupport.waitWithClock { ShadowToast.getTextOfLatestToast() == "播放完毕" }
        assertEquals(100, progress.progress)
    }
}
