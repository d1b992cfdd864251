/*
 * Shows a date-filtered, paged list of task notifications: NewestTaskViewModel loads pages and
 * TaskAdapter shows them inside a SmartRefreshLayout. Pull-to-refresh resets pageIndex to 1 and
 * load-more increments it, and the taskPage observer reads pageIndex to decide whether to replace
 * or append. Preset ranges from TimeSelectPopup and custom ranges from DatePickerPopup both
 * overwrite startDate/endDate and then call autoRefresh. Clicking a task opens TaskMsgActivity and
 * records click state, which onResume uses on return to call loadTaskDetail. The resulting
 * taskDetail emission and the two bus events all refresh the list again.
 */
package com.quamerel.fms.driver.notify.ui.list

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BindingVariables
import app.util.ResourceUtils
import com.quamerel.fms.driver.BR
import app.event.AppLiveEventBus
import app.util2.ClickUtils
import app.util2.NumberTextFormatter
import f.d.a.b.d.j.dialog.DatePickerPopup
import f.d.a.b.d.j.dialog.DateRangeListener
import f.d.a.b.d.j.time.TimeSelectPopup
import com.quamerel.fms.base.data.LoadPageDao
import com.quamerel.fms.base.network.response.ERROR
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.base.ui.adapter.XRvPureAdapter
import com.quamerel.fms.base.ui.fragment.BaseMvvmFragment
import com.quamerel.fms.driver.notify.R
import com.quamerel.fms.driver.notify.bridge.state.NewestTaskViewModel
import com.quamerel.fms.driver.notify.databinding.NotifyFragmentTaskBinding
import com.quamerel.fms.driver.notify.ui.activity.TaskMsgActivity
import com.quamerel.fms.driver.notify.ui.adapter.TaskAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Date

class TaskFragment : BaseMvvmFragment<NotifyFragmentTaskBinding, NewestTaskViewModel>() {
    private lateinit var mAdapter: TaskAdapter

    /**
     * The page number is 1-based and is read when each result arrives, so it must match the
     * request that produced that result.
     */
    private var pageIndex: Int = 1

    private var pageSize: Int = 20

    /**
     * Both bounds use the "yyyy-MM-dd HH:mm:ss" shape, are set in loadData, are overwritten by
     * either popup, and are sent with every loadTaskPage call.
     */
    private var startDate = ""

    private var endDate = ""

    private lateinit var calendarPopWindow: DatePickerPopup

    /**
     * Set to true only when the clicked item has isUnread == 1, so onResume reloads detail only
     * for items that were unread.
     */
    private var clickPending = false

    /**
     * Set on every click and cleared by onResume only when clickPending is also true; otherwise it
     * and taskId keep their values until the next click overwrites them.
     */
    private var readPending = false

    private var taskId: Int = 0

    override fun getViewConfig(): BindingVariables {
        return BindingVariables(R.layout.notify_fragment_task).setVariable(BR.viewModel, viewModel)
    }

