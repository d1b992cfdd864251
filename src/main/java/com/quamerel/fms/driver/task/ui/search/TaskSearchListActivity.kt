/*
 * Shows the paged results of a task search passed in through the intent. handleArguments takes the
 * request, and loadPage stamps a page number on it and asks the view model to search. The taskList
 * observer clears the shared list when pageNo is 1, appends results, and sets the page state and
 * the no-more-data flag. Pull to refresh resets pageNo to 1, load-more increments it, and the
 * searchMessage observer ends both indicators. A tap opens one of two detail screens depending on
 * the task's status and passes whether the current user is the task's main driver.
 */
package com.quamerel.fms.driver.task.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BindingVariables
import app.util.ResourceUtils
import com.quamerel.fms.driver.BR
import com.quamerel.fms.base.data.LoadPageDao
import com.quamerel.fms.base.network.response.EMPTY
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.base.ui.adapter.XRvDataAdapter
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskListDataEntity
import com.quamerel.fms.driver.task.data.TaskSearchBtnReq
import com.quamerel.fms.driver.task.databinding.TaskActivitySearchListBinding
import com.quamerel.fms.driver.task.ui.adapter.TaskCurrentAdapter
import com.quamerel.fms.driver.task.ui.detail.TaskDetailsActivity
import com.quamerel.fms.driver.task.ui.detail.TaskHistoryDetailsActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class TaskSearchListActivity: BaseMvvmActivity<TaskActivitySearchListBinding, TaskSearchListViewModel>() {

    /**
     * Null when the extra is missing or is not a TaskSearchBtnReq; loadPage then sends nothing.
     */
    private var searchRequest: TaskSearchBtnReq? = null

    private var adapter: TaskCurrentAdapter? = null
    /**
     * The same list instance is given to the adapter, so the observer changes it in place and then
     * notifies the adapter.
     */
    private val taskList: ArrayList<TaskListDataEntity> = ArrayList()

    /**
     * Read by the taskList observer to decide whether to clear old results, so it must be set
     * before the matching request is sent.
     */
    private var pageNo = 1

    // 当前用户是否为所点任务的主驾驶
    private var mainDriver = true

    override fun reloadData() {
        super.reloadData()
        // Resetting to 1 makes the observer replace, rather than append to, the shown results.
        pageNo = 1
        loadPage(1)
    }

    private fun loadPage(pageNo: Int) {
        // The page number is written into the shared request, which keeps the filters and pageSize
        // from the search screen; the parameter shadows the field.
        searchRequest?.let {
            it.pageNo = pageNo
        }
        searchRequest?.let {
            mViewModel.searchTasks(it)
        }
    }

    override fun createViewModel(): TaskSearchListViewModel {
        return obtainViewModel(TaskSearchListViewModel::class.java)
    }

    override fun handleArguments(bundle: Bundle) {
        val serializable = bundle.getSerializable("TASK_INTENT_KEY_SEARCH")
        searchRequest = serializable as? TaskSearchBtnReq
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.task_activity_search_list)
            .setVariable(BR.viewModel, mViewModel)
    }

    override fun lazyLoad() {
        openPageManager(findViewById<SmartRefreshLayout>(R.id.sm_refresh))
        adapter = TaskCurrentAdapter(this, taskList)
        mBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(object : XRvDataAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // Skips taps while the list holds no items.
                if (taskList.size > 0) {
                    val entityId = AccountManager.getInstance().entityId()
                    // Compares the task's mainDriverId with the logged-in account's entityId; the
                    // result is stored in the field and passed to the detail screen.
                    mainDriver = taskList[position].mainDriverId == entityId

                    // Statuses 50, -1 and -2 open TaskHistoryDetailsActivity, and any other status
                    // opens TaskDetailsActivity, with the same two extras.
                    if (taskList[position].status == 50 || taskList[position].status == -1 || taskList[position].status == -2) {
                        startActivity(
                            Intent(this@TaskSearchListActivity, TaskHistoryDetailsActivity::class.java)
                                .putExtra("taskId", taskList[position].taskId)
                                .putExtra("isMainDriver", mainDriver)
                        )
                    } else {
                        startActivity(
                            Intent(this@TaskSearchListActivity, TaskDetailsActivity::class.java)
                                .putExtra("taskId", taskList[position].taskId)
                                .putExtra("isMainDriver", mainDriver)
                        )
                    }
                }
            }
        })
        // The first load uses pageNo, which is still 1 here.
        loadPage(pageNo)

        findViewById<SmartRefreshLayout>(R.id.sm_refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Re-enables load-more, which the observer turns off when a page comes back empty
                // or null.
                findViewById<SmartRefreshLayout>(R.id.sm_refresh).setNoMoreData(false)
                pageNo = 1
                this@TaskSearchListActivity.loadPage(pageNo)
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // Incremented before the request so the observer, seeing pageNo above 1, appends
                // instead of clearing. For example, the third load-more sends pageNo 4.
                pageNo++
                this@TaskSearchListActivity.loadPage(pageNo)
            }
        })
    }

    override fun initView() {
        mViewModel.taskList.observe(this,
            { t ->
                if (pageNo == 1) {
                    taskList.clear()
                }

                t?.let {
                    // A non-empty page is appended and marks the page SUCCESS. An empty page shows
                    // the empty state only when no earlier items remain, so an empty page 3 after
                    // 20 items keeps those items and just stops further load-more.
                    if (it.isNotEmpty()) {
                        mViewModel.loadPageLiveData.value = LoadPageDao(SUCCESS)
                        taskList.addAll(it)
                    } else {
                        if (taskList.size <= 0) {
                            mViewModel.loadPageLiveData.value =
                                LoadPageDao(
                                    EMPTY,
                                    ResourceUtils.getString2(
                                        R.string.common_network_empty
                                    ),
                                    R.drawable.task_empty_search
                                )
                        }
                        findViewById<SmartRefreshLayout>(R.id.sm_refresh).setNoMoreData(true)
                    }
                } ?: kotlin.run {
                    // A null result is handled like an empty page.
                    if (taskList.size <= 0) {
                        mViewModel.loadPageLiveData.value =
                            LoadPageDao(
                                EMPTY,
                                ResourceUtils.getString2(
                                    R.string.common_network_empty
                                ),
                                R.drawable.task_empty_search
                            )
                    }
                    findViewById<SmartRefreshLayout>(R.id.sm_refresh).setNoMoreData(true)
                }
                // Runs for every emission, including after a page-1 clear that brings no new
                // items.
                adapter?.notifyDataSetChanged()
            })

        mViewModel.searchMessage.observe(this, {
            // Ends both the refresh and load-more animations whenever a message arrives, whatever
            // it contains.
            findViewById<SmartRefreshLayout>(R.id.sm_refresh).finishRefresh().finishLoadMore()
        })
    }
}
