/*
 * Exercises the three task lists inside the task tab (current, abnormal and history) against the
 * seeded backend under Robolectric. Setup logs in, opens the tab and waits for the counters.
 * page() then switches tabs and returns the matching child fragment's view, and rows() lays its
 * recycler out so that every row can be read. Tests cover marker colours, the screen that each
 * list's rows open, pull-to-refresh and load-more paging, and the error page shown while the
 * backend is stopped.
 */
package com.quamerel.fms.driver.task

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.task.ui.detail.TaskDetailsActivity
import com.quamerel.fms.driver.task.ui.detail.TaskHistoryDetailsActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskListsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.backend
        }
    }

    private lateinit var host: FragmentActivity

    @Before
    fun openTab() {
        TaskTestSupport.login()
        host = TaskTestSupport.openTaskTab()
        // Waiting for a non-"0" counter means the first load has come back before any page is
        // read.
        AppTestSupport.waitUntil { host.findViewById<TextView>(R.id.task_current_num).text != "0" }
    }

    /** The list page of tab [index] (0 current, 1 abnormal, 2 history), shown by tapping its tab. */
    private fun page(index: Int): View {
        // The order of this list must match the order of the child fragments, since the same index
        // picks both the tab and the fragment.
        val tabs = listOf(R.id.task_current_num, R.id.task_abnormal_num, R.id.task_history_num)
        (host.findViewById<TextView>(tabs[index]).parent as View).performClick()
        AppTestSupport.waitUntil { true }
        // The host's first fragment is the tab itself; its child fragment at index is the list
        // page whose view is returned.
        return host.supportFragmentManager.fragments[0].childFragmentManager.fragments[index].requireView()
    }

    /**
     * All three list pages use the same rv_current id, so this one helper reads any of them.
     */
    private fun rows(page: View) = TaskTestSupport.rows(page.findViewById(R.id.rv_current))

    @After
    fun close() = TaskTestSupport.closeAll()

    @Test
    fun eachListKeepsItsOwnMarkerColour() {
        val markers = (0..2).map { page(it).findViewById<View>(R.id.view_task).background as GradientDrawable }
        val colours = listOf(R.color.common_task_blue_deep, R.color.common_task_ED761D, R.color.common_task_7F8494)
        // GradientDrawable.color is a ColorStateList; its default colour, in tab order, must equal
        // each colour resource as resolved for the host.
        assertEquals(colours.map { ContextCompat.getColor(host, it) }, markers.map { it.color!!.defaultColor })
    }

    @Test
    fun tappingACurrentRowOpensItsDetail() {
        val current = page(0)
        // The seed data holds four current tasks.
        AppTestSupport.waitUntil { rows(current).size == 4 }
        val list = current.findViewById<RecyclerView>(R.id.rv_current)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(TaskDetailsActivity::class.java.name, intent.component!!.className)
        // The detail is fetched through the same "taskId" extra the row sent, and its task name
        // must appear in the first row.
        val details = TaskTestSupport.post("fmsapi/task/details.json", "taskId" to "${intent.getLongExtra("taskId", -1)}").asJsonObject
        assertTrue(rows(current)[0].contains(details["task"].asJsonObject["taskName"].asString))
    }

    @Test
    fun rowsShowTheirStatusGroup() {
        val abnormal = page(1)
        AppTestSupport.waitUntil { rows(abnormal).size == 4 }
        val abnormalTexts = rows(abnormal).flatten()
        // Every abnormal reason label, plus the driver-returned label, must appear somewhere
        // across the abnormal rows.
        assertTrue(abnormalTexts.toString(), abnormalTexts.containsAll(listOf("任务异常", "超长时间未发车", "超长时间未到达", "超长时间未确认", "司机退回")))
        val history = page(2)
        AppTestSupport.waitUntil { rows(history).size == 4 }
        val historyTexts = rows(history).flatten()
        // The four history rows split into two with an actual-arrival time and two with an
        // interruption time.
        assertEquals(2, historyTexts.count { it.startsWith("实际到达：") })
        assertEquals(2, historyTexts.count { it.startsWith("中断时间：") })
        history.findViewById<RecyclerView>(R.id.rv_current).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A history row opens the history detail screen, not the live detail screen.
        assertEquals(TaskHistoryDetailsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun refreshReloadsListsAndCountsAndLoadMoreStopsAtAnEmptyPage() {
        val current = page(0)
        AppTestSupport.waitUntil { rows(current).size == 4 }
        val refresh = current.findViewById<SmartRefreshLayout>(R.id.sm_refresh)
        // autoLoadMore returns true when a load is actually started.
        assertTrue(refresh.autoLoadMore())
        // The next page comes back empty, so the no-more-data flag is set and the list stays at
        // four rows.
        AppTestSupport.waitUntil { refresh.isNoMoreData }
        assertEquals(4, rows(current).size)
        // the driver sends task 3001 back elsewhere; a pull-down shows it in the abnormal group
        TaskTestSupport.post("fmsapi/task/reject.json", "taskId" to "3001")
        assertTrue(refresh.autoRefresh())
        // After the refresh, the abnormal counter goes from 4 to 5 and the current list from 4
        // rows to 3.
        AppTestSupport.waitUntil { host.findViewById<TextView>(R.id.task_abnormal_num).text == "5" && rows(current).size == 3 }
        assertEquals("3", host.findViewById<TextView>(R.id.task_current_num).text)
        // The refresh clears the no-more-data flag left by the earlier load-more, and it has
        // finished.
        assertTrue(!refresh.isNoMoreData && !refresh.isRefreshing)
    }

    @Test
    fun aFailedLoadShowsTheErrorPageWhoseRetryLoadsAgain() {
        val current = page(0)
        AppTestSupport.waitUntil { rows(current).size == 4 }
        val backend = AppTestSupport.backend
        // The port is kept so the backend restarts at the same base URL the app is already using.
        val port = backend.port()
        backend.stop()
        try {
            current.findViewById<SmartRefreshLayout>(R.id.sm_refresh).autoRefresh()
            // While the backend is down, the refresh fails and the list page shows the base
            // module's error view.
            AppTestSupport.waitUntil { current.findViewById<View>(com.quamerel.fms.base.R.id.tv_page_error)?.isShown == true }
        } finally {
            // Restarting in finally keeps the backend up for later tests even if the wait above
            // times out.
            backend.start(port)
        }
        TaskTestSupport.login()  // the restarted stand-in starts from its seed data and knows no session
        (current.findViewById<View>(com.quamerel.fms.base.R.id.tv_page_error).parent as View).performClick()
        AppTestSupport.waitUntil { rows(current).size == 4 && current.findViewById<View>(R.id.rv_current).isShown }
    }
}
