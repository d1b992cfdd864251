/*
 * Shows the driver's history tasks as a paged, pull-to-refresh list, and opens a task's history
 * details when it is tapped. Every reload from page 1 goes through the EVENT_TYPE_HOME_TASK_COUNT
 * bus event: onResume, pull-to-refresh, the error page's retry and refreshData all post it, and
 * the observer set up in loadData resets the page and asks the view model again. Results arrive on
 * viewModel.tasks and replace or extend taskList, which the adapter shows, while any value on
 * viewModel.message stops the spinners.
 */
package com.quamerel.fms.driver.task.ui.list

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.quamerel.fms.base.data.LoadPageDao
import com.quamerel.fms.base.network.response.EMPTY
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.base.ui.adapter.XRvDataAdapter
import com.quamerel.fms.base.ui.fragment.BaseMvvmFragment
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.bridge.state.CurrentListViewModel
import com.quamerel.fms.driver.task.data.TaskListDataEntity
import com.quamerel.fms.driver.task.databinding.TaskFragmentCurrentBinding
import com.quamerel.fms.driver.task.ui.adapter.TaskCurrentAdapter
import com.quamerel.fms.driver.task.ui.detail.TaskHistoryDetailsActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.databinding.BindingVariables
import app.util.ResourceUtils
import com.quamerel.fms.driver.BR as BindingVariableIds
import app.event.AppLiveEvent
import app.event.AppLiveEventBus

class HistoryListFragment : BaseMvvmFragment<TaskFragmentCurrentBinding, CurrentListViewModel>() {

    /**
     * The adapter holds this same list, which is cleared and extended in place and never
     * reassigned, so notifyDataSetChanged sees every change.
     */
    private val taskList = mutableListOf<TaskListDataEntity>()
    private var adapter: TaskCurrentAdapter? = null
    /**
     * The next page to request, starting at 1. Load-more increments it and the bus event resets
     * it, so after two load-mores the request is for page 3 with 10 rows.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Set on each item tap and passed to the details screen. It is true only when the tapped
     * task's main driver id equals the logged-in account's entity id.
     */
    private var mainDriver = true

    private fun postTaskCountEvent() {
        AppLiveEventBus.postEvent(
            "EVENT_TYPE_HOME_TASK_COUNT",
            AppLiveEvent(0)
        )
    }

    override fun onResume() {
        super.onResume()
        postTaskCountEvent()
    }

    /**
     * 获取Fragment使用的ViewModel
     */
    override fun createViewModel(): CurrentListViewModel {
        return getFragmentViewModel(CurrentListViewModel::class.java)
    }

    /**
     * 获取 DataBinding 配置
     */
    override fun getViewConfig(): BindingVariables {
        return BindingVariables(
            R.layout.task_fragment_current
        ).setVariable(BindingVariableIds.viewModel, viewModel)
    }

    override fun loadData() {
        taskList.clear()
        // A new adapter is built over the emptied list on each loadData call and attached before
        // the first request, so the observer below always has it.
        adapter = TaskCurrentAdapter(activity, taskList)
        mBinding.recyclerView.adapter = adapter
        //条目点击
        adapter?.setOnItemClickListener(object : XRvDataAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, vh: RecyclerView.ViewHolder?, position: Int) {
                //主驾驶判断
                val driverId = AccountManager.getInstance().entityId()
                val mainDriverId = taskList[position].mainDriverId
                // A null mainDriverId always gives false, even when the account id is also null.
                mainDriver = mainDriverId != null && mainDriverId == driverId
                val taskId = taskList[position].taskId
                startActivity(
                    Intent(
                        activity,
                        TaskHistoryDetailsActivity::class.java
                    ).putExtra("taskId", taskId)
                        .putExtra("isMainDriver", mainDriver)
                )
            }
        })
        viewModel.loadTasks(pageSize, page, 3)
        //刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout?) {
                    // Turns load-more back on after an earlier empty page turned it off. The page
                    // reset and the request happen in the bus observer below.
                    requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh)
                        .setNoMoreData(false)
                    postTaskCountEvent()

                }

                override fun onLoadMore(refreshLayout: RefreshLayout?) {
                    page++
                    viewModel.loadTasks(pageSize, page, 3)
                }
            })
        viewModel.tasks.observe(this, Observer {
            // A page-1 result replaces the list and later pages append to it, so 10 rows plus a
            // 10-row load-more show 20.
            if (page == 1) taskList.clear()
            if (it != null && it.isNotEmpty()) {
                viewModel.loadPageLiveData.value = LoadPageDao(SUCCESS)
                taskList.addAll(it as MutableList<TaskListDataEntity>)
            } else {
                // An empty page after earlier rows keeps those rows on screen. Only an empty first
                // load switches to the empty-state page.
                if (taskList.size <= 0) {
                    viewModel.loadPageLiveData.value = LoadPageDao(
                        EMPTY,
                        ResourceUtils.getString2(R.string.common_network_empty),
                        R.drawable.task_empty
                    )
                }
                // Any empty or null page stops further load-more until the next pull-to-refresh.
                requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh)
                    .setNoMoreData(true)
            }
            adapter?.notifyDataSetChanged()
        })
        viewModel.message.observe(this, Observer {
            // Ends both the refresh and load-more spinners whatever value arrives, so they keep
            // running until a message is emitted.
            requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh).finishRefresh().finishLoadMore()
        })
        AppLiveEventBus.getEvent("EVENT_TYPE_HOME_TASK_COUNT")
            .observe(this, Observer {
                // TaskListFragment also observes this event and reloads its tab counts, so one
                // post refreshes both the list and the counts.
                page = 1
                viewModel.loadTasks(pageSize, page, 3)
            })
    }

    override fun onPrepare() {
        super.onPrepare()
        //设置布局
        requireView().findViewById<TextView>(R.id.tv_task).text =
            ResourceUtils.getString2(R.string.task_historyTask)
        val background =
            requireView().findViewById<View>(R.id.view_task).background.mutate() as GradientDrawable
        background.setColor(ContextCompat.getColor(requireContext(), R.color.common_task_7F8494))
        initLoadService(requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh))
    }

    /** The error page's retry: reloads from page 1 through the same event. */
    override fun onReload() {
        postTaskCountEvent()
    }

    override fun refreshData() {
        postTaskCountEvent()
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
