/*
 * Runs a task search through TaskServiceProxy and turns each state of the returned source into
 * view-model output. Result lists go to taskList, completion text goes to searchMessage, and
 * failures go to the inherited loadPageLiveData with an empty-search image. Only one search source
 * is wired at a time, and searchSource holds it so the next search can detach it first.
 */
package com.quamerel.fms.driver.task.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.task.source.TaskServiceProxy
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadPageDao
import com.quamerel.fms.base.network.response.COMPLETED
import com.quamerel.fms.base.network.response.ERROR
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskListDataEntity
import com.quamerel.fms.driver.task.data.TaskSearchBtnReq

class TaskSearchListViewModel : BaseViewModel() {

    val taskList = MediatorLiveData<List<TaskListDataEntity>>()
    val searchMessage = MediatorLiveData<String>()

    /**
     * Kept so a later searchTasks call can remove the old source; otherwise an earlier search
     * could still overwrite taskList after a newer one.
     */
    private var searchSource: LiveData<*>? = null

    fun searchTasks(taskSearchBtnReq: TaskSearchBtnReq) {
        // Each call replaces the previous source. It is observed only while taskList has an active
        // observer, and states other than ERROR, SUCCESS and COMPLETED are ignored.
        searchSource?.let { taskList.removeSource(it) }
        val source = TaskServiceProxy.instance.searchTasks(taskSearchBtnReq)
        searchSource = source
        taskList.addSource(
            source,
            Observer { sourceData ->
                when (sourceData.state) {
                    ERROR -> {
                        // An error leaves taskList unchanged, so it keeps the previous search's
                        // list.
                        loadPageLiveData.value =
                            LoadPageDao(ERROR, sourceData.msg, R.drawable.task_empty_search)
                    }
                    SUCCESS -> {
                        taskList.value = sourceData.data
                    }
                    COMPLETED -> searchMessage.value = sourceData.msg
                    else -> {}
                }
            }
        )
    }
}
