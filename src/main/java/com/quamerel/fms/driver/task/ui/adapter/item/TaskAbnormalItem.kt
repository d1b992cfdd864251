/*
 * Row delegate for list tasks in an abnormal state. It claims items whose status is 1001, 1002,
 * 1003 or 2 and binds them into the same layout used for current tasks. Binding always sets a
 * fixed abnormal status label and colour, fills the route, plate and location, and picks the
 * abnormal text from the status. It then hides the planned-time line and shows the abnormal line,
 * so a view recycled from another row always ends in this state.
 */
package com.quamerel.fms.driver.task.ui.adapter.item

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.AdapterDelegate
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskListDataEntity
import app.ext.stringOrDefault

class TaskAbnormalItem(private val context: Context) : AdapterDelegate<TaskListDataEntity> {


    override val layoutId: Int
        get() = R.layout.task_item_current

    @SuppressLint("SetTextI18n")
    override fun convert(holder: XRvViewHolder?, t: TaskListDataEntity?, position: Int) {
        val taskStatus = holder?.getView(R.id.task_status) as TextView?
        val taskRoute = holder?.getView(R.id.task_route) as TextView?
        val taskAbnormalEndTime =
            holder?.getView(R.id.task_abnormal_end_time) as TextView?
        val taskCarCode = holder?.getView(R.id.task_car_code) as TextView?
        val taskPosition = holder?.getView(R.id.task_position) as TextView?
        val carJumpPlanTime = holder?.getView(R.id.task_end_time) as TextView?
        taskStatus?.text = "任务异常"
        taskRoute?.text = t?.taskName
        // The plate view is hidden when lpn is empty, so a recycled row never keeps an old plate
        // on screen.
        if (t?.lpn.stringOrDefault().isNotEmpty()) {
            taskCarCode?.text = t?.lpn
            taskCarCode?.visibility = View.VISIBLE
        } else {
            taskCarCode?.visibility = View.GONE
        }
        // A serviceStatus of 0 shows a dash instead of a location. Any other value, null included,
        // shows the real-time location, or the no-location text when that is empty.
        when (t?.serviceStatus) {
            0 -> taskPosition?.text = "--"
            else -> {
                if (t?.realTimeLocation.stringOrDefault().isEmpty()) {
                    taskPosition?.text =
                        context.resources.getString(R.string.common_no_location)
                } else {
                    taskPosition?.text = t?.realTimeLocation
                }
            }
        }
        // Each status accepted by isForViewType maps to a fixed label. This when must stay in step
        // with that list.
        when (t?.status) {
            1001 -> taskAbnormalEndTime?.text = "超长时间未发车"
            1002 -> taskAbnormalEndTime?.text = "超长时间未到达"
            1003 -> taskAbnormalEndTime?.text = "超长时间未确认"
            2 -> taskAbnormalEndTime?.text = "司机退回"
            else -> if (t?.abnormalStatus.toString().stringOrDefault().isNotEmpty()) {
                taskAbnormalEndTime?.text = t?.abnormalStatus.toString()
            }
        }
        // This is set on every bind because the layout is shared with the current-task row, which
        // uses other colours.
        taskStatus?.setTextColor(
            ContextCompat.getColor(
                context, R.color.common_task_yellow_deep
            )
        )
        carJumpPlanTime?.visibility = View.GONE
        taskAbnormalEndTime?.visibility = View.VISIBLE
    }

    override fun isForViewType(
        item: TaskListDataEntity?,
        position: Int
    ): Boolean {
        return item?.status == 1001 || item?.status == 1002 || item?.status == 1003 || item?.status == 2
    }
}
