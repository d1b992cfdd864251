/*
 * Requests one page of tasks from TaskServiceProxy and turns its SourceData states into view
 * signals: a successful list goes to tasks, an error becomes a page state with the task_empty
 * image, and the completion message goes to message.
 */
package com.quamerel.fms.driver.task.bridge.state

import androidx.lifecycle.Observer
import app.task.source.TaskServiceProxy
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadPageDao
import com.quamerel.fms.base.network.response.COMPLETED
import com.quamerel.fms.base.network.response.ERROR
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.common.bridge.livedata.EventMediatorLiveData
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskListDataEntity

class CurrentListViewModel : BaseViewModel() {

    val tasks = EventMediatorLiveData<List<TaskListDataEntity>>()
    val message = EventMediatorLiveData<String?>()

    /**
     * pageSize, pageNo and searchType are passed unchanged to getTaskPage, and one observer
     * attached to tasks sets all three outputs.
     */
    fun loadTasks(pageSize: Int, pageNo: Int, searchType: Int) {
        val source = TaskServiceProxy.instance.getTaskPage(pageSize, pageNo, searchType)
        tasks.addSource(source, object : Observer<SourceData<List<TaskListDataEntity>>> {
            override fun onChanged(data: SourceData<List<TaskListDataEntity>>) {
                when (data.state) {
                    // ERROR leaves tasks at its previous list and shows the error message with the
                    // empty-task image instead.
                    ERROR -> loadPageLiveData.value = LoadPageDao(
                        state = ERROR,
                        msg = data.msg,
                        imgId = R.drawable.task_empty
                    )
                    SUCCESS -> {
                        tasks.value = data.data
                    }
                    // LOADING falls to the else branch, so no spinner is shown; msg may be null,
                    // which message accepts.
                    COMPLETED -> {
                        message.value = data.msg
                    }
                    else -> {}
                }
            }
        })
    }
}
