/*
 * Loads a task by id and its event list through TaskServiceProxy, writing each successful result
 * into its own mediator. Both requests drive the same loadingLiveData, so when they overlap the
 * first COMPLETED hides the spinner even while the other is still loading.
 */
package com.quamerel.fms.driver.task.bridge.state

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.task.source.TaskServiceProxy
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadingDao
import com.quamerel.fms.base.network.response.COMPLETED
import com.quamerel.fms.base.network.response.LOADING
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.task.data.TaskByTaskIdEntity
import com.quamerel.fms.driver.task.data.TaskEventListEntity

class TaskEventViewModel : BaseViewModel() {

    val taskLiveData = MediatorLiveData<TaskByTaskIdEntity>()
    val eventsLiveData = MediatorLiveData<List<TaskEventListEntity>>()

    /**
     * A successful response replaces taskLiveData; other states only toggle the spinner.
     */
    fun loadTask(taskId: Long) {
        val source = TaskServiceProxy.instance.getTaskById(taskId)
        taskLiveData.addSource(source, object : Observer<SourceData<TaskByTaskIdEntity>> {
            override fun onChanged(data: SourceData<TaskByTaskIdEntity>) {
                when (data.state) {
                    LOADING -> loadingLiveData.value = LoadingDao(true, data.msg)
                    COMPLETED -> loadingLiveData.value = LoadingDao(false)
                    SUCCESS -> taskLiveData.value = data.data
                    else -> {}
                }
            }
        })
    }

    /**
     * taskId and type go unchanged to getTaskEvents, and each success replaces the whole list
     * instead of appending to it, so a reload with another type discards the earlier events.
     */
    fun loadEvents(taskId: Long, type: Long) {
        val source = TaskServiceProxy.instance.getTaskEvents(taskId, type)
        eventsLiveData.addSource(source, object : Observer<SourceData<List<TaskEventListEntity>>> {
            override fun onChanged(data: SourceData<List<TaskEventListEntity>>) {
                when (data.state) {
                    LOADING -> loadingLiveData.value = LoadingDao(true, data.msg)
                    COMPLETED -> loadingLiveData.value = LoadingDao(false)
                    SUCCESS -> eventsLiveData.value = data.data
                    else -> {}
                }
            }
        })
    }

}
