/*
 * Shows a paged, pull-to-refresh list of tasks fetched through CurrentListViewModel.loadTasks with
 * 2 as the last argument, and opens TaskDetailsActivity when a row is tapped. loadData binds a new
 * adapter over taskList, requests the first page and registers the observers. The tasks observer
 * replaces taskList while page is 1 and appends otherwise, so page must be set before each
 * request. Reloads post EVENT_TYPE_HOME_TASK_COUNT, whose observer resets page to 1 and requests
 * again; the message observer stops both spinners.
 */
package com.quamerel.fms.driver.task.ui.list

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BindingVariables
import app.util.ResourceUtils
import app.event.AppLiveEvent
import app.event.AppLiveEventBus
import com.quamerel.fms.driver.BR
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
import com.quamerel.fms.driver.task.ui.detail.TaskDetailsActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 异常任务列表
 */
class AbnormalListFragment : BaseMvvmFragment<TaskFragmentCurrentBinding, CurrentListViewModel>() {

    /**
     * Edited in place and followed by notifyDataSetChanged; the click handler indexes it by
     * adapter position.
     */
    private val taskList = mutableListOf<TaskListDataEntity>()
    private var adapter: TaskCurrentAdapter? = null
    /**
     * 1-based: onLoadMore raises it before requesting, and the event observer puts it back to 1.
     */
    private var page = 1
    private var pageSize = 10
    private var mainDriver: Boolean = true

    override fun getViewConfig(): BindingVariables {
        return BindingVariables(R.layout.task_fragment_current)
            .setVariable(BR.viewModel, viewModel)
    }


    override fun createViewModel(): CurrentListViewModel {
        return getFragmentViewModel(CurrentListViewModel::class.java)
    }


    override fun onPrepare() {
        requireView().findViewById<TextView>(R.id.tv_task).text =
            ResourceUtils.getString2(R.string.task_errorTask)
        // mutate() keeps the recolor from reaching other views that share this background; the
        // cast requires the background to be a GradientDrawable.
        val gradientDrawable = requireView().findViewById<View>(R.id.view_task).background.mutate() as GradientDrawable
        gradientDrawable.setColor(ContextCompat.getColor(requireContext(), R.color.common_task_ED761D))

        initLoadService(requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh))
    }

    override fun loadData() {
        taskList.clear()
        // A new adapter on each call, over the list that was just emptied.
        adapter = TaskCurrentAdapter(activity, taskList)
        mBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(object : XRvDataAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                val driverId = AccountManager.getInstance().entityId()
                // True only when the task has a main driver id equal to the logged-in account's
                // entityId; a task with none always opens as non-main.
                mainDriver = taskList[position].mainDriverId != null && taskList[position].mainDriverId == driverId
                startActivity(Intent(activity, TaskDetailsActivity::class.java)
                    .putExtra("taskId", taskList[position].taskId)
                    .putExtra("isMainDriver", mainDriver)
                )
            }
        })
        viewModel.loadTasks(pageSize, page, 2)
        requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout?) {
                // Clears the flag left by an earlier empty page so load-more works again; page
                // itself is reset by the event observer.
                requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh).setNoMoreData(false)
                postTaskCountEvent()
            }

            override fun onLoadMore(refreshlayout: RefreshLayout?) {
                // Raised before the request, so the reply arrives with page > 1 and is appended:
                // after a first page of 10, page becomes 2 and the next rows follow them.
                page++
                viewModel.loadTasks(pageSize, page, 2)
            }
        })
        viewModel.tasks.observe(this, object : Observer<List<TaskListDataEntity>?> {
            override fun onChanged(it: List<TaskListDataEntity>?) {
                if (page == 1) {
                    this@AbnormalListFragment.taskList.clear()
                }
                // The empty page appears only when nothing is listed at all; an empty page 3 after
                // 20 rows keeps them and only disables load-more.
                if (it.isNullOrEmpty()) {
                    if (this@AbnormalListFragment.taskList.isEmpty()) {
                        viewModel.loadPageLiveData.setValue(LoadPageDao(
                            EMPTY,
                            ResourceUtils.getString2(R.string.common_network_empty),
                            R.drawable.task_empty
                        ))
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh).setNoMoreData(true)
                } else {
                    viewModel.loadPageLiveData.setValue(LoadPageDao(SUCCESS))
                    this@AbnormalListFragment.taskList.addAll(it as MutableList<TaskListDataEntity>)
                }
                adapter?.notifyDataSetChanged()
            }
        })
        viewModel.message.observe(this, object : Observer<String?> {
            override fun onChanged(it: String?) {
                // Any message, whatever its text, ends both the refresh and the load-more
                // animation.
                requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh).finishRefresh().finishLoadMore()
            }
        })
        // CurrentListFragment posts and observes this same key too.
        AppLiveEventBus.getEvent("EVENT_TYPE_HOME_TASK_COUNT").observe(this, object : Observer<AppLiveEvent?> {
            override fun onChanged(t: AppLiveEvent?) {
                // Reset first so the tasks observer treats the reply as a fresh first page.
                page = 1
                viewModel.loadTasks(pageSize, page, 2)
            }
        })
    }

    /** The error page's retry: reloads from page 1 through the same event. */
    override fun onReload() {
        postTaskCountEvent()
    }

    override fun refreshData() {
        // Refresh, resume and pull-to-refresh all go through this one event rather than calling
        // loadTasks.
        postTaskCountEvent()
    }

    private fun postTaskCountEvent() {
        AppLiveEventBus.postEvent("EVENT_TYPE_HOME_TASK_COUNT",
            AppLiveEvent(0)
        )
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground reloads from page 1.
        postTaskCountEvent()
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
