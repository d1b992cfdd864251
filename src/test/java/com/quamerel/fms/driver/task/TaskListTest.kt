/*
 * Checks the task tab's header under Robolectric: the three counters loaded from the seeded
 * backend, and the tab switching they sit in. After a fresh login, openTaskTab hosts the tab
 * fragment in a bare FragmentActivity. Tapping a counter's parent view moves the view pager and
 * swaps the tabs' background drawables.
 */
package com.quamerel.fms.driver.task

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.task.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskListTest {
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

    @Test
    fun tabsShowCountsAndHighlightTheTappedTab() {
        val host = TaskTestSupport.openTaskTab()
        val num = { id: Int -> host.findViewById<TextView>(id).text.toString() }
        // "0" is the counter's text before the load, so any other value means the counts have
        // arrived.
        AppTestSupport.waitUntil { num(R.id.task_current_num) != "0" }
        // With the seed data, the current, abnormal and history counters each read 4.
        assertEquals(listOf("4", "4", "4"), listOf(num(R.id.task_current_num), num(R.id.task_abnormal_num), num(R.id.task_history_num)))
        val pager = host.findViewById<ViewPager>(R.id.task_viewPager)
        // The clickable tab is the counter's parent view, not the counter text itself.
        val abnormalTab = host.findViewById<TextView>(R.id.task_abnormal_num).parent as android.view.View
        abnormalTab.performClick()
        assertEquals(1, pager.currentItem)
        // createdFromResId tells which drawable resource each background came from: the tapped tab
        // turns to its selected drawable, and the current tab to its unselected one.
        assertEquals(R.drawable.task_abnormal_select, shadowOf(abnormalTab.background).createdFromResId)
        val currentTab = host.findViewById<TextView>(R.id.task_current_num).parent as android.view.View
        assertEquals(R.drawable.task_current_un_select, shadowOf(currentTab.background).createdFromResId)
    }
}
