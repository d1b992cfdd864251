/*
 * Data-binding adapters that show or hide a count badge inside a TabLayout tab. msgCount drives
 * the badge in the second tab and taskCount the badge in the first, each found by view ID inside
 * that tab's view.
 */
package app.ui.tabs.badge

import android.view.View
import androidx.databinding.BindingAdapter
import com.google.android.material.tabs.TabLayout
import com.quamerel.fms.driver.main.R

/**
 * Tab 角标数据绑定适配器
 * <p>
 * - 数量大于 0 时显示角标，否则隐藏
 */
class TabBadgeBinder {

    companion object {

        /**
         * 消息头角标绑定
         */
        @BindingAdapter(value = ["msgCount"], requireAll = false)
        @JvmStatic
        fun bindMsgCount(tabLayout: TabLayout, msgCount: Int) {
            // The index is fixed at 1. If that tab is missing, or its view has no message_count
            // child, the call does nothing.
            val tab = tabLayout.getTabAt(1) ?: return
            tab.view?.let { tabView ->
                val badge = tabView.findViewById<View>(R.id.message_count)
                // Zero and negative counts both hide the badge with GONE, so it takes no layout
                // space.
                if (msgCount > 0) {
                    badge?.visibility = View.VISIBLE
                } else {
                    badge?.visibility = View.GONE
                }
            } ?: return
        }

        /**
         * 任务头角标绑定
         */
        @BindingAdapter(value = ["taskCount"], requireAll = false)
        @JvmStatic
        fun bindTaskCount(tabLayout: TabLayout, taskCount: Int) {
            // The index is fixed at 0. A missing tab, missing tab view or missing task_count view
            // leaves the badge untouched.
            val tab = tabLayout.getTabAt(0) ?: return
            tab.view?.let { tabView ->
                val badge = tabView.findViewById<View>(R.id.task_count)
                if (taskCount > 0) {
                    badge?.visibility = View.VISIBLE
                } else {
                    badge?.visibility = View.GONE
                }
            } ?: return
        }
    }
}
