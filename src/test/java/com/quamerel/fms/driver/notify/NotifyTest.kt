/*
 * Covers the message tab of MainActivity (its newest and per-task pages), TaskMsgActivity and
 * TaskNavigator, checked against the shared backend's message records for a signed-in driver.
 * Before each test the backend is reset and the driver signed in. openTab builds MainActivity,
 * selects its message tab and waits for the newest list to fill; start builds any other screen.
 * Both record their controllers, which close tears down afterwards in reverse order. The private
 * post reads or changes the backend's records directly, so a test can compare what the screens
 * show with the stored unread count. The very tall screen qualifier lets every list row be laid
 * out, since row() needs a view holder at each position it reads.
 */
package com.quamerel.fms.driver.notify

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.notify.navigation.TaskNavigator
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.AppTestSupport.backend
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.main.ui.main.MainActivity
import com.quamerel.fms.driver.notify.data.TaskEventVo
import com.quamerel.fms.driver.notify.ui.activity.TaskMsgActivity
import com.quamerel.fms.driver.notify.ui.list.NewestFragment
import com.quamerel.fms.driver.notify.ui.list.TaskFragment
import com.quamerel.fms.driver.task.TaskTestSupport
import com.quamerel.fms.driver.task.ui.detail.TaskDetailsActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valsanor.calendar.view.CalendarView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h6000dp")
class NotifyTest {
    companion object {
        /**
         * Reading the lazy property starts the backend once, before any test of the class.
         */
        @BeforeClass @JvmStatic fun startBackend() { AppTestSupport.backend }
    }

    /**
     * Set by openTab; waitFor checks that it is initialized before reading its texts for a timeout
     * message.
     */
    private lateinit var host: ActivityController<MainActivity>
    /**
     * Written as a getter, so each read takes the shadow of the current test's Application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun login() {
        // The reset comes first so the sign-in below works on fresh backend state; the failed-load
        // test calls this again after restarting the server.
        backend.reset()
        AppTestSupport.signIn()
    }

    /**
     * Holds every controller built through start or openTab, so close can tear each one down.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** Closes this test's screens (their app-wide event observers go with them), logs out, waits out the double-tap guard. */
    @After
    fun close() {
        // Newest first, with each step inside runCatching, so one screen that fails to pause, stop
        // or destroy does not leave the others open.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        AccountManager.getInstance().clearUser()
        // 600 ms is longer than the app's 500 ms tap guard, so the next test's first tap is not
        // ignored.
        Thread.sleep(600)
    }

