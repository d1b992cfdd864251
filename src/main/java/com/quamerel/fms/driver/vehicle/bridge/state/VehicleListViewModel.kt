/*
 * Loads the driver's truck list either as a full page load or as a quieter refresh. With
 * isLoadingPage true, calls closer together than ClickUtils allows are dropped, a spinner is shown
 * through loadingLiveData, and errors are not turned into a page state; otherwise failures reach
 * loadPageLiveData with their message.
 */
package com.quamerel.fms.driver.vehicle.bridge.state

import androidx.lifecycle.MediatorLiveData
import app.util2.ClickUtils
import app.vehicle.repository.VehicleRepository
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadPageDao
import com.quamerel.fms.base.data.LoadingDao
import com.quamerel.fms.base.network.response.EMPTY
import com.quamerel.fms.base.network.response.ERROR
import com.quamerel.fms.base.network.response.LOADING
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.RelateVehicleData

class VehicleListViewModel : BaseViewModel() {

    var vehicleList = MediatorLiveData<RelateVehicleData>()

    fun loadVehicleList(isLoadingPage: Boolean) {
        if (isLoadingPage) {
            // Returning here skips both the spinner and the request.
            if (!ClickUtils.isIntervalElapsed()) {
                return
            }
            loadingLiveData.postValue(LoadingDao(isShowLoading = true))
        }
        vehicleList.addSource(
            VehicleRepository.getInstance().driverTruckList()
        ) { data ->
            if (isLoadingPage && data.state != LOADING) {
                // The spinner is hidden once the request has finished, before its state is
                // checked; the LOADING emission the source holds already would cancel the show.
                loadingLiveData.postValue(LoadingDao(isShowLoading = false))
            }
            when (data.state) {
                ERROR -> {
                    if (!isLoadingPage) {
                        loadPageLiveData.value = LoadPageDao(state = ERROR, msg = data.msg)
                    }
                }

                SUCCESS -> {
                    // A null list and an empty list both give the EMPTY page with the no-car
                    // image, since null?.isNotEmpty() is null and not true.
                    if (data.data?.isNotEmpty() != true) {
                        loadPageLiveData.value =
                            LoadPageDao(state = EMPTY, imgId = R.drawable.vehicle_no_car)
                    } else {
                        loadPageLiveData.value = LoadPageDao(state = SUCCESS)
                    }
                    // An empty list is still published so observers can clear it, while null
                    // leaves vehicleList untouched; RelateVehicleData carries isLoadingPage along
                    // with the list.
                    if (data.data != null) {
                        vehicleList.value = RelateVehicleData(data.data!!, isLoadingPage)
                    }
                }

                else -> {}
            }
        }
    }
}
