/*
 * Shows a paged list of newest task messages inside a SmartRefreshLayout, backed by
 * NewestTaskViewModel. loadData sets up everything: the event-bus observers, the adapter, the
 * refresh and load-more listener, and the observers on the ViewModel's data. The shared pageNum
 * field tells the newestPage observer whether to replace the list or append to it, so pageNum is
 * always updated before a page is requested. Opening an unread item's task detail stores its
 * message id, and onResume calls loadDetail on return. A detail result then triggers a refresh so
 * the list shows the new read state.
 */
package com.quamerel.fms.driver.notify.ui.list

import androidx.lifecycle.Observer
import app.databinding.BindingVariables
import app.util.ResourceUtils
import app.event.AppLiveEvent
import app.event.AppLiveEventBus
import com.quamerel.fms.driver.BR
import app.notify.navigation.TaskNavigator
import com.quamerel.fms.base.data.LoadPageDao
import com.quamerel.fms.base.network.response.ERROR
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.base.ui.fragment.BaseMvvmFragment
import com.quamerel.fms.driver.notify.R
import com.quamerel.fms.driver.notify.bridge.state.NewestTaskViewModel
import com.quamerel.fms.driver.notify.databinding.NotifyFragmentNewestBinding
import com.quamerel.fms.driver.notify.ui.adapter.NewestAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Description: 最新任务--NewestFragment
 */
class NewestFragment :
    BaseMvvmFragment<NotifyFragmentNewestBinding, NewestTaskViewModel>() {

    /**
     * Assigned in loadData, which also sets the item click listener on it, so nothing may use it
     * before loadData runs.
     */
    private lateinit var adapter: NewestAdapter

    // 待标记已读的推送消息id
    private var pendingMessageId: Int = 0

    // 是否有待标记已读的消息
    private var hasPendingRead: Boolean = false

    // 从任务详情返回后，在onResume中标记已读
    private var markReadOnResume: Boolean = false

    /**
     * Read by the newestPage observer: a value of 1 replaces the list and any other value appends
     * to it.
     */
    private var pageNum = 1

    private var pageSize = 20

    /**
     * Starts again from the first page, so the observer replaces the list instead of appending to
     * it.
     */
    override fun onReload() {
        super.onReload()
        pageNum = 1
        viewModel.loadNewestPage(pageNum, pageSize, false)
    }

    /**
     * 监听事件处理
     */
    private fun observeEvents() {
        // 通知刷新
        AppLiveEventBus.getEvent("EVENT_TYPE_NOTIFY_READ").observe(this, Observer<AppLiveEvent> {
            // autoRefresh runs the layout's onRefresh callback, which reloads from page 1.
            requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_newest_layout).autoRefresh()
        })

        AppLiveEventBus.getEvent("EVENT_TYPE_NOTIFY_NEWEST_TASK_REFRESH").observe(this, Observer<AppLiveEvent> {
            requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_newest_layout).autoRefresh()
        })
    }

    override fun createViewModel() = getFragmentViewModel(NewestTaskViewModel::class.java)

    override fun getViewConfig() =
        BindingVariables(R.layout.notify_fragment_newest).setVariable(BR.vm, viewModel)

    /**
     * The adapter must exist before the observers below can deliver data into it.
     */
    override fun loadData() {
        observeEvents()
        adapter = NewestAdapter(activity)
        mBinding.recyclerView.adapter = adapter
        viewModel.loadNewestPage(pageNum, pageSize, false)
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_newest_layout).setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    viewModel.loadNewestPage(pageNum, pageSize, false)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Incremented before the request, so the result is appended. For example,
                    // after a first page of 20 items, this requests page 2.
                    pageNum++
                    viewModel.loadNewestPage(pageNum, pageSize, false)
                }
            }
        )
        viewModel.newestPage.observe(this, Observer {
            if (it.isNotEmpty()) {
                viewModel.loadPageLiveData.value = LoadPageDao(SUCCESS)
                for (entity in it) {
                    // Copies readStatus into moreStatus for each item before the adapter receives
                    // it.
                    entity.moreStatus = entity.readStatus
                }
                // Clearing the no-more-data flag lets load-more work again after an earlier page
                // reported the end.
                if (pageNum == 1) {
                    adapter.replaceData(it)
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_newest_layout)
                        .setNoMoreData(false)
                } else adapter.addData(it)
            } else {
                // An empty first page clears the list and shows the empty-data state.
                if (pageNum == 1) {
                    adapter.replaceData(it)
                    viewModel.loadPageLiveData.value = LoadPageDao(
                        ERROR,
                        ResourceUtils.getString2(R.string.common_network_empty),
                        R.drawable.notify_list_no_data
                    )
                } else {
                    // An empty later page only marks the end of paging and keeps the items already
                    // shown.
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_newest_layout)
                        .setNoMoreData(true)// 显示分页加载全部完成，但数据刷新还是会显示
                }
            }
        })
        // A detail result refreshes the list so the item's read state is updated.
        viewModel.detail.observe(this,
            Observer {
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_newest_layout).autoRefresh()
            })

        adapter.setOnItemClickListener { view, holder, position ->
            when (view?.tag) {
                1 -> {
                    // Tag 1 calls loadDetail for the item right away. The !! throws if
                    // pushMessageId is null.
                    viewModel.loadDetail(adapter.dataList[position].pushMessageId!!)
                }
                2 -> {
                    // 跳转任务详情
                    // 重置标记已读相关状态
                    val readStatus = adapter.dataList[position].readStatus;
                    // Status 0 (unread) marks the item as read on return and status 1 skips it. A
                    // null or other value leaves markReadOnResume as it was.
                    if(null != readStatus) when(readStatus) {
                        0 -> {
                            markReadOnResume = true
                        }
                        1 -> {
                            markReadOnResume = false
                        }
                    }
                    pendingMessageId = adapter.dataList[position].pushMessageId!!
                    hasPendingRead = true

                    TaskNavigator().navigateToTaskDetail(
                        requireActivity(),
                        adapter.dataList[position].taskEventVo
                    )
                }
            }
        }
        // Any error message is shown through the page-state LiveData with the empty-data image.
        viewModel.errorMessage.observe(this, Observer {
            viewModel.loadPageLiveData.value = LoadPageDao(ERROR, it, R.drawable.notify_list_no_data)
        })

        // Stops both the refresh and the load-more animation, whichever one is running.
        viewModel.completed.observe(this, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_newest_layout).finishRefresh().finishLoadMore()
        })
    }

    /**
     * Runs initLoadService on the refresh layout with requireView, so it needs the view to exist.
     */
    override fun onPrepare() {
        val refreshLayout =  requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_newest_layout)
        initLoadService(refreshLayout)
    }

    /**
     * For example, after opening unread item 42, the return calls loadDetail(42), then clears the
     * pending state so the next resume does nothing. An id of 0 means nothing is pending.
     */
    override fun onResume() {
        super.onResume()
        /**
         *  仅在从任务详情跳转返回时才执行已读标记
         */
        if (markReadOnResume) {
            if (hasPendingRead) {
                if (pendingMessageId != 0) {
                    viewModel.loadDetail(pendingMessageId)
                }
                hasPendingRead = false
                pendingMessageId = 0
            }
            markReadOnResume = false
        }
    }

    override fun refreshData() {
        // Checking view for null first keeps requireView from throwing when this runs without a
        // view.
        if (view?.findViewById<SmartRefreshLayout>(R.id.sr_notify_newest_layout) != null) requireView().findViewById<SmartRefreshLayout>(
            R.id.sr_notify_newest_layout
        ).autoRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
