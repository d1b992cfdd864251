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
import shared.fleet.core.common.binding.BindingVariableIds
import app.event.AppLiveEventBus
import shared.fleet.core.common.tools.util.FastClickUtils

/**
 * ARouter path used to reach this screen.
 */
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
        .setVariable(BindingVariableIds.click, TabNavigator())

    override fun loadData() {
        // This order fixes the page indices: 0 is current, 1 is abnormal, 2 is history.
        // onPageSelected and TabNavigator both depend on these indices.
        val fragments = arrayListOf<BaseMvvmFragment<*, *>>(
            CurrentListFragment(),
            AbnormalListFragment(),
            HistoryListFragment()
        )
        mBinding.taskViewPager.adapter = CommonPageAdapter(childFragmentManager, fragments)
        // With three pages, a limit of 3 keeps every page within range. Swiping between tabs never
        // drops a child list.
        mBinding.taskViewPager.offscreenPageLimit = 3
        viewModel.loadCount()
    }

    override fun initView() {
        mBinding.taskViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Drawables follow the page index, not the layout names. abnormalLayout shows the
                // current tab, taskLayout the abnormal tab, and currentLayout the history tab.
                when (position) {
                    0 -> {
                        mBinding.abnormalLayout.setBackgroundResource(R.drawable.task_current_select)
                        mBinding.taskLayout.setBackgroundResource(R.drawable.task_abnormal_un_select)
                        mBinding.currentLayout.setBackgroundResource(R.drawable.task_history_un_select)
                    }
                    1 -> {
                        mBinding.abnormalLayout.setBackgroundResource(R.drawable.task_current_un_select)
                        mBinding.taskLayout.setBackgroundResource(R.drawable.task_abnormal_select)
                        mBinding.currentLayout.setBackgroundResource(R.drawable.task_history_un_select)
                    }
                    2 -> {
                        mBinding.abnormalLayout.setBackgroundResource(R.drawable.task_current_un_select)
                        mBinding.taskLayout.setBackgroundResource(R.drawable.task_abnormal_un_select)
                        mBinding.currentLayout.setBackgroundResource(R.drawable.task_history_select)
                    }
                }
            }
        })
        viewModel.countLiveData.observe(this, {
            mBinding.taskCurrentNum.text = it?.currentTaskCount.toString()
            mBinding.taskAbnormalNum.text = it?.anomalyTaskCount.toString()
            mBinding.taskHistoryNum.text = it?.historyTaskCount.toString()
        })
        // The child lists post this on resume and on refresh, so the badge counts reload together
        // with the lists.
        AppLiveEventBus.getEvent("EVENT_TYPE_HOME_TASK_COUNT").observe(this, Observer {
            viewModel.loadCount()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Bound as the layout's click handler. Each select* must set the same three backgrounds as
     * onPageSelected does for its index.
     */
    inner class TabNavigator {

        fun selectAbnormalTab() {
            // Changing currentItem also fires onPageSelected when the page actually changes, so
            // both paths style the tabs and must agree.
            mBinding.taskViewPager.currentItem = 1
            mBinding.abnormalLayout.setBackgroundResource(R.drawable.task_current_un_select)
            mBinding.taskLayout.setBackgroundResource(R.drawable.task_abnormal_select)
            mBinding.currentLayout.setBackgroundResource(R.drawable.task_history_un_select)
        }

        fun selectCurrentTab() {
            mBinding.taskViewPager.currentItem = 0
            mBinding.abnormalLayout.setBackgroundResource(R.drawable.task_current_select)
            mBinding.taskLayout.setBackgroundResource(R.drawable.task_abnormal_un_select)
            mBinding.currentLayout.setBackgroundResource(R.drawable.task_history_un_select)
        }

        fun selectHistoryTab() {
            mBinding.taskViewPager.currentItem = 2
            mBinding.abnormalLayout.setBackgroundResource(R.drawable.task_current_un_select)
            mBinding.taskLayout.setBackgroundResource(R.drawable.task_abnormal_un_select)
            mBinding.currentLayout.setBackgroundResource(R.drawable.task_history_select)
        }

        fun openSearch() {
            // Returns early when FastClickUtils rejects the tap, so rapid repeated taps don't open
            // several search screens.
            if (!FastClickUtils.isAllowClick()) {
                // 连续操作
                return
            }
            startActivity(requireContext().intentFor<TaskSearchActivity>())
        }
    }
}
