/*
 * Binds each line entry to a row showing its name, num text and image, looked up by position in
 * the list given at construction. The row count is read from that list's size each time it is
 * asked for.
 */
package com.quamerel.fms.driver.task.ui.adapter

import com.quamerel.fms.base.ui.adapter.XRvPureAdapter
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskInfoLineEntity

class TaskInfoLineAdapter(
    private var mTaskLineList: List<TaskInfoLineEntity>
) : XRvPureAdapter() {

    override fun getLayoutId(viewType: Int): Int = R.layout.task_info_line_item

    override fun onBindViewHolder(holder: XRvViewHolder, position: Int) {
        holder.setText(R.id.task_info_name, mTaskLineList[position].name)
        holder.setText(R.id.task_info_num, mTaskLineList[position].num)
        holder.setImage(R.id.task_info_img, mTaskLineList[position].image)
    }

    override fun getItemCount(): Int {
        return mTaskLineList.size
    }

}
