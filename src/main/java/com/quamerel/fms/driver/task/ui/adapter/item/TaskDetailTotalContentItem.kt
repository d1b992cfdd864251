/*
 * Binds the two trip rows at adapter positions 1 and 2, one marking a start point and one an end
 * point. Each row shows a plan name and two times, startName and endName. When both times are
 * present, it also shows a duration tag whose wording, background and colour depend on the sign of
 * the difference between them. compareTime reduces the millisecond difference to that sign, and
 * setTimeTag turns the sign into the tag's look.
 */
package com.quamerel.fms.driver.task.ui.adapter.item

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.AdapterDelegate
import app.vehicle.util.DateUtils as TaskTimeUtils
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskTripBeanEntity

class TaskDetailTotalContentItem (private var context: Context): AdapterDelegate<TaskTripBeanEntity> {

    // Sign of the time difference: -1 earlier, 1 later, 0 equal
    private fun compareTime(curtimeStr: String?, endtimeStr: String?): Int {
        // Example: a difference of -60000 gives -1, 0 gives 0, and 5000 gives 1. Only the sign is
        // kept.
        val l = TaskTimeUtils.millisBetween(curtimeStr, endtimeStr)
        var temp = 0
        temp = when {
            l < 0 -> {
                -1
            }
            l > 0 -> {
                1
            }
            else -> {
                0
            }
        }
        return temp
    }

    @SuppressLint("SetTextI18n")
    private fun setTimeTag(textShowTag: TextView, title: String, temp: Int) {
        // -1 shows the prefixed title on the green background and 1 shows it on the red
        // background, while 0 hides the tag. Any other value would leave the view as it was, but
        // compareTime only returns these three.
        when (temp) {
            -1 -> {
                textShowTag.visibility = View.VISIBLE
                textShowTag.text = "提前$title"
                textShowTag.setBackgroundResource(R.drawable.task_vehicle_state_green)
                textShowTag.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.common_task_detail_23C285
                    )
                )
            }
            0 -> {
                textShowTag.visibility = View.GONE
            }
            1 -> {
                textShowTag.visibility = View.VISIBLE
                textShowTag.text = "延迟$title"
                textShowTag.setBackgroundResource(R.drawable.task_vehicle_state_red)
                textShowTag.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.common_task_detail_FC4F38
                        )
                    )
            }
        }
    }



    override val layoutId: Int
        get() = R.layout.task_item_details_total_content

    @SuppressLint("SetTextI18n")
    override fun convert(holder: XRvViewHolder?, t: TaskTripBeanEntity?, position: Int) {
        val mTaskImage =
            holder?.getView(R.id.task_complete_image) as ImageView?
        val mTextCostTime =
            holder?.getView(R.id.tv_task_complete_task_type) as TextView?
        when (t?.imageType) {
            0 -> {
                mTaskImage?.setImageResource(R.drawable.task_detail_start_point)
                holder?.setText(R.id.tv_task_complete_start_plan, "计划开始时间:")
                holder?.setText(R.id.tv_task_complete_end_plan, "实际开始时间:")
            }
            else -> {
                mTaskImage?.setImageResource(R.drawable.task_detail_end_point)
                holder?.setText(R.id.tv_task_complete_start_plan, "计划结束时间:")
                holder?.setText(R.id.tv_task_complete_end_plan, "实际结束时间:")
            }
        }
        holder?.setText(R.id.task_complete_name, t?.planName)
        holder?.setText(R.id.tv_task_complete_start_time, t?.startName)
        holder?.setText(R.id.tv_task_complete_end_time, t?.endName)
        // TextUtils.isEmpty treats null as empty, so a missing time on either side hides the
        // duration tag instead of computing one.
        if (!TextUtils.isEmpty(t?.startName) && !TextUtils.isEmpty(t?.endName)) {
            mTextCostTime?.visibility = View.VISIBLE
            val timeDay: String = TaskTimeUtils.formatDuration(t?.startName, t?.endName)
            val temp = compareTime(t?.startName, t?.endName)
            setTimeTag(mTextCostTime!!, timeDay, temp)
        } else {
            mTextCostTime?.visibility = View.GONE
        }
    }

    /**
     * The row is chosen by position alone, not by item content, so the content rows must sit at
     * positions 1 and 2 of the list.
     */
    override fun isForViewType(item: TaskTripBeanEntity?, position: Int): Boolean {
        return position == 1 || position == 2
    }
}
