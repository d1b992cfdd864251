/*
 * Hosts three task tabs, current, abnormal and history, as child fragments in a view pager, with a
 * count for each tab. Tab highlighting is set in two places: the page-change listener handles
 * swipes, and TabNavigator handles taps bound through data binding. Both give each tab layout its
 * selected or unselected drawable. Counts come from viewModel.countLiveData. They are requested in
 * loadData and again whenever the EVENT_TYPE_HOME_TASK_COUNT bus event fires, which
 * HistoryListFragment posts on resume and refresh.
 */
package com.quamerel.fms.driver.task.ui.list

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamerel.fms.base.ui.fragment.BaseMvvmFragment
import com.quamerel.fms.driver.common.adapter.CommonPageAdapter
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.bridge.state.TaskListViewModel
import com.quamerel.fms.driver.task.databinding.TaskFragmentListBinding
import com.quamerel.fms.driver.task.ui.search.TaskSearchActivity
import org.jetbrains.anko.intentFor
import app.databinding.BindingVariables
import com.quamerel.fms.driver.BR as BindingVariableIds
import app.event.AppLiveEventBus
import app.util2.ClickUtils

@Route(path = "/task/list")
class TaskListFragment : BaseMvvmFragment<TaskFragmentListBinding, TaskListViewModel>() {

    /**
     * 获取Fragment使用的ViewModel
     */
    override fun createViewModel(): TaskListViewModel = getFragmentViewModel(TaskListViewModel::class.java)

    /**
     * 获取 DataBinding 配置
     */
    override fun getViewConfig(): BindingVariables = BindingVariables(
        R.layout.task_fragment_list
    ).setVariable(BindingVariableIds.viewModel, viewModel)
        .setVariable(BindingVariableIds.clickHandler, TabNavigator())

    override fun loadData() {
        // This order fixes the page indexes used below: 0 is current, 1 is abnormal and 2 is
        // history.
        val fragments = arrayListOf<BaseMvvmFragment<*, *>>(
            CurrentListFragment(),
            AbnormalListFragment(),
            HistoryListFragment()
        )
        mBinding.viewPager.adapter = CommonPageAdapter(childFragmentManager, fragments)
        // With three pages, a limit of 3 keeps every child fragment alive, so swiping between the
        // outer tabs does not rebuild their lists.
        mBinding.viewPager.offscreenPageLimit = 3
        // Counts load once here. The bus observer in initView handles later reloads.
        viewModel.loadCount()
    }

    override fun initView() {
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Each tab layout gets its own tab's drawable: selected for the page shown.
                when (position) {
                    0 -> {
                        mBinding.currentLayout.setBackgroundResource(R.drawable.task_current_select)
                        mBinding.abnormalLayout.setBackgroundResource(R.drawable.task_abnormal_un_select)
                        mBinding.historyLayout.setBackgroundResource(R.drawable.task_history_un_select)
                    }
                    1 -> {
                        mBinding.currentLayout.setBackgroundResource(R.drawable.task_current_un_select)
                        mBinding.abnormalLayout.setBackgroundResource(R.drawable.task_abnormal_select)
                        mBinding.historyLayout.setBackgroundResource(R.drawable.task_history_un_select)
                    }
                    2 -> {
                        mBinding.currentLayout.setBackgroundResource(R.drawable.task_current_un_select)
                        mBinding.abnormalLayout.setBackgroundResource(R.drawable.task_abnormal_un_select)
                        mBinding.historyLayout.setBackgroundResource(R.drawable.task_history_select)
                    }
                }
            }
        })
        // A null count object or a null field shows as 0.
        viewModel.countLiveData.observe(this, {
            mBinding.currentNumText.text = (it?.currentTaskCount ?: 0).toString()
            mBinding.abnormalNumText.text = (it?.anomalyTaskCount ?: 0).toString()
            mBinding.historyNumText.text = (it?.historyTaskCount ?: 0).toString()
        })
        // Any value on the event reloads the counts, so each child list refresh that posts it also
        // updates these numbers.
        AppLiveEventBus.getEvent("EVENT_TYPE_HOME_TASK_COUNT").observe(this, Observer {
            viewModel.loadCount()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Bound as clickHandler in getViewConfig. Each select method sets both the page and the
     * drawables itself, because ViewPager calls onPageSelected only when the page actually
     * changes. This way, tapping the tab already shown still sets its highlight.
     */
    inner class TabNavigator {

        fun selectAbnormalTab() {
            mBinding.viewPager.currentItem = 1
            mBinding.currentLayout.setBackgroundResource(R.drawable.task_current_un_select)
            mBinding.abnormalLayout.setBackgroundResource(R.drawable.task_abnormal_select)
            mBinding.historyLayout.setBackgroundResource(R.drawable.task_history_un_select)
        }

        fun selectCurrentTab() {
            mBinding.viewPager.currentItem = 0
            mBinding.currentLayout.setBackgroundResource(R.drawable.task_current_select)
            mBinding.abnormalLayout.setBackgroundResource(R.drawable.task_abnormal_un_select)
            mBinding.historyLayout.setBackgroundResource(R.drawable.task_history_un_select)
        }

        fun selectHistoryTab() {
            mBinding.viewPager.currentItem = 2
            mBinding.currentLayout.setBackgroundResource(R.drawable.task_current_un_select)
            mBinding.abnormalLayout.setBackgroundResource(R.drawable.task_abnormal_un_select)
            mBinding.historyLayout.setBackgroundResource(R.drawable.task_history_select)
        }

        fun openSearch() {
            // Ignores a tap that comes before ClickUtils' interval has passed, so quick repeated
            // taps open only one search screen.
            if (!ClickUtils.isIntervalElapsed()) {
                // 连续操作
                return
            }
            startActivity(requireContext().intentFor<TaskSearchActivity>())
        }
    }
}
