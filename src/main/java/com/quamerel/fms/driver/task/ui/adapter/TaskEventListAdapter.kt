/*
 * Renders a task's event timeline, one row per TaskEventListEntity in mDataList. onBindViewHolder
 * splits genTime into a date and a clock time, picks the node icon and the connector line by
 * position, and shows a rejection reason for three categories. It hands the title to
 * bindStatusText, which takes two times from transportTaskVo by category. compareTimes reduces
 * their difference to a sign, and setTagText appends a highlighted early or late duration.
 */
package com.quamerel.fms.driver.task.ui.adapter

import android.text.Spannable
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.ext.stringOrDefault
import app.route.map.RoundBackgroundSpan
import app.util2.NumberTextFormatter
import app.vehicle.util.DateUtils as TimeUtils
import com.quamerel.fms.base.ui.adapter.XRvDataAdapter
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskEventListEntity

/**
 * mContext may be null, but setTagText dereferences it with !!, so it must be set before any
 * delayed or early row is bound.
 */
class TaskEventListAdapter(private var mContext: FragmentActivity?) :
    XRvDataAdapter<TaskEventListEntity>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): XRvViewHolder {
        return XRvViewHolder.createView(parent.context, parent, R.layout.task_item_event_list)
    }

    /**
     * Reduces the millisecond result of millisBetween to -1, 0 or 1, the only values setTagText
     * acts on.
     */
    private fun compareTimes(curTimeStr: String, endTimeStr: String): Int {
        val millis = TimeUtils.millisBetween(curTimeStr, endTimeStr)
        return when {
            millis < 0 -> -1
            millis > 0 -> 1
            else -> 0
        }
    }

    /**
     * temp 1 appends "延迟" and -1 appends "提前", each with its own colour pair. The span starts
     * timePlan.length + 2 characters from the end, so it covers the two-character word plus the
     * duration. Example: a 2-character title with a 3-character timePlan makes a string of length
     * 7, and the span runs from index 2 to 7.
     */
    private fun setTagText(tagView: TextView, title: String, timePlan: String, temp: Int) {
        when (temp) {
            1 -> {//延迟
                val result = title + "延迟" + timePlan
                val spanned = Spannable.Factory.getInstance().newSpannable(result)
                val fillColor = ContextCompat.getColor(mContext!!, R.color.common_task_detail_FEEDEB)
                val textColor = ContextCompat.getColor(mContext!!, R.color.common_task_detail_FC4F38)
                spanned.setSpan(
                    RoundBackgroundSpan(fillColor, textColor),
                    result.length - timePlan.length - 2,
                    result.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tagView.text = spanned
            }
            -1 -> {//提前
                val result = title + "提前" + timePlan
                val spanned = Spannable.Factory.getInstance().newSpannable(result)
                val fillColor = ContextCompat.getColor(mContext!!, R.color.common_task_E6F6F8)
                val textColor = ContextCompat.getColor(mContext!!, R.color.common_task_03A3B6)
                spanned.setSpan(RoundBackgroundSpan(fillColor, textColor),
                    result.length - timePlan.length - 2, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tagView.text = spanned
            }
            0 -> {//正常
                tagView.text = title
            }
        }
    }

    private fun bindStatusText(tagView: TextView, taskEventListEntity: TaskEventListEntity) {
        // With no category, the raw title is shown as is and no time tag is added.
        val category = taskEventListEntity.category ?: run {
            tagView.text = taskEventListEntity.title
            return
        }
        val transportTaskVo = taskEventListEntity.transportTaskVo
        val title = taskEventListEntity.title.stringOrDefault()
        when (category) {
            "ZKTE00200102", "ZKTE00200101" -> {
                val departTime = transportTaskVo?.departTime.stringOrDefault()
                val startTime = transportTaskVo?.startTime.stringOrDefault()
                val timePlan = TimeUtils.formatDuration(departTime, startTime)
                setTagText(tagView, title, timePlan, compareTimes(startTime, departTime))
            }
            "ZKTE00200502", "ZKTE00200501" -> {
                //xx已送达
                if (taskEventListEntity.driverVo1?.status == 50) {
                    val arriveTime = transportTaskVo?.arriveTime.stringOrDefault()
                    val endTime = transportTaskVo?.endTime.stringOrDefault()
                    val timePlan = TimeUtils.formatDuration(arriveTime, endTime)
                    setTagText(tagView, title, timePlan, compareTimes(endTime, arriveTime))
                } else {
                    val statusTime = transportTaskVo?.statusTime.stringOrDefault()
                    val endTime = transportTaskVo?.endTime.stringOrDefault()
                    val timePlan = TimeUtils.formatDuration(statusTime, endTime)
                    setTagText(tagView, title, timePlan, compareTimes(endTime, statusTime))
                }
            }
            else -> {
                tagView.text = taskEventListEntity.title
            }
        }
    }

    override fun onBindViewHolder(holder: XRvViewHolder, position: Int) {
        val taskEventListEntity = mDataList[position]
        var dateStr = ""
        // genTime is read as a date in characters 0 to 9 and a clock time in characters 11 to 15.
        // A 19-character value gives both parts; a value of 10 characters or fewer gives only a
        // date.
        val mDate = taskEventListEntity.genTime ?: ""
        if (mDate.length > 10) {
            dateStr = mDate.substring(0, 10)
        } else {
            dateStr = mDate
        }
        val timeStr = when {
            mDate.length > 16 -> mDate.substring(11, 16)
            // For a length of 11 to 16, the time is everything from index 11 on. At exactly length
            // 11 this is an empty string.
            mDate.length > 10 -> mDate.substring(11)
            else -> ""
        }
        holder.setText(
            R.id.tvDate,
            NumberTextFormatter.toMonthDayFromDate(dateStr)
        )
        holder.setText(R.id.tvTime, timeStr)

        val ivCurrent = holder.getView<ImageView>(R.id.current_icon)
        // The first row gets the highlighted icon, middle rows get black and the last row gets
        // grey. With a single item, position 0 wins and that row is highlighted.
        if (position == 0) {
            ivCurrent.setImageResource(R.drawable.task_round_icon)
        } else if (position > 0 && mDataList.size - 1 > position) {
            ivCurrent.setImageResource(R.drawable.common_round_black)
        } else {
            ivCurrent.setImageResource(R.drawable.common_round_grey)
        }

        val tagView = holder.getView<TextView>(R.id.tvTitle)
        bindStatusText(tagView, taskEventListEntity)
        val lineTop = holder.getView<TextView>(R.id.line_top)
        // The connector line is hidden on the last row so the timeline ends at its final node.
        if (position == itemCount - 1) {
            lineTop.visibility = View.INVISIBLE
        } else {
            lineTop.visibility = View.VISIBLE
        }
        val replyContent = taskEventListEntity.confirmMessageVo?.replyContent ?: ""

        val tvDesc = holder.getView<TextView>(R.id.tvDesc)
        // The description shows only when there is reply content and the category is one of these
        // three codes. In every other case it stays hidden, so recycled rows do not keep old text
        // visible.
        if (replyContent.isEmpty()) {
            tvDesc.visibility = View.GONE
        } else if (taskEventListEntity.category == "ZKME00200019"// 驳回
            || taskEventListEntity.category == "ZKME00200029"//驳回
            || taskEventListEntity.category == "ZKME00100010"
        ) {
            tvDesc.visibility = View.VISIBLE
            tvDesc.text = String.format("驳回原因：%s", replyContent)
        } else {
            tvDesc.visibility = View.GONE
        }
    }
}
