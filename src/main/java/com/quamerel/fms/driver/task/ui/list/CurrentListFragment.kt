/*
 * Shows a paged, pull-to-refresh task list fetched with 1 as the last argument of loadTasks and
 * opens TaskDetailsActivity on a tap; unlike AbnormalListFragment it leaves the header badge color
 * as laid out. loadData creates the adapter, requests page 1 and registers the observers that fill
 * taskList, end the spinners and react to EVENT_TYPE_HOME_TASK_COUNT. Every reload path posts that
 * event rather than calling loadTasks, and its observer is the only place page returns to 1.
 */
package com.quamerel.fms.driver.task.ui.list

import android.content.Intent
import android.view.View
import android.widget.TextView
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
 * 当前任务
 */
class CurrentListFragment : BaseMvvmFragment<TaskFragmentCurrentBinding, CurrentListViewModel>() {

    /**
     * Shared by the adapter and the click handler, which reads it by position.
     */
    private val taskList = mutableListOf<TaskListDataEntity>()
    private var adapter: TaskCurrentAdapter? = null
    /**
     * Decides in the tasks observer whether a reply replaces the list (1) or extends it.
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
            ResourceUtils.getString2(R.string.task_currentTask)
        initLoadService(requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh))
    }

    override fun loadData() {
        // Emptied before a new adapter wraps it, so the first reply starts clean.
        taskList.clear()
        adapter = TaskCurrentAdapter(activity, taskList)
        mBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(object : XRvDataAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                val driverId = AccountManager.getInstance().entityId()
                // False whenever mainDriverId is null, even if entityId is also null.
                mainDriver = taskList[position].mainDriverId != null && taskList[position].mainDriverId == driverId
                startActivity(Intent(activity, TaskDetailsActivity::class.java)
                    .putExtra("taskId", taskList[position].taskId)
                    .putExtra("isMainDriver",mainDriver)
                )
            }
        })
        // Initial request with page still at its starting value of 1.
        viewModel.loadTasks(pageSize, page,1)
        requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout?) {
                // Lets load-more resume after an empty page had marked the end; the reload follows
                // through the event.
                requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh).setNoMoreData(false)
                postTaskCountEvent()
            }

            override fun onLoadMore(refreshlayout: RefreshLayout?) {
                // Pre-increment: requesting page 2 after the first 10 rows makes the observer
                // append rather than replace.
                page++
                viewModel.loadTasks(pageSize, page,1)
            }
        })
        viewModel.tasks.observe(this, object : Observer<List<TaskListDataEntity>?> {
            override fun onChanged(it: List<TaskListDataEntity>?) {
                // On a fresh load the old rows are dropped before adding or judging emptiness.
                if (page == 1) {
                    this@CurrentListFragment.taskList.clear()
                }
                // With page 1 and no rows the empty page is shown; a later empty page only ends
                // load-more.
                if (it.isNullOrEmpty()) {
                    if (this@CurrentListFragment.taskList.isEmpty()) {
                        viewModel.loadPageLiveData.setValue(LoadPageDao(
                            EMPTY,
                            ResourceUtils.getString2(R.string.common_network_empty),
                            R.drawable.task_empty
                        ))
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh).setNoMoreData(true)
                } else {
                    viewModel.loadPageLiveData.setValue(LoadPageDao(SUCCESS))
                    // Appended after any rows from earlier pages.
                    this@CurrentListFragment.taskList.addAll(it as MutableList<TaskListDataEntity>)
                }
                adapter?.notifyDataSetChanged()
            }
        })
        viewModel.message.observe(this, object : Observer<String?> {
            override fun onChanged(it: String?) {
                // Fires for any message and closes both refresh and load-more.
                requireView().findViewById<SmartRefreshLayout>(R.id.sm_refresh).finishRefresh().finishLoadMore()
            }
        })
        AppLiveEventBus.getEvent("EVENT_TYPE_HOME_TASK_COUNT").observe(this, object : Observer<AppLiveEvent?> {
            override fun onChanged(t: AppLiveEvent?) {
                // Restart paging so the reply replaces the list.
                page = 1
                viewModel.loadTasks(pageSize, page,1)
            }
        })
    }


    /** The error page's retry: reloads from page 1 through the same event. */
    override fun onReload() {
        postTaskCountEvent()
    }

    override fun refreshData() {
        postTaskCountEvent()
    }

    private fun postTaskCountEvent() {
        AppLiveEventBus.postEvent("EVENT_TYPE_HOME_TASK_COUNT",
            AppLiveEvent(0)
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page each time the fragment resumes.
        postTaskCountEvent()
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
