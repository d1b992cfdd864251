/*
 * Binds one finished or interrupted task in the history list. It fills the route, plate, location,
 * end-time and score views of the current-task row layout, and restyles the icon and status color
 * for history. isForViewType accepts only items with status 50, -1 or -2, which are exactly the
 * cases the status switch in convert handles, so every bound row gets an end-time text and a
 * fleet-number visibility.
 */
package com.quamerel.fms.driver.task.ui.adapter.item

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskListDataEntity
import app.databinding.AdapterDelegate
import app.ext.stringOrDefault
import app.route.map.ScoreTextStyler

class TaskHistoryItem(private val mContext: Context) : AdapterDelegate<TaskListDataEntity> {

    /**
     * The current-task row layout is reused here; convert swaps in the history icon and hides the
     * position view.
     */
    override val layoutId: Int get() {
        return R.layout.task_item_current
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun convert(holder: XRvViewHolder?, t: TaskListDataEntity?, position: Int) {
        val taskIcon = holder?.getView<ImageView>(R.id.task_icon)
        val taskStatusName = holder?.getView<TextView>(R.id.task_status)
        val taskRoute = holder?.getView<TextView>(R.id.task_route)
        val taskCarCode = holder?.getView<TextView>(R.id.task_car_code)
        val taskPosition = holder?.getView<TextView>(R.id.task_position)
        val taskEndTime = holder?.getView<TextView>(R.id.task_end_time)
        val fleetNumberLayout = holder?.getView<LinearLayout>(R.id.ll_fleet_number)
        val grade = holder?.getView<TextView>(R.id.history_grade)

        taskIcon?.setImageResource(R.drawable.task_item_history_icon)
        // The status color is reset to the default on every bind, so a recycled row that was
        // interrupted does not keep the orange override applied further down.
        taskStatusName?.setTextColor(ContextCompat.getColor(mContext, R.color.common_task_7F8494))
        taskStatusName?.text = t?.statusName
        taskRoute?.text = t?.taskName
        // stringOrDefault lets a null lpn reach isNotEmpty. Both branches set visibility because
        // the holder may come from a row whose plate was hidden, or from one whose plate was
        // shown.
        if (t?.lpn.stringOrDefault().isNotEmpty()) {
            taskCarCode?.text = t?.lpn
            taskCarCode?.visibility = View.VISIBLE
        } else {
            taskCarCode?.visibility = View.GONE
        }
        taskPosition?.visibility = View.GONE
        // serviceStatus 0 shows a dash. Any other value, null included, shows the live location,
        // or the no-location string when stringOrDefault of the location is empty.
        when (t?.serviceStatus) {
            0 ->
                taskPosition?.text = "--"
            else -> {
                if (t?.realTimeLocation.stringOrDefault().isEmpty()) {
                    taskPosition?.text =
                        mContext.resources.getString(R.string.common_no_location)
                } else {
                    taskPosition?.text = t?.realTimeLocation
                }
            }
        }
        // Status 50 shows the actual arrival time and the fleet-number row. Statuses -1 and -2
        // show the interruption time, hide that row and switch the status text to orange.
        when (t?.status) {
            50 -> {
                taskEndTime?.text = "实际到达：${t.arriveTime}"
                fleetNumberLayout?.visibility = View.VISIBLE
            }
            -1, -2 -> {
                taskEndTime?.text = "中断时间：${t?.statusTime}"
                fleetNumberLayout?.visibility = View.GONE
                taskStatusName?.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.text_color_orange_ff8d40
                    )
                )
            }
        }
        // ScoreTextStyler receives the grade view and the total score, with 0.0 passed when the
        // item or its score is null.
        ScoreTextStyler(grade, (t?.totalScore ?: 0.0), mContext)
    }

    override fun isForViewType(item: TaskListDataEntity?, position: Int): Boolean {
        return item?.status == 50 || item?.status == -1 || item?.status == -2
    }
}