    override fun onPrepare() {
        val loadSir = requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_task_layout)
        initLoadService(loadSir)
    }

    override fun refreshData() {
        // The view can be null before it is created or after it is destroyed, so this checks it
        // before calling autoRefresh, which shows the refresh header and calls onRefresh.
        if(view?.findViewById<SmartRefreshLayout>(R.id.sr_notify_task_layout) != null){
            requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_task_layout).autoRefresh()
        }
    }

    override fun onReload() {
        super.onReload()
        // Returns to the first page and loads it directly, with no refresh animation.
        pageIndex = 1
        viewModel.loadTaskPage(startDate, endDate, pageIndex, pageSize, false)
    }

    private fun observeEvents() {
        // Both events only call autoRefresh, which sends the list back to page 1 through
        // onRefresh.
        AppLiveEventBus.getEvent("EVENT_TYPE_NOTIFY_READ").observe(this,
            Observer {
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_task_layout).autoRefresh()
            })

        AppLiveEventBus.getEvent("EVENT_TYPE_NOTIFY_NEWEST_TASK_REFRESH")
            .observe(this,
                Observer {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_task_layout).autoRefresh()
                })

    }

    override fun onResume() {
        super.onResume()

        // Example: an unread item with taskId 42 is clicked, which sets both flags and taskId to
        // 42. On return, loadTaskDetail(42) runs, the taskDetail observer refreshes the list, and
        // all three fields are reset.
        if (clickPending) {
            if (readPending) {
                if (0 != taskId) {
                    viewModel.loadTaskDetail(taskId)
                }
                readPending = false
                taskId = 0
            }
            clickPending = false
        }
    }

    override fun loadData() {
        observeEvents()
        mAdapter = TaskAdapter()

        // The adapter is attached before any observer can deliver data into it.
        mBinding.taskList.adapter = mAdapter

        // The dates must be set before the first loadTaskPage below. The literal times in each
        // pattern pin the range to the start of the first day and the end of today.
        startDate = NumberTextFormatter.sevenDaysAgoWithPattern("yyyy-MM-dd 00:00:00")
        endDate = NumberTextFormatter.formatDate(Date(), "yyyy-MM-dd 23:59:59")

        // This is null if the fragment has no activity, in which case the time-layout click below
        // shows no popup.
        val textArray = activity?.resources?.getStringArray(R.array.common_recentdate_dialog_textarray)

        val timePopupWindow = TimeSelectPopup(requireActivity())

        calendarPopWindow = DatePickerPopup(
            requireActivity(),
            object : DateRangeListener {
                // The first date becomes the start of its day and the second the end of its day,
                // and autoRefresh then reloads from page 1.
                override fun onDateRangeSelected(before: Date, after: Date) {
                    this@TaskFragment.startDate =
                        NumberTextFormatter.formatByPattern(before, "yyyy-MM-dd 00:00:00")
                    this@TaskFragment.endDate = NumberTextFormatter.formatByPattern(after, "yyyy-MM-dd 23:59:59")
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_task_layout).autoRefresh()
                }

            }
        )


        viewModel.loadTaskPage(startDate, endDate, pageIndex, pageSize, false)

        requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_task_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                pageIndex = 1
                viewModel.loadTaskPage(startDate, endDate, pageIndex, pageSize, false)
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // Incremented before the request, so the observer sees the new page number when
                // that page arrives.
                pageIndex++
                viewModel.loadTaskPage(startDate, endDate, pageIndex, pageSize, false)
            }
        })


        viewModel.taskPage.observe(this) { resource ->
            if (resource.isNotEmpty()) {
                viewModel.loadPageLiveData.value = LoadPageDao(SUCCESS)
                // A non-empty first page replaces the list and clears any earlier no-more-data
                // state.
                if (pageIndex == 1) {
                    mAdapter.replaceData(resource)
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_task_layout).setNoMoreData(false)
                } else {
                    mAdapter.addData(resource)
                }

            } else {
                // An empty first page clears the list and sends the empty page state. An empty
                // later page, for example page 3, only marks no more data.
                if (pageIndex == 1) {
                    //show empty
                    mAdapter.replaceData(resource)
                    viewModel.loadPageLiveData.value = LoadPageDao(
                        ERROR,
                        ResourceUtils.getString2(R.string.common_network_empty),
                        R.drawable.notify_list_no_data
                    )
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_task_layout).setNoMoreData(true)
                }
            }

        }

        viewModel.taskDetail.observe(this) {
            requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_task_layout).autoRefresh()
        }

        // Each error message turns the page into an error state that shows the same no-data image.
        viewModel.errorMessage.observe(this) { resource ->
            viewModel.loadPageLiveData.value =
                LoadPageDao(ERROR, resource, R.drawable.notify_list_no_data)
        }

        viewModel.completed.observe(this){
            // Ends both the refresh and the load-more animations, whichever one started the
            // request.
            requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_task_layout).finishRefresh().finishLoadMore()
        }


        mAdapter.setOnItemClickListener(object : XRvPureAdapter.OnItemClickListener {
            override fun onItemClick(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
                // The click is handled only when ClickUtils.isIntervalElapsed returns true, so
                // repeated clicks in quick succession are ignored.
                if (ClickUtils.isIntervalElapsed()) {

                    val taskEventVo = mAdapter.getTasks()[position].pushMessageRecordVo?.taskEventVo
                    readPending = true
                    when (mAdapter.getTasks()[position].isUnread) {
                        0 -> {
                            clickPending = false
                        }
                        1 -> {
                            clickPending = true
                        }
                    }
                    // Requires the item to have pushMessageRecordVo, taskEventVo and taskId; if
                    // any is null, the !! throws a NullPointerException. After this line
                    // taskEventVo is smart-cast to non-null for the intent extras below.
                    taskId = taskEventVo?.taskId!!

                    val intent = Intent(activity, TaskMsgActivity::class.java)
                    intent.putExtra("NOTIFY_INTENT_TASK_NAME", taskEventVo.taskName)
                    intent.putExtra("TASK_INTENT_KEY_ID", taskId)
                    startActivity(intent)
                }
            }
        })

        timePopupWindow.setOnItemClickListener(object : TimeSelectPopup.TimeSelectListener {
            override fun onTimeSelected(
                isCustom: Boolean,
                contentText: String,
                startTime: String,
                endTime: String
            ) {
                // The custom choice only relabels the time text and opens the calendar; the dates
                // change later, in onDateRangeSelected.
                if (isCustom) {
                    requireView().findViewById<TextView>(R.id.tv_notify_task_time).text =
                        ResourceUtils.getString2(
                            R.string.common_select_time_custom
                        )
                    calendarPopWindow.show(requireView().findViewById<RelativeLayout>(R.id.ll_notify_task_layout))

                } else if (!isCustom) {
                    // Preset choices supply ready-formatted bounds, which are used as given.
                    this@TaskFragment.startDate = startTime
                    this@TaskFragment.endDate = endTime
                    requireView().findViewById<TextView>(R.id.tv_notify_task_time).text =
                        contentText
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_notify_task_layout).autoRefresh()
                }
            }

            override fun onDismiss() {
                // Turns the arrow back down whenever the popup closes, matching the up arrow set
                // when it opens.
                requireView().findViewById<ImageView>(R.id.iv_notify_task_arrow)
                    .setImageResource(R.drawable.common_icon_arrow_down)
            }

        })
        val timeTextArray = textArray
        requireView().findViewById<RelativeLayout>(R.id.ll_notify_task_layout).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                requireView().findViewById<ImageView>(R.id.iv_notify_task_arrow)
                    .setImageResource(R.drawable.common_icon_arrow_up)
                if (timeTextArray != null) {
                    // Builds a fresh mutable copy of the string array on each click before passing
                    // it to the popup.
                    val dataList = timeTextArray.toMutableList()
                    timePopupWindow.showPopup(dataList,requireView().findViewById<RelativeLayout>(R.id.ll_notify_task_layout))
                }
            }

        })
    }

    /**
     * Returns true, which tells BaseMvvmFragment to treat this fragment as lazily loaded.
     */
    override fun isLazyLoad(): Boolean{
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun createViewModel(): NewestTaskViewModel {

        return getFragmentViewModel(NewestTaskViewModel::class.java)
    }

}
