/*
 * Fetches the task counts on each loadCount call and publishes only successful results to
 * countLiveData; loading and failure states produce no output.
 */
package com.quamerel.fms.driver.task.bridge.state

import androidx.lifecycle.Observer
import app.task.source.TaskServiceProxy
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.common.bridge.livedata.EventMediatorLiveData
import com.quamerel.fms.driver.task.data.TaskCountEntity

class TaskListViewModel : BaseViewModel() {

    val countLiveData = EventMediatorLiveData<TaskCountEntity>()

    /**
     * Each call adds another source, and every success overwrites the previous count.
     */
    fun loadCount() {
        val source = TaskServiceProxy.instance.getTaskCount()
        countLiveData.addSource(source, object : Observer<SourceData<TaskCountEntity>> {
            override fun onChanged(data: SourceData<TaskCountEntity>) {
                if (data.state == SUCCESS) {
                    countLiveData.value = data.data
                }
            }
        })
    }

}
