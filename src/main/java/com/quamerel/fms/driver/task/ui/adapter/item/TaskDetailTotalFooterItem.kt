/*
 * Renders the totals footer row of a task detail list by comparing a planned value (startName)
 * with an actual value (endName), shown as fuel in litres or as mileage in kilometres. convert
 * first works out the signed gap and a three-way verdict from the two values. It then picks the
 * icon, labels and unit from imageType, and styles the verdict badge from that verdict.
 * isForViewType makes this delegate take every adapter position from 3 onward, whatever the item
 * holds.
 */
package com.quamerel.fms.driver.task.ui.adapter.item

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskTripBeanEntity
import app.databinding.AdapterDelegate
import app.util2.NumberTextFormatter
import java.text.DecimalFormat

/**
 * mContext is used only to resolve badge text colors through ContextCompat.
 */
class TaskDetailTotalFooterItem(private val mContext: Context) :
    AdapterDelegate<TaskTripBeanEntity> {

    override val layoutId: Int get() = R.layout.task_item_details_total_footer

    @SuppressLint("SetTextI18n")
    override fun convert(holder: XRvViewHolder?, t: TaskTripBeanEntity?, position: Int) {
        val taskCompleteImage = holder?.getView<ImageView>(R.id.iv_task_complete_image)
        val taskCompleteTaskType = holder?.getView<TextView>(R.id.tv_task_complete_task_type)

        // The gap is planned minus actual, so a positive gap means the actual stayed under plan
        // and a negative one means it went over; for example, startName "50" and endName "53" give
        // -3.0.
        var differenceValue =
            if (t != null && t.startName != null) t.startName!!.toDouble() - t.endName?.toDouble()!! else null
        // The verdict compares only the truncated integer part of the gap, so any gap between -1
        // and 1 counts as 0. Planned 10 and actual 10.6 give -0.6, which truncates to 0, so the
        // badge reads normal.
        val judgmentValue = when {
            // On an overrun the gap is recomputed as actual minus planned so the badge shows a
            // positive amount; for 50 and 53 it becomes 3.0 with verdict -1.
            differenceValue!!.toInt() < 0 -> {
                // 超出时改用反向差值（结束值 - 开始值）
                differenceValue =
                    if (t != null && t.endName != null) t.endName!!.toDouble() - t.startName?.toDouble()!! else null
                -1
            }
            differenceValue.toInt() == 0 -> {
                0
            }
            else -> {
                1
            }
        }
        // imageType 0 selects the fuel wording and icon; every other value, null included, falls
        // through to the mileage wording.
        when (t?.imageType) {
            0 -> {
                taskCompleteImage?.setImageResource(R.drawable.task_icon_real_youhao)
                holder?.setText(R.id.tv_task_complete_start_plan, "标定油耗:")
                holder?.setText(R.id.tv_task_complete_end_plan, "实际油耗:")
                holder?.setText(R.id.tv_task_complete_start_time, "${NumberTextFormatter.trimTrailingZeros(t.startName)}L")
                holder?.setText(R.id.tv_task_complete_end_time, "${NumberTextFormatter.trimTrailingZeros(t.endName)}L")

                when (judgmentValue) {
                    -1 -> {
                        if (taskCompleteTaskType != null) {
                            // %.0f rounds to a whole number, so a 2.6 L overrun is shown as 3
                            // before trimTrailingZeros and the L suffix are applied.
                            val difference = String.format("%.0f", differenceValue)
                            taskCompleteTaskType.text = "超出${NumberTextFormatter.trimTrailingZeros(difference)}L"
                        }
                        // Background and text color are set in every verdict branch because holder
                        // views are reused across rows and would otherwise keep the previous row's
                        // styling.
                        taskCompleteTaskType?.setBackgroundResource(R.drawable.task_vehicle_state_red)
                        taskCompleteTaskType?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.common_task_detail_FC4F38
                            )
                        )
                    }
                    0 -> {
                        taskCompleteTaskType?.text = "正常"
                        taskCompleteTaskType?.setBackgroundResource(R.drawable.task_vehicle_state_green)
                        taskCompleteTaskType?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.common_task_detail_23C285
                            )
                        )
                    }
                    // Verdict 1 means the actual stayed below plan, and the gap keeps its original
                    // planned-minus-actual sign, so no recomputation is needed.
                    1 -> {
                        if (taskCompleteTaskType != null) {
                            val difference = String.format("%.0f", differenceValue)
                            taskCompleteTaskType.text = "节省${NumberTextFormatter.trimTrailingZeros(difference)}L"
                        }
                        taskCompleteTaskType?.setBackgroundResource(R.drawable.task_vehicle_state_green)
                        taskCompleteTaskType?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.common_task_detail_23C285
                            )
                        )
                    }
                }
            }

            else -> {
                taskCompleteImage?.setImageResource(R.drawable.task_icon_mileage)
                holder?.setText(R.id.tv_task_complete_start_plan, "标准里程:")
                holder?.setText(R.id.tv_task_complete_end_plan, "实际里程:")
                holder?.setText(R.id.tv_task_complete_start_time, "${NumberTextFormatter.trimTrailingZeros(t?.startName)}km")
                holder?.setText(R.id.tv_task_complete_end_time, "${NumberTextFormatter.trimTrailingZeros(t?.endName)}km")
                // Mileage is formatted once with one decimal before the verdict switch, so 2.04
                // becomes 2.0 and 2.06 becomes 2.1. The fuel branch, by contrast, formats inside
                // each verdict case.
                val difference = DecimalFormat("0.0").format(differenceValue)
                when (judgmentValue) {
                    -1 -> {
                        // 里程超出
                        taskCompleteTaskType?.text = "超出${NumberTextFormatter.trimTrailingZeros(difference)}km"
                        taskCompleteTaskType?.setBackgroundResource(R.drawable.task_vehicle_state_red)
                        taskCompleteTaskType?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.common_task_detail_FC4F38
                            )
                        )
                    }
                    0 -> {
                        taskCompleteTaskType?.text = "正常"
                        taskCompleteTaskType?.setBackgroundResource(R.drawable.task_vehicle_state_green)
                        taskCompleteTaskType?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.common_task_detail_23C285
                            )
                        )
                    }
                    1 -> {
                        taskCompleteTaskType?.text = "缩短${NumberTextFormatter.trimTrailingZeros(difference)}km"
                        taskCompleteTaskType?.setBackgroundResource(R.drawable.task_vehicle_state_green)
                        taskCompleteTaskType?.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.common_task_detail_23C285
                            )
                        )
                    }
                }
            }
        }

    }

    /**
     * The choice depends on position alone and ignores the item: positions 0, 1 and 2 never get
     * this footer, and every later position does.
     */
    override fun isForViewType(item: TaskTripBeanEntity?, position: Int): Boolean {
        return position != 0 && position != 1 && position != 2
    }


}
