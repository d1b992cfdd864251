/*
 * Shows a RecyclerView list of task push messages, each with a task name, a push time, an unread
 * dot, and an icon and label chosen from the event's category name. addData appends to the backing
 * list and replaceData swaps it, and both then do a full redraw. onBindViewHolder fills each row
 * from the entry's pushMessageRecordVo and its nested taskEventVo.
 */
package com.quamerel.fms.driver.notify.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quamerel.fms.base.ui.adapter.XRvPureAdapter
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.notify.R
import com.quamerel.fms.driver.notify.data.TaskEntity
import app.util2.DateUtils

class TaskAdapter : XRvPureAdapter() {

    private var tasks = mutableListOf<TaskEntity>()

    override fun getLayoutId(viewType: Int) = R.layout.notify_task_item_layout

    override fun getItemCount(): Int {
        return tasks.size
    }

    /**
     * Returns the backing list object itself rather than a copy.
     */
    fun getTasks() = tasks

    fun addData(dataList: List<TaskEntity>){
        if (dataList.isNotEmpty()){
            tasks.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: XRvViewHolder, position: Int) {
        val mCategoryName = holder.getView(R.id.tv_task_category_name) as TextView
        val mReadStatus: View = holder.getView(R.id.vw_task_red)
        val mCategoryImage = holder.getView(R.id.iv_task_category_image) as ImageView
        val mTaskName = holder.getView(R.id.tv_task_name) as TextView
        val mTaskTime = holder.getView(R.id.tv_task_time) as TextView

        val pushMessageRecordVo = tasks[position].pushMessageRecordVo
        val taskEventVo = tasks[position].pushMessageRecordVo?.taskEventVo

        mCategoryName.text = taskEventVo?.taskName

        //事件发生时间
        val date = when {
            // A push from today shows only its time, one from yesterday shows the 昨天 (yesterday)
            // prefix before the time, and anything older shows a short date, all formatted by
            // DateUtils.
            DateUtils.isToday(pushMessageRecordVo?.pushTime) -> {
                DateUtils.formatTime(pushMessageRecordVo?.pushTime)
            }
            DateUtils.isYesterday(pushMessageRecordVo?.pushTime) -> {
                "昨天" + DateUtils.formatTime(pushMessageRecordVo?.pushTime)
            }
            else -> {
                DateUtils.formatShortDate(pushMessageRecordVo?.pushTime)
            }
        }

        mTaskTime.text = date

        //设置是否已读
        when (tasks[position].isUnread) {
            // Only the values 0 and 1 are handled: 0 hides the unread dot and 1 shows it.
            0 -> {
                mReadStatus.visibility = View.GONE
            }
            1 -> {
                mReadStatus.visibility = View.VISIBLE
            }
        }

        // Category names are matched as literal strings. The two approval-type names share one
        // icon, and any other name, or null, gets the yellow icon.
        when (taskEventVo?.categoryName) {
            "运输中" -> {
                mCategoryImage.setImageResource(R.drawable.notify_icon_task)
            }
            "申请" -> {
                mCategoryImage.setImageResource(R.drawable.notify_icon_approval)
            }
            "审批" -> {
                mCategoryImage.setImageResource(R.drawable.notify_icon_approval)
            }
            else -> {
                mCategoryImage.setImageResource(R.drawable.notify_icon_newest_yellow)
            }
        }

        mTaskName.text = taskEventVo?.categoryName
    }

    /**
     * Keeps the given list object itself, by cast, so later addData calls grow that same list. An
     * empty input gets a fresh ArrayList.
     */
    fun replaceData(dataList:List<TaskEntity>){
        if (dataList.isNotEmpty()){
            tasks = dataList as MutableList<TaskEntity>
        }else{
            tasks = ArrayList()
        }
        notifyDataSetChanged()
    }
}
