/*
 * Shows one task's push messages in a pull-to-refresh list; the task id and name arrive as intent
 * extras. Loading goes through the view model's loadNewestByTask. Observers either fill the
 * adapter or switch the page state between success and error. Tapping an item view tagged 1 loads
 * that message's detail. Tapping a view tagged 2 opens the task detail page and remembers the
 * message so it can be loaded when this screen resumes. Every detail result triggers a refresh,
 * which reloads the list.
 */
package com.quamerel.fms.driver.notify.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BindingVariables
import com.quamerel.fms.driver.BR
import app.notify.navigation.TaskNavigator
import app.util.ResourceUtils
import com.quamerel.fms.base.data.LoadPageDao
import com.quamerel.fms.base.network.response.ERROR
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.base.ui.adapter.XRvPureAdapter
import com.quamerel.fms.driver.notify.R
import com.quamerel.fms.driver.notify.bridge.state.NewestTaskViewModel
import com.quamerel.fms.driver.notify.data.NewestEntity
import com.quamerel.fms.driver.notify.data.const_.IntentConst
import com.quamerel.fms.driver.notify.databinding.NotifyActivityTaskMsgBinding
import com.quamerel.fms.driver.notify.ui.adapter.NewestAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class TaskMsgActivity : BaseMvvmActivity<NotifyActivityTaskMsgBinding, NewestTaskViewModel>() {

    private lateinit var mAdapter: NewestAdapter
    private var taskId = 0
    private var taskName: String? = ""
    /**
     * True only after a tag-2 click on a message whose readStatus was 0; onResume acts only while
     * this is true.
     */
    private var pendingRefresh = false
    private var pushMessageId = 0
    /**
     * Set on every tag-2 click. This flag and pushMessageId are cleared only inside onResume's
     * pendingRefresh branch, so after opening a read message they stay set until an unread one is
     * opened.
     */
    private var pendingRead = false
    private val entityList: MutableList<NewestEntity> = ArrayList()
    /**
     * Reloads with the current taskId, which is still 0 before lazyLoad has read the extras.
     */
    override fun reloadData() {
        super.reloadData()
        viewModel.loadNewestByTask(taskId, false)
    }

    override fun createViewModel(): NewestTaskViewModel {
        return obtainViewModel(NewestTaskViewModel::class.java)
    }

    /**
     * Runs when returning from task detail. For a remembered unread message with a nonzero id, it
     * loads the detail, whose observer then refreshes the list. Resetting the flags makes this
     * happen only once per click.
     */
    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            if (pendingRead) {
                if (pushMessageId != 0) {
                    viewModel.loadDetail(pushMessageId)
                }
                pendingRead = false
                pushMessageId = 0
            }
            pendingRefresh = false
        }
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.notify_activity_task_msg)
            .setVariable(BR.vm, viewModel)
    }


    override fun lazyLoad() {
        // A missing id extra gives 0, and a missing name gives a null title.
        taskId = intent.getIntExtra(IntentConst.NOTIFY_INTENT_KEY_ID, 0)
        taskName = intent.getStringExtra(IntentConst.NOTIFY_INTENT_TASK_NAME)
        mBinding.headerBar.setTitleText(taskName)
        openPageManager(mBinding.smartRefreshLayout)
        // Only pull-to-refresh is offered; the task's messages come from one load call.
        mBinding.smartRefreshLayout.setEnableLoadMore(false)
        viewModel.loadNewestByTask(taskId, false)
        // The adapter is created after the first load request. Results still reach it because the
        // observers below are LiveData observers, and LiveData delivers the value to them once the
        // activity is active.
        mAdapter = NewestAdapter(this)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.loadNewestByTask(taskId, false)
            }
        })

        viewModel.newestByTask.observe(this, object : Observer<List<NewestEntity>> {

            override fun onChanged(it: List<NewestEntity>) {
                // First marks the page loaded; an empty list then replaces this with the
                // empty-data error page.
                viewModel.loadPageLiveData.value = LoadPageDao(SUCCESS)
                if (it.isNotEmpty()) {
                    // Copies each item's readStatus into moreStatus before the adapter shows it.
                    it.forEach {
                        it.moreStatus = it.readStatus
                    }

                    mAdapter.replaceData(it)
                } else {
                    viewModel.loadPageLiveData.value = LoadPageDao(
                        ERROR,
                        ResourceUtils.getString2 (R.string.common_network_empty),
                        R.drawable.notify_list_no_data
                    )
                }
            }
        })

        viewModel.detail.observe(this, object : Observer<Any?> {
            override fun onChanged(it: Any?) {
                // Any detail result, null included, starts a refresh; the refresh listener reloads
                // this task's list so read states update.
                mBinding.smartRefreshLayout.autoRefresh()
            }
        })

        mAdapter.setOnItemClickListener(object : XRvPureAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, viewHolder: RecyclerView.ViewHolder?, pos: Int) {

                if (view != null) {
                    // Tags are compared as boxed Ints: 1 loads the detail, 2 opens the task, and
                    // any other tag does nothing. A null pushMessageId makes !! throw.
                    if (view.tag == 1) {
                        viewModel.loadDetail(
                            (mAdapter.dataList[pos] as NewestEntity).pushMessageId!!
                        )
                    } else if (view.tag == 2) { //跳转任务详情 记录点击列表的id,带出去再返回时刷新
                        // readStatus 0 turns on the refresh for the return and 1 turns it off; any
                        // other value keeps the previous setting.
                        if ((mAdapter.dataList[pos] as NewestEntity).readStatus == 0) {
                            pendingRefresh = true
                        } else if ((mAdapter.dataList[pos] as NewestEntity).readStatus == 1) {
                            pendingRefresh = false
                        }
                        pushMessageId = (mAdapter.dataList[pos] as NewestEntity).pushMessageId!!
                        pendingRead = true

                        TaskNavigator().navigateToTaskDetail(this@TaskMsgActivity,
                            (mAdapter.dataList[pos] as NewestEntity).taskEventVo)
                    }
                }
            }
        })




        viewModel.errorMessage.observe(this, object : Observer<String?> {
            override fun onChanged(it: String?) {
                // Every error message, null included, switches the page to the error state with
                // the no-data image.
                viewModel.loadPageLiveData.value = LoadPageDao(
                    ERROR,
                    it,
                    R.drawable.notify_list_no_data
                )
            }
        })
        viewModel.completed.observe(this, object : Observer<Boolean?> {
            override fun onChanged(it: Boolean?) {
                // Any completion value, true, false or null, ends both the refresh and the
                // load-more animations.
                mBinding.smartRefreshLayout.finishRefresh().finishLoadMore()
            }

        })
    }

}
