/*
 * Loads a vehicle's track points for a date range and exposes them through trackData, while
 * pushing loading start and end states into the inherited loadingLiveData. loadCarTracks asks
 * TaskServiceProxy for a LiveData source and attaches it to trackData after detaching any earlier
 * source.
 */
package com.quamerel.fms.driver.task.ui.track

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadingDao
import com.quamerel.fms.base.network.response.COMPLETED
import com.quamerel.fms.base.network.response.LOADING
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.driver.task.data.CarTrackEntity

import app.task.source.TaskServiceProxy

class TaskTrackViewModel : BaseViewModel() {
    /**
     * track data
     */
    val trackData = MediatorLiveData<List<CarTrackEntity>>()

    private var trackSource: LiveData<*>? = null

    /**
     * 获取车辆轨迹
     */
    fun loadCarTracks(vin: String, startDate: String, endDate: String) {
        // Each call replaces the previous source, so only the latest request feeds
        // trackData.
        trackSource?.let { trackData.removeSource(it) }
        val source = TaskServiceProxy.getInstance()
            .getCarTrack(vin, startDate, endDate)
        trackSource = source
        trackData.addSource(
            source
        ) { listBaseItem ->
            val state = listBaseItem.state
            // LOADING shows the indicator with the response message, COMPLETED hides it, and only
            // SUCCESS replaces trackData; any other state is ignored.
            if (state == LOADING) {
                loadingLiveData.value = LoadingDao(true, listBaseItem.msg)
            } else if (state == COMPLETED) {
                loadingLiveData.value = LoadingDao(false)
            } else if (state == SUCCESS) {
                trackData.value = listBaseItem.data
            }
        }
    }
}
