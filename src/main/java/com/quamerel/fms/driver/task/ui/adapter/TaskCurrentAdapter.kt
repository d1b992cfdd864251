/*
 * Builds the multi-type adapter for task list entries and registers the current, abnormal and
 * history item delegates. The base XRvMultiItemTypeAdapter then picks a delegate for each row.
 */
package com.quamerel.fms.driver.task.ui.adapter

import androidx.fragment.app.FragmentActivity
import com.quamerel.fms.base.ui.adapter.XRvMultiItemTypeAdapter
import com.quamerel.fms.driver.task.data.TaskListDataEntity
import com.quamerel.fms.driver.task.ui.adapter.item.TaskAbnormalItem
import com.quamerel.fms.driver.task.ui.adapter.item.TaskCurrentItem
import com.quamerel.fms.driver.task.ui.adapter.item.TaskHistoryItem

class TaskCurrentAdapter(context: FragmentActivity?, mList: MutableList<TaskListDataEntity>) :
    XRvMultiItemTypeAdapter<TaskListDataEntity>(context, mList) {
    init {
        // context!! throws if the activity is null. After that call, context is smart-cast to
        // non-null for the next two delegates.
        addItemViewDelegate(TaskCurrentItem(context!!))
        addItemViewDelegate(TaskAbnormalItem(context))
        addItemViewDelegate(TaskHistoryItem(context))
    }
}
