/*
 * Loads the list of task statuses for the search screen and holds the keyword and date range
 * values the screen fills in. loadStatus sends the source's LOADING and COMPLETED states to the
 * inherited loadingLiveData and its SUCCESS data to statusList.
 */
package com.quamerel.fms.driver.task.ui.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.task.source.TaskServiceProxy
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadingDao
import com.quamerel.fms.base.network.response.COMPLETED
import com.quamerel.fms.base.network.response.LOADING
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.driver.task.data.TaskStatusListEntity

class TaskSearchViewModel : BaseViewModel() {

    val statusList: MediatorLiveData<List<TaskStatusListEntity>> = MediatorLiveData()

    val searchKeyword: MutableLiveData<String> = MutableLiveData()

    val sendDateRange: MutableLiveData<String> = MutableLiveData()

    val endDateRange: MutableLiveData<String> = MutableLiveData()


    fun loadStatus() {
        statusList.addSource(
            TaskServiceProxy.instance.getTaskStatusList(),
            Observer { sourceData ->
                when (sourceData.state) {
                    // The loading indicator is shown with the source's message and hidden only on
                    // COMPLETED, because SUCCESS does not hide it.
                    LOADING -> loadingLiveData.value = LoadingDao(true, sourceData.msg)
                    COMPLETED -> loadingLiveData.value = LoadingDao(false)
                    SUCCESS -> statusList.value = sourceData.data
                    else -> {}
                }
            })
    }
}
