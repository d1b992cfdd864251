/*
 * Runs the task-detail requests through TaskServiceProxy (details, track, car list, location
 * report, start and finish) and relays their SourceData states. Each load method attaches an
 * observer to its own mediator, and SUCCESS writes the payload there. The methods with LOADING and
 * COMPLETED branches also drive the shared loadingLiveData spinner, so overlapping requests share
 * one indicator. States with no branch of their own are ignored, so failures leave each mediator
 * at its last value. delayThen waits briefly, posts refresh events and then runs a callback.
 */
package com.quamerel.fms.driver.task.bridge.state

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.event.AppLiveEvent
import app.event.AppLiveEventBus
import app.task.source.TaskServiceProxy
import com.baidu.mapapi.model.LatLng
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadingDao
import com.quamerel.fms.base.network.response.COMPLETED
import com.quamerel.fms.base.network.response.LOADING
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.task.data.CarTrackEntity
import com.quamerel.fms.driver.task.data.TaskCarListEntity
import com.quamerel.fms.driver.task.data.TaskDetailsDataEntity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TaskDetailsViewModel : BaseViewModel() {

    val detailLiveData: MediatorLiveData<TaskDetailsDataEntity> = MediatorLiveData()
    val trackLiveData: MediatorLiveData<List<CarTrackEntity>> = MediatorLiveData()
    val carListLiveData: MediatorLiveData<List<TaskCarListEntity>> = MediatorLiveData()
    val statusLiveData: MediatorLiveData<Any> = MediatorLiveData()
    val progressLiveData: MediatorLiveData<Any?> = MediatorLiveData()
    val countLiveData: MediatorLiveData<Int?> = MediatorLiveData()

    val loading = ObservableBoolean(false)
    val empty = ObservableBoolean(false)
    var autoRefresh = true

    /**
     * Reports latLng for taskId and, on success, emits the time argument rather than any response
     * data; for example, time = 30 makes countLiveData emit 30 once the report succeeds.
     */
    fun loadCount(latLng: LatLng, time: Int, taskId: Long) {
        val source = TaskServiceProxy.instance.reportLocation(latLng, time, taskId)
        countLiveData.addSource(source, object : Observer<SourceData<Any>> {
            override fun onChanged(data: SourceData<Any>) {
                when (data.state) {
                    LOADING -> loadingLiveData.value = LoadingDao(true, data.msg)
                    COMPLETED -> loadingLiveData.value = LoadingDao(false)
                    SUCCESS -> countLiveData.value = time
                    else -> {}
                }
            }
        })
    }

    /**
     * Only SUCCESS is handled: no spinner is shown, and a failed request leaves carListLiveData
     * unchanged; parseAddress is passed straight to getCarTaskList.
     */
    fun loadCarList(vin: String, parseAddress: Boolean) {
        val source = TaskServiceProxy.instance.getCarTaskList(vin, parseAddress)
        carListLiveData.addSource(source, object : Observer<SourceData<List<TaskCarListEntity>>> {
            override fun onChanged(data: SourceData<List<TaskCarListEntity>>) {
                if (data.state == SUCCESS) {
                    carListLiveData.value = data.data
                }
            }
        })
    }

    /**
     * startDate and endDate are passed through as strings unchanged, so their format is whatever
     * getCarTrack accepts; only SUCCESS updates trackLiveData.
     */
    fun loadTrackPoints(vin: String, startDate: String, endDate: String) {
        val source = TaskServiceProxy.instance.getCarTrack(vin, startDate, endDate)
        trackLiveData.addSource(source, object : Observer<SourceData<List<CarTrackEntity>>> {
            override fun onChanged(data: SourceData<List<CarTrackEntity>>) {
                if (data.state == SUCCESS) {
                    trackLiveData.value = data.data
                }
            }
        })
    }

    /**
     * The spinner opens with the service's LOADING message and closes on COMPLETED, independent of
     * whether SUCCESS arrived.
     */
    fun loadDetails(taskId: Long) {
        val source = TaskServiceProxy.instance.getTaskDetails(taskId)
        detailLiveData.addSource(source, object : Observer<SourceData<TaskDetailsDataEntity>> {
            override fun onChanged(data: SourceData<TaskDetailsDataEntity>) {
                when (data.state) {
                    LOADING -> loadingLiveData.value = LoadingDao(true, data.msg)
                    COMPLETED -> loadingLiveData.value = LoadingDao(false)
                    SUCCESS -> detailLiveData.value = data.data
                    else -> {}
                }
            }
        })
    }

    /**
     * The coroutine belongs to viewModelScope, so if the ViewModel is cleared during the 300 ms
     * wait, neither event is posted and action never runs; otherwise action runs on the main
     * thread after both posts.
     */
    fun delayThen(action: () -> Unit) {
        viewModelScope.launch {
            delay(300L)
            // Notify listeners of the home task count and the newest messages, then run the action
            AppLiveEventBus.postEvent("EVENT_TYPE_HOME_TASK_COUNT", AppLiveEvent(0))
            AppLiveEventBus.postEvent("EVENT_TYPE_NOTIFY_NEWEST_TASK_REFRESH", AppLiveEvent(0))
            action()
        }
    }

    /**
     * Finishing a task reports its outcome through statusLiveData as an untyped payload, so
     * observers must know what finishTask returns.
     */
    fun loadStatus(taskId: Long) {
        val source = TaskServiceProxy.instance.finishTask(taskId)
        statusLiveData.addSource(source, object : Observer<SourceData<Any>> {
            override fun onChanged(data: SourceData<Any>) {
                when (data.state) {
                    LOADING -> loadingLiveData.value = LoadingDao(true, data.msg)
                    COMPLETED -> loadingLiveData.value = LoadingDao(false)
                    SUCCESS -> statusLiveData.value = data.data
                    else -> {}
                }
            }
        })
    }

    /**
     * Starting a task mirrors loadStatus but calls startTask and writes the payload to
     * progressLiveData.
     */
    fun loadProgress(taskId: Long) {
        val source = TaskServiceProxy.instance.startTask(taskId)
        progressLiveData.addSource(source, object : Observer<SourceData<Any>> {
            override fun onChanged(data: SourceData<Any>) {
                when (data.state) {
                    LOADING -> loadingLiveData.value = LoadingDao(true, data.msg)
                    COMPLETED -> loadingLiveData.value = LoadingDao(false)
                    SUCCESS -> progressLiveData.value = data.data
                    else -> {}
                }
            }
        })
    }

}
