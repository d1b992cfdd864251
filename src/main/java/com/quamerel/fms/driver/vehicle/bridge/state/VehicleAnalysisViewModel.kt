/*
 * Loads driving statistics for one vehicle and date range from VehicleRepository, publishing
 * request progress through the inherited loadPageLiveData and the result through
 * drivingStatistics.
 */
package com.quamerel.fms.driver.vehicle.bridge.state

import androidx.lifecycle.MediatorLiveData
import app.vehicle.repository.VehicleRepository
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadPageDao
import com.quamerel.fms.base.network.response.ERROR
import com.quamerel.fms.base.network.response.LOADING
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.driver.vehicle.data.VehicleDrivingDataStatisticsEntity

class VehicleAnalysisViewModel : BaseViewModel() {

    var drivingStatistics = MediatorLiveData<VehicleDrivingDataStatisticsEntity>()

    fun loadDrivingStatistics(
        vin: String,
        startDate: String,
        endDate: String,
        isLoadingPage: Boolean
    ) {
        // The LOADING page state is set only when the caller asks for it; LOADING emissions from
        // the repository fall into the else branch and change nothing.
        if (isLoadingPage) {
            loadPageLiveData.value = LoadPageDao(state = LOADING)
        }
        drivingStatistics.addSource(
            VehicleRepository.getInstance().drivingStatistics(vin, startDate, endDate)
        ) { data ->
            when (data.state) {
                // On error drivingStatistics keeps its previous value; only the page state
                // changes.
                ERROR -> {
                    loadPageLiveData.value = LoadPageDao(state = ERROR)
                }

                SUCCESS -> {
                    loadPageLiveData.value = LoadPageDao(state = SUCCESS)
                    drivingStatistics.value = data.data
                }

                else -> {}
            }
        }
    }
}
