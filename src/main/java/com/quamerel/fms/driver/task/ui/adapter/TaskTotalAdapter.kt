/*
 * Multi-type adapter over trip entries that registers three row delegates in order: a header
 * binder, a content row and a footer row. The header is kept in a field so that refreshHeader can
 * reach the same instance and reset it. The content row needs a non-null context, so a null
 * activity fails here at construction.
 */
package com.quamerel.fms.driver.task.ui.adapter

import androidx.fragment.app.FragmentActivity
import fms.client.app.driver.task.ui.details.adapter.TaskCompleteItemBinder
import com.quamerel.fms.base.ui.adapter.XRvMultiItemTypeAdapter
import com.quamerel.fms.driver.task.data.TaskTripBeanEntity
import com.quamerel.fms.driver.task.ui.adapter.item.TaskDetailTotalContentItem
import com.quamerel.fms.driver.task.ui.adapter.item.TaskDetailTotalFooterItem

class TaskTotalAdapter(context: FragmentActivity?, mList: MutableList<TaskTripBeanEntity>) :
    XRvMultiItemTypeAdapter<TaskTripBeanEntity>(context, mList) {

    private val headerItem = TaskCompleteItemBinder()

    fun refreshHeader() {
        headerItem.reset()
    }

    init {
        addItemViewDelegate(headerItem)
        addItemViewDelegate(TaskDetailTotalContentItem(context!!))
        addItemViewDelegate(TaskDetailTotalFooterItem(context))
    }
}