    /** A call to the backend as the signed-in driver, beside the app (to read or change what it recorded). */
    private fun post(path: String, vararg form: Pair<String, String>): JsonElement? {
        // Sends the signed-in driver's JWT in a Bearer header, with the given pairs as form
        // fields.
        val req = Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer " + AccountManager.getInstance().jwtToken())
            .post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build())
        // Returns the response's data member, or null when the answer has none.
        OkHttpClient().newCall(req.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject["data"] }
    }

    private fun unreadCount() = post("fmsapi/messageRecord/count.json")!!.asInt

    /** Idles the main looper with the clock moving (the refresh layout animates) until [cond] holds. */
    private fun waitFor(cond: () -> Boolean) {
        // Works like AppTestSupport.waitUntil, but idleFor moves the looper clock 100 ms each pass
        // so delayed posts and the refresh layout's animation can run; on timeout, the message
        // lists the host screen's texts.
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out " + (if (this::host.isInitialized) AppTestSupport.texts(host.get()) else "") }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // An extra 500 ms after the condition holds lets any running animations and delayed posts
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The main screen switched to its message tab (page 1, route /notify/list), resumed on the "最新" page. */
    private fun openTab(loaded: Boolean = true): Activity {
        host = Robolectric.buildActivity(MainActivity::class.java).also { opened += it }.setup()
        host.get().onEnterAnimationComplete()
        host.get().findViewById<TabLayout>(com.quamerel.fms.driver.main.R.id.tabLayout).getTabAt(1)!!.select()
        // loaded = false is for tests where the newest list is expected to stay empty or fail.
        if (loaded) waitFor { rows(host.get(), R.id.ry_notify_newest_view) > 0 }
        return host.get()
    }

    /**
     * Returns 0 while the list or its adapter is missing, so polling can start before the page
     * exists.
     */
    private fun rows(a: Activity, list: Int) = a.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0
    /**
     * The !! fails when position i has no laid-out view holder.
     */
    private fun row(a: Activity, list: Int, i: Int): View = a.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(i)!!.itemView
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Counts the rows whose unread dot view is visible.
     */
    private fun dots(a: Activity, list: Int, dot: Int) = (0 until rows(a, list)).count { row(a, list, it).shown(dot) }
    private fun selectTaskTab(a: Activity) {
        a.findViewById<TabLayout>(R.id.tabNotifyLayout).getTabAt(1)!!.select()
        waitFor { rows(a, R.id.rv_notify_task_view) > 0 }
    }
    /**
     * Waits past the 500 ms tap guard before clicking a view whose taps go through that guard.
     */
    private fun clickFiltered(v: View) { Thread.sleep(550); v.performClick() }

    @Test
    fun messageTabShowsNewestAndTaskPages() {
        val a = openTab()
        val tabs = a.findViewById<TabLayout>(R.id.tabNotifyLayout)
        assertEquals(listOf("最新", "任务"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pages = a.findViewById<ViewPager>(R.id.vpNotifyView).adapter!!
        // Asks the pager's adapter for positions 0 and 1, and expects the newest fragment first,
        // then the task fragment.
        assertEquals(listOf(NewestFragment::class.java, TaskFragment::class.java), (0..1).map { pages.instantiateItem(a.findViewById(R.id.vpNotifyView), it).javaClass })
    }

    @Test
    fun newestListShowsDotsExpandedUnreadRowsAndRejectReason() {
        val a = openTab()
        val list = R.id.ry_notify_newest_view
        // The first load shows 10 rows.
        assertEquals(10, rows(a, list))
        // newest first: 1 (unread), 2 (unread), 4 (read), 3 (unread), 6 (read), 5 (read, reject reply) ...
        val unread = row(a, list, 0)
        assertEquals("您有新的运输任务待确认", unread.text(R.id.tv_newest_title))
        assertTrue(unread.shown(R.id.vw_newest_title_red) && unread.shown(R.id.ll_newest_common_layout))
        val read = row(a, list, 2)
        assertTrue(!read.shown(R.id.vw_newest_title_red) && !read.shown(R.id.ll_newest_common_layout))
        // Tapping the title of a collapsed read row expands its body.
        read.findViewById<View>(R.id.rl_newest_title_layout).performClick()
        assertTrue(read.shown(R.id.ll_newest_common_layout))
        val rejected = row(a, list, 5)
        assertTrue(rejected.shown(R.id.rl_newest_reject_reason))
        assertEquals("驳回理由：车辆保养中，无法执行", rejected.text(R.id.tv_newest_reject_reason))
        // Row 4 is a read message without a reject reply, so it shows no reason line.
        assertTrue(!row(a, list, 4).shown(R.id.rl_newest_reject_reason))
        // Four are unread in all: rows 0, 1 and 3 from the comment above, plus one further down
        // the list; later tests expect 3 after marking one of them read.
        assertEquals(4, dots(a, list, R.id.vw_newest_title_red))
    }

    @Test
    fun aDriverWithoutMessagesSeesTheEmptyPage() {
        // Signs in again as a driver expected to have no messages, replacing the default sign-in
        // from login().
        AppTestSupport.signIn("13800000003")
        val a = openTab(loaded = false)
        waitFor { AppTestSupport.texts(a).contains("暂无数据") }
    }

    @Test
    fun pullToRefreshReplacesThePageAndLoadMoreAppends() {
        val a = openTab()
        // Marks message 2 (row 1) read on the backend only, so the screen keeps its dot until the
        // refresh reloads the page.
        post("fmsapi/messageRecord/read.json", "id" to "2")
        val refresh = a.findViewById<SmartRefreshLayout>(R.id.sr_notify_newest_layout)
        refresh.autoRefresh()
        // Row 1 losing its dot shows that the refresh replaced the page, and the count staying at
        // 10 shows nothing was doubled.
        waitFor { !row(a, R.id.ry_notify_newest_view, 1).shown(R.id.vw_newest_title_red) }
        assertEquals(10, rows(a, R.id.ry_notify_newest_view))
        // loading more asks for page 2, which is empty: nothing is appended
        assertTrue(refresh.autoLoadMore())
        waitFor { !refresh.isLoading }
        assertEquals(10, rows(a, R.id.ry_notify_newest_view))
    }

    @Test
    fun aFailedLoadShowsTheErrorPageWhoseRetryLoadsAgain() {
        val port = backend.port()
        // The port is kept so the restarted server has the same address the app is already using.
        backend.stop()
        val a = openTab(loaded = false)
        val tab = a.findViewById<View>(R.id.vpNotifyView)
        waitFor { tab.findViewById<View>(com.quamerel.fms.base.R.id.tv_page_error)?.isShown == true }
        assertTrue(AppTestSupport.texts(tab).contains("网络连接失败，请检查网络"))
        backend.start(port)
        // login() resets the restarted backend and signs in again before the retry is tapped.
        login()
        (tab.findViewById<View>(com.quamerel.fms.base.R.id.tv_page_error).parent as View).performClick()
        waitFor { rows(a, R.id.ry_notify_newest_view) == 10 }
    }

    @Test
    fun tappingAnExpandedCardMarksItReadAndReloads() {
        val a = openTab()
        // Clicking the expanded body of unread row 0 marks it read, and the stored unread count
        // drops from 4 to 3.
        clickFiltered(row(a, R.id.ry_notify_newest_view, 0).findViewById(R.id.ll_newest_common_layout))
        waitFor { !row(a, R.id.ry_notify_newest_view, 0).shown(R.id.vw_newest_title_red) }
        assertEquals(3, unreadCount())
    }

    @Test
    fun readAllIconMarksEverythingReadAndReloadsBothLists() {
        val a = openTab()
        selectTaskTab(a)
        // The task list must show at least one dot first, so that clearing it is a change the
        // read-all icon caused.
        assertTrue(dots(a, R.id.rv_notify_task_view, R.id.vw_task_red) > 0)
        a.findViewById<View>(R.id.iv_notify_read_all).performClick()
        // Both lists have to reload for both dot counts to reach 0.
        waitFor { dots(a, R.id.ry_notify_newest_view, R.id.vw_newest_title_red) == 0 && dots(a, R.id.rv_notify_task_view, R.id.vw_task_red) == 0 }
        assertEquals(0, unreadCount())
    }

    @Test
    fun viewDetailOpensTheTaskAndMarksAnUnreadMessageReadOnReturn() {
        val a = openTab()
        row(a, R.id.ry_notify_newest_view, 0).findViewById<View>(R.id.rl_newest_detail).performClick()
        val started = app.nextStartedActivity
        assertEquals("com.quamerel.fms.driver.task.ui.detail.TaskDetailsActivity", started.component!!.className)
        // Row 0's message belongs to task 3001; the detail screen itself is not built in this
        // test.
        assertEquals(3001L, started.getLongExtra("taskId", 0))
        // Pausing and resuming the host stands for coming back from the detail screen, which marks
        // the opened unread message read: 4 unread become 3.
        host.pause().resume()
        waitFor { !row(a, R.id.ry_notify_newest_view, 0).shown(R.id.vw_newest_title_red) }
        assertEquals(3, unreadCount())
    }

    @Test
    fun acceptingATaskOpenedFromAReadMessageShowsItsNewMessageOnReturn() {
        val a = openTab()
        // Row 2 is a message that is already read, so the new top row after the return can only
        // come from accepting the task.
        row(a, R.id.ry_notify_newest_view, 2).findViewById<View>(R.id.rl_newest_detail).performClick()
        host.pause().stop()
        // The detail screen is built from the intent the row started and is added to opened for
        // teardown.
        val detail = start(TaskDetailsActivity::class.java, app.nextStartedActivity).also { it.onEnterAnimationComplete() }
        waitFor { AppTestSupport.texts(detail).contains("接受任务") }
        // Clears the tap guard so the accept tap is not dropped so soon after the earlier detail
        // click.
        AppTestSupport.pauseBetweenTaps()
        TaskTestSupport.tapAndConfirm(detail, "接受任务")
        waitFor { detail.isFinishing }
        host.restart().resume()
        // Looked up again on each poll, because position 0 may have no view holder while the list
        // reloads after the return.
        val first = { a.findViewById<RecyclerView>(R.id.ry_notify_newest_view).findViewHolderForAdapterPosition(0)?.itemView }
        waitFor { first()?.text(R.id.tv_newest_title) == "任务已接受" }
    }

    @Test
    fun taskNavigatorRoutesByTaskStatus() {
        // A plain AppCompatActivity serves as the context the navigator starts screens from.
        val a = start(AppCompatActivity::class.java)
        // Builds a TaskEventVo for task 3009 with the given status, navigates, and returns the
        // started intent. Taking the intent consumes it, so each call sees only its own start, or
        // null when nothing was started.
        fun open(status: Int?): Intent? {
            TaskNavigator().navigateToTaskDetail(a, TaskEventVo(null, null, null, null, null, null, null, null, null, null, null,
                3009, null, null, null, status, null, null, null, null, null, null))
            shadowOf(Looper.getMainLooper()).idle()
            return app.nextStartedActivity
        }
        // Status 1002 opens the live task detail and -2 the history detail with the task id; -99
        // and 0 open nothing and show different toasts.
        assertEquals("com.quamerel.fms.driver.task.ui.detail.TaskDetailsActivity", open(1002)!!.component!!.className)
        val history = open(-2)!!
        assertEquals("com.quamerel.fms.driver.task.ui.detail.TaskHistoryDetailsActivity", history.component!!.className)
        assertEquals(3009L, history.getLongExtra("taskId", 0))
        assertEquals(null, open(-99))
        assertEquals("该任务已废弃", ShadowToast.getTextOfLatestToast())
        assertEquals(null, open(0))
        assertEquals("暂不支持查看该任务详情", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun taskTabListsOneRowPerTaskOfTheLastSevenDays() {
        val a = openTab()
        selectTaskTab(a)
        val list = R.id.rv_notify_task_view
        // 9 tasks have messages in the last 7 days; task 3012's only message is 8 days old
        assertEquals(9, rows(a, list))
        // The default range is the last 7 days.
        assertEquals("近7天", a.findViewById<TextView>(R.id.tv_notify_task_time).text.toString())
        assertEquals("顺义-天津港 钢材运输", row(a, list, 0).text(R.id.tv_task_category_name))
        assertEquals("任务下发", row(a, list, 0).text(R.id.tv_task_name))
        // Four task rows carry an unread dot.
        assertEquals(4, dots(a, list, R.id.vw_task_red))
    }

    @Test
    fun presetAndCustomDateRangesReloadTheTaskList() {
        val a = openTab()
        selectTaskTab(a)
        val list = R.id.rv_notify_task_view
        val label = a.findViewById<TextView>(R.id.tv_notify_task_time)
        // Opens the range popup and clicks grid item [item], then returns the latest popup's
        // content, which for the custom item is the calendar popup.
        fun choose(item: Int): View {
            a.findViewById<View>(R.id.ll_notify_task_layout).performClick()
            val grid = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
                .findViewById<GridView>(com.quamerel.fms.driver.common.R.id.pop_listview)
            grid.performItemClick(grid.adapter.getView(item, null, grid), item, item.toLong())
            return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        }
        choose(1)
        waitFor { rows(a, list) == 10 }  // 30 days take in task 3012's message of 8 days ago
        assertEquals("近30天", label.text.toString())
        // Item 3 is the custom range; its label is set at once, before any dates are chosen.
        val calendar = choose(3)
        assertEquals("自定义", label.text.toString())
        // One day is 86,400,000 ms; choosing 9 and then 7 days ago gives a range that holds task
        // 3012's 8-day-old message, so only that task's row is expected.
        val day = 24 * 3600_000L
        calendar.findViewById<CalendarView>(R.id.cv_calendar).adapter.run {
            onDayInMonthClick(Date(System.currentTimeMillis() - 9 * day))
            onDayInMonthClick(Date(System.currentTimeMillis() - 7 * day))
        }
        calendar.findViewById<View>(R.id.bt_sure).performClick()
        waitFor { rows(a, list) == 1 }
        assertEquals("顺义-天津港 粮油运输", row(a, list, 0).text(R.id.tv_task_category_name))
    }

    @Test
    fun aTaskWithoutMessagesShowsTheEmptyPage() {
        // Task 3003 has no messages, so its history screen should show the empty page.
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskMsgActivity::class.java)
            .putExtra("TASK_INTENT_KEY_ID", 3003).putExtra("NOTIFY_INTENT_TASK_NAME", "顺义-唐山 建材运输")
        val msg = start(TaskMsgActivity::class.java, intent)
        msg.onEnterAnimationComplete()
        waitFor { AppTestSupport.texts(msg).contains("暂无数据") }
    }

    @Test
    fun taskRowOpensItsMessageHistoryAndMarksTheTaskReadOnReturn() {
        val a = openTab()
        selectTaskTab(a)
        // Clicking task row 0, after the tap guard has passed, starts that task's message history.
        clickFiltered(row(a, R.id.rv_notify_task_view, 0))
        val intent = app.nextStartedActivity
        assertEquals(TaskMsgActivity::class.java.name, intent.component!!.className)
        val msg = start(TaskMsgActivity::class.java, intent)
        msg.onEnterAnimationComplete()
        waitFor { rows(msg, R.id.rvTaskNotify) > 0 }
        assertTrue(AppTestSupport.texts(msg).containsAll(listOf("顺义-天津港 钢材运输", "您有新的运输任务待确认")))
        // That task has a single message.
        assertEquals(1, rows(msg, R.id.rvTaskNotify))
        // Returning to the host marks the task read, so the stored unread count drops from 4 to 3.
        host.pause().resume()
        waitFor { !row(a, R.id.rv_notify_task_view, 0).shown(R.id.vw_task_red) }
        assertEquals(3, unreadCount())
    }

    @Test
    fun taskListReloadsAfterTheAppReturnsFromTheBackground() {
        val a = openTab()
        selectTaskTab(a)
        // Without an id, every message is marked read on the backend only; the screen's dots stay
        // until the list reloads.
        post("fmsapi/messageRecord/read.json")
        // the user leaves the app: its process is no longer in the foreground when the screen stops
        shadowOf(a.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(a.applicationInfo.processName, 1, null).apply { importance = IMPORTANCE_CACHED }))
        // Stopping while the process reports cached importance counts as the app leaving the
        // foreground; the restart then reloads the task list, and its dots go.
        host.pause().stop()
        host.restart().resume()
        waitFor { dots(a, R.id.rv_notify_task_view, R.id.vw_task_red) == 0 }
    }
}
