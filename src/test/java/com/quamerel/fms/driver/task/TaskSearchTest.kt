package com.quamerel.fms.driver.task

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.task.data.TaskSearchBtnReq
import com.quamerel.fms.driver.task.ui.detail.TaskDetailsActivity
import com.quamerel.fms.driver.task.ui.detail.TaskHistoryDetailsActivity
import com.quamerel.fms.driver.task.ui.search.TaskSearchActivity
import com.quamerel.fms.driver.task.ui.search.TaskSearchListActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import f.d.a.b.d.j.dialog.DatePickerPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TaskSearchTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.backend
        }

        private val DAY = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    @Before
    fun login() = TaskTestSupport.login()

    @After
    fun close() = TaskTestSupport.closeAll()

    /** The search form, opened from the task tab's search icon. */
    private fun openForm(): TaskSearchActivity {
        val host = TaskTestSupport.openTaskTab()
        AppTestSupport.waitUntil { host.findViewById<TextView>(R.id.task_current_num).text != "0" }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        (host.findViewById<View>(R.id.rl_head) as android.view.ViewGroup).getChildAt(1).performClick()
        val intent = shadowOf(host).nextStartedActivity
        val form = TaskTestSupport.track(Robolectric.buildActivity(TaskSearchActivity::class.java, intent)).setup().get()
        form.onEnterAnimationComplete()
        AppTestSupport.waitUntil { form.mViewModel.statusList.value != null }
        return form
    }

    /** Picks [from]..[to] in the date popup that [anchor] opens, as the calendar reports a range, then confirms. */
    private fun pickRange(form: TaskSearchActivity, anchor: Int, from: Date, to: Date) {
        form.findViewById<View>(anchor).performClick()
        val popup = TaskSearchActivity::class.java.getDeclaredField("calendarPopWindow").apply { isAccessible = true }.get(form) as DatePickerPopup
        assertTrue(popup.isShowing)
        popup.onRangeSelected(from, to)
        popup.contentView.findViewById<Button>(com.quamerel.fms.driver.common.R.id.bt_sure).performClick()
    }

    private fun submit(form: TaskSearchActivity): TaskSearchBtnReq {
        Thread.sleep(600)  // a second search within the double-tap guard is ignored, as a user's would be
        form.findViewById<Button>(R.id.task_search_submit).performClick()
        val intent = shadowOf(form).nextStartedActivity
        assertEquals(TaskSearchListActivity::class.java.name, intent.component!!.className)
        return intent.getSerializableExtra("TASK_INTENT_KEY_SEARCH") as TaskSearchBtnReq
    }

    @Test
    fun formFillsTheSearchRequestAndAFreshOneEachTime() {
        val form = openForm()
        form.findViewById<EditText>(R.id.task_search_name).setText("天津")
        form.findViewById<View>(R.id.task_status_relative).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        TaskTestSupport.find(dialog.window!!.decorView, TextView::class.java).first { it.text == "已送达" }.performClick()
        dialog.findViewById<View>(R.id.tv_task_status_submit).performClick()
        assertEquals("已送达", form.findViewById<TextView>(R.id.task_status_tv).text.toString())
        val from = Date(System.currentTimeMillis() - 10 * 86_400_000L)
        val to = Date()
        form.findViewById<View>(R.id.task_search_end_actual).performClick()
        pickRange(form, R.id.date_select_end, from, to)
        assertEquals("${DAY.format(from)} 至 ${DAY.format(to)}", form.findViewById<TextView>(R.id.end_start_date).text.toString())

        val first = submit(form)
        assertEquals(listOf("天津", 50, 1, 10), listOf(first.taskName, first.status, first.pageNo, first.pageSize))
        assertEquals("${DAY.format(from)} 00:00:00", first.arriveTimeStart)
        assertEquals("${DAY.format(to)} 23:59:59", first.arriveTimeEnd)
        assertNull(first.endTimeStart)

        form.findViewById<View>(R.id.task_search_end_plan).performClick()
        pickRange(form, R.id.date_select_send, from, to)
        val second = submit(form)
        assertEquals(listOf("${DAY.format(from)} 00:00:00", "${DAY.format(to)} 23:59:59"), listOf(second.endTimeStart, second.endTimeEnd))
        assertEquals(listOf("${DAY.format(from)} 00:00:00", "${DAY.format(to)} 23:59:59"), listOf(second.startTimeStart, second.startTimeEnd))
        assertNull(second.arriveTimeStart)
        assertNull(second.arriveTimeEnd)
    }

    private fun results(request: TaskSearchBtnReq): TaskSearchListActivity {
        val intent = Intent(AppTestSupport.backend.let { org.robolectric.RuntimeEnvironment.getApplication() }, TaskSearchListActivity::class.java)
            .putExtra("TASK_INTENT_KEY_SEARCH", request)
        val screen = TaskTestSupport.track(Robolectric.buildActivity(TaskSearchListActivity::class.java, intent)).setup().get()
        screen.onEnterAnimationComplete()
        return screen
    }

    @Test
    fun resultsArePagedAndOpenTheDetailByStatus() {
        val screen = results(TaskSearchBtnReq().apply { taskName = "天津"; pageNo = 1; pageSize = 2 })
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        AppTestSupport.waitUntil { (list.adapter?.itemCount ?: 0) == 2 }
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.sm_refresh)
        while (!refresh.isNoMoreData) {
            assertTrue(refresh.autoLoadMore())
            AppTestSupport.waitUntil { !refresh.isLoading }
        }
        val names = TaskTestSupport.rows(list).map { it[0] }
        assertEquals(5, names.size)
        assertTrue(names.toString(), names.all { it.contains("天津") })
        for (i in 0 until 5) {
            list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            val opened = shadowOf(screen).nextStartedActivity
            val id = opened.getLongExtra("taskId", -1)
            val status = TaskTestSupport.status(id)
            val expected = if (status in listOf(50, -1, -2)) TaskHistoryDetailsActivity::class.java else TaskDetailsActivity::class.java
            assertEquals("task $id status $status", expected.name, opened.component!!.className)
        }
    }

    @Test
    fun aSearchWithoutResultsShowsTheEmptyPage() {
        val screen = results(TaskSearchBtnReq().apply { taskName = "没有这样的任务"; pageNo = 1; pageSize = 10 })
        AppTestSupport.waitUntil { AppTestSupport.texts(screen).contains("暂无数据") }
    }
}
