/*
 * Builds a task search form and hands the filled request to TaskSearchListActivity. Status choices
 * come from the view model's statusList into a dialog, and the pick is kept in statusValue. One
 * date popup serves both date rows, with dateSelectType deciding which row's text it writes, and
 * the plan/actual toggles set sendFilterType and endFilterType. The layout calls
 * SearchClickHandler, whose search() reads the keyword and both date ranges from the view model,
 * splits each range and puts it in the request fields chosen by the filter types. The dialog must
 * exist before initView's observer fires, and the popup must exist before a date row is clicked.
 */
package com.quamerel.fms.driver.task.ui.search

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding.BindingVariables
import com.quamerel.fms.driver.BR
import app.util2.DateUtils
import app.util2.ClickUtils
import f.d.a.b.d.j.dialog.DatePickerPopup
import f.d.a.b.d.j.dialog.DateRangeListener
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskSearchBtnReq
import com.quamerel.fms.driver.task.data.TaskStatusListEntity
import com.quamerel.fms.driver.task.databinding.TaskActivityTaskSearchBinding
import com.quamerel.fms.driver.task.utils.TaskStatusSelectDialog
import org.jetbrains.anko.intentFor
import java.util.Date

class TaskSearchActivity: BaseMvvmActivity<TaskActivityTaskSearchBinding, TaskSearchViewModel>() {

    /**
     * Assigned in lazyLoad; selectSendDate and selectEndDate call show on it, so a date row
     * clicked before lazyLoad has run would hit an uninitialised property.
     */
    private lateinit var calendarPopWindow: DatePickerPopup

    private lateinit var statusSelectDialog: TaskStatusSelectDialog

    /**
     * Null means no status filter; it becomes null again when the dialog reports a null entity.
     */
    private var statusValue: Int? = null
    // 1：发车日期，2：结束日期
    private var dateSelectType = 1
    // 1：计划时间，2：实际时间
    private var sendFilterType = 1
    /**
     * Same codes as sendFilterType but for the end row: 1 fills endTimeStart and endTimeEnd in
     * search(), 2 fills arriveTimeStart and arriveTimeEnd.
     */
    private var endFilterType = 1

    /**
     * A fresh request is filled on each search and then sent through the intent, so filters of an
     * earlier search (a cleared date, the other plan/actual field) do not carry over.
     */
    private var searchRequest = TaskSearchBtnReq()

    override fun initData() {
        // Created here rather than in lazyLoad because initView's statusList observer passes lists
        // into this dialog.
        statusSelectDialog = TaskStatusSelectDialog(this)
        statusSelectDialog.setOnStatusSelectedListener(object : TaskStatusSelectDialog.OnStatusSelectedListener{
            override fun onStatusSelected(entity: TaskStatusListEntity?) {
                findViewById<TextView>(R.id.task_status_tv).text = entity?.key
                statusValue = entity?.value ?: null
            }
        })
        // The loaded list arrives through statusList, which initView observes.
        mViewModel.loadStatus()
        // Both rows start on the plan option, matching the default value 1 of sendFilterType and
        // endFilterType.
        findViewById<TextView>(R.id.task_search_send_plan).isSelected = true
        findViewById<TextView>(R.id.task_search_end_plan).isSelected = true
    }

