/*
 * Row delegate for in-progress tasks, claiming status 20, 11, 10 or 5 and binding them into the
 * same layout as the abnormal row. It fills the status name, route, plate and location, and writes
 * a planned-time line. A non-empty abnormalStatus then overrides the row: the status becomes the
 * fixed abnormal label and the planned-time line is swapped for the abnormal text. Both branches
 * set the visibility and colours of every view they change, so the result does not depend on what
 * the recycled view showed before.
 */
package com.quamerel.fms.driver.task.ui.adapter.item

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.AdapterDelegate
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskListDataEntity
import app.ext.stringOrDefault

class TaskCurrentItem(private val context: Context) : AdapterDelegate<TaskListDataEntity> {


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
        taskStatus?.text = t?.statusName
        taskRoute?.text = t?.taskName
        if (!TextUtils.isEmpty(t?.lpn)) {
            taskCarCode?.text = t?.lpn
            taskCarCode?.visibility = View.VISIBLE
        } else {
            taskCarCode?.visibility = View.GONE
        }
        // A serviceStatus of 0 shows a dash. Otherwise the row shows the real-time location, or
        // the no-location string when it is empty.
        when (t?.serviceStatus) {
            0 -> taskPosition?.text = "--"
            else -> {
                if (t?.realTimeLocation.stringOrDefault().isEmpty()) taskPosition?.text =
                    context.resources.getString(R.string.common_no_location) else taskPosition?.text =
                    t?.realTimeLocation
            }
        }
        // Status 5 or 10 shows the start-time label with startTime. Status 20, 11 and any other
        // value fall to the end-time label with endTime.
        when (t?.status) {
            5, 10 -> carJumpPlanTime?.text = "预计发车：${t.startTime}"
            else -> carJumpPlanTime?.text = "预计到达：${t?.endTime}"
        }

        // Example: status 10 with abnormalStatus set keeps the start-time text written above, but
        // hides it and shows abnormalStatus in its place.
        if (!TextUtils.isEmpty(t?.abnormalStatus)) {
            taskStatus?.text = "任务异常"
            carJumpPlanTime?.visibility = View.GONE
            taskAbnormalEndTime?.visibility = View.VISIBLE
            taskAbnormalEndTime?.text = t?.abnormalStatus

            taskStatus?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_task_yellow_deep
                )
            )
            carJumpPlanTime?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_task_detail_DE4C4C
                )
            )
        } else {
            carJumpPlanTime?.visibility = View.VISIBLE
            taskAbnormalEndTime?.visibility = View.GONE
            // A recycled row gets back the layout's own colours.
            taskStatus?.setTextColor(ContextCompat.getColor(context, R.color.common_orange_f5a623))
            carJumpPlanTime?.setTextColor(ContextCompat.getColor(context, R.color.common_task_7F8494))
        }
    }

    override fun isForViewType(
        item: TaskListDataEntity?,
        position: Int
    ): Boolean {
        return item?.status == 20 || item?.status == 11 || item?.status == 10 || item?.status == 5
    }
}