    fun hideSoftInput() {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null before the window's decor exists, in which case nothing is
        // hidden.
        window.peekDecorView()?.let {
            manager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun createViewModel(): TaskSearchViewModel {
        return obtainViewModel(TaskSearchViewModel::class.java)
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.task_activity_task_search)
            .setVariable(BR.viewModel, mViewModel)
            .setVariable(BR.clickHandler, SearchClickHandler())
    }

    @SuppressLint("SetTextI18n")
    override fun lazyLoad() {
        calendarPopWindow = DatePickerPopup(this@TaskSearchActivity, object : DateRangeListener {
            override fun onDateRangeSelected(before: Date, after: Date) {
                val smaller = DateUtils.formatDate(before, "yyyy-MM-dd")
                val bigger = DateUtils.formatDate(after, "yyyy-MM-dd")
                // dateSelectType was set by selectSendDate or selectEndDate just before the popup
                // opened, and any other value leaves both rows unchanged. The text uses the same
                // separator that search() splits on.
                when(dateSelectType) {
                    1 -> {
                        findViewById<TextView>(R.id.send_start_date).text = "$smaller 至 $bigger"
                    }
                    2 -> {
                        findViewById<TextView>(R.id.end_start_date).text = "$smaller 至 $bigger"
                    }
                }
            }
        })
    }

    override fun initView() {
        mViewModel.statusList.observe(
            this,
            { t ->
                if (t != null) {
                    // Null emissions are skipped, so the dialog keeps its last list.
                    statusSelectDialog.setStatusList(t)
                }
            })
    }

    inner class SearchClickHandler {
        /**
         * 根据任务名称、状态和时间搜索任务
         */
        fun search() {
            searchRequest = TaskSearchBtnReq()
            // Missing LiveData values become empty strings. An empty date range adds no time
            // filter, and an empty keyword is sent as an empty taskName.
            val searchKeyword: String = mViewModel.searchKeyword.value ?: ""
            searchRequest.taskName = searchKeyword
            val sendTime: String = mViewModel.sendDateRange.value ?: ""
            val endTime: String = mViewModel.endDateRange.value ?: ""
            // The list screen overwrites pageNo on every load but keeps this pageSize of 10.
            searchRequest.pageNo = 1
            searchRequest.pageSize = 10
            searchRequest.status = statusValue
            // Only one field pair per row is set. With sendFilterType 1, a range "A 至 B" becomes
            // startTimeStart "A 00:00:00" and startTimeEnd "B 23:59:59". With 2, the same values
            // go to departTimeStart and departTimeEnd.
            when (sendFilterType) {
                1 -> {
                    if (!TextUtils.isEmpty(sendTime)) {
                        val sendAry = sendTime.split("至")
                        searchRequest.startTimeStart = sendAry[0].trim() + " 00:00:00"
                        searchRequest.startTimeEnd = sendAry[1].trim() + " 23:59:59"
                    }
                }
                2 -> {
                    if (!TextUtils.isEmpty(sendTime)) {
                        val sendAry = sendTime.split("至")
                        searchRequest.departTimeStart = sendAry[0].trim() + " 00:00:00"
                        searchRequest.departTimeEnd = sendAry[1].trim() + " 23:59:59"
                    }
                }
            }
            // The end row is split the same way, so each side of the range gets the start-of-day
            // or end-of-day suffix before going into the pair picked by endFilterType.
            when (endFilterType) {
                1 -> {
                    if (!TextUtils.isEmpty(endTime)) {
                        val endAry = endTime.split("至")
                        searchRequest.endTimeStart = endAry[0].trim() + " 00:00:00"
                        searchRequest.endTimeEnd = endAry[1].trim() + " 23:59:59"
                    }
                }
                2 -> {
                    if (!TextUtils.isEmpty(endTime)) {
                        val endAry = endTime.split("至")
                        searchRequest.arriveTimeStart = endAry[0].trim() + " 00:00:00"
                        searchRequest.arriveTimeEnd = endAry[1].trim() + " 23:59:59"
                    }
                }
            }
            // The request is rebuilt on every tap, but the list screen opens only when
            // ClickUtils.isIntervalElapsed() returns true. The extra key must match the one
            // TaskSearchListActivity.handleArguments reads.
            if (ClickUtils.isIntervalElapsed()) {
                startActivity(intentFor<TaskSearchListActivity>("TASK_INTENT_KEY_SEARCH" to searchRequest))
            }
        }

        /**
         * 选择日期
         */
        fun selectSendDate() {
            hideSoftInput()
            // Set before show because the popup's single listener reads dateSelectType when a
            // range is picked.
            this@TaskSearchActivity.dateSelectType = 1
            calendarPopWindow.show(findViewById<RelativeLayout>(R.id.date_select_send))
        }

        fun selectEndDate() {
            hideSoftInput()
            this@TaskSearchActivity.dateSelectType = 2
            calendarPopWindow.show(findViewById<RelativeLayout>(R.id.date_select_end))
        }

        /**
         * 显示任务状态选择对话框
         */
        fun showStatusDialog() {
            // The dialog shows whatever list the statusList observer last passed in, and a choice
            // updates task_status_tv and statusValue.
            statusSelectDialog.show()
        }

        fun selectSendPlan() {
            this@TaskSearchActivity.sendFilterType = 1
            // Plan and actual are set as a pair so the highlighted option matches sendFilterType.
            findViewById<TextView>(R.id.task_search_send_plan).setSelected(true)
            findViewById<TextView>(R.id.task_search_send_actual).setSelected(false)
        }

        fun selectSendActual() {
            this@TaskSearchActivity.sendFilterType = 2
            findViewById<TextView>(R.id.task_search_send_plan).setSelected(false)
            findViewById<TextView>(R.id.task_search_send_actual).setSelected(true)
        }

        fun selectEndPlan() {
            this@TaskSearchActivity.endFilterType = 1
            findViewById<TextView>(R.id.task_search_end_plan).setSelected(true)
            findViewById<TextView>(R.id.task_search_end_actual).setSelected(false)
        }

        fun selectEndActual() {
            this@TaskSearchActivity.endFilterType = 2
            findViewById<TextView>(R.id.task_search_end_plan).setSelected(false)
            findViewById<TextView>(R.id.task_search_end_actual).setSelected(true)
        }
    }
}
