/*
 * Fetches one vehicle's detail by VIN and exposes it through vehicleDetail, mirroring request
 * progress in the inherited loadPageLiveData.
 */
package com.quamerel.fms.driver.vehicle.bridge.state

import androidx.lifecycle.MediatorLiveData
import app.vehicle.repository.VehicleRepository
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadPageDao
import com.quamerel.fms.base.network.response.ERROR
import com.quamerel.fms.base.network.response.LOADING
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.driver.vehicle.data.VehicleDetailEntity

class VehicleInfoViewModel : BaseViewModel() {

    var vehicleDetail = MediatorLiveData<VehicleDetailEntity>()

    fun loadVehicleInfo(vin: String, isLoadingPage: Boolean) {
        if (isLoadingPage) {
            loadPageLiveData.value = LoadPageDao(state = LOADING)
        }
        // Each call adds the repository's LiveData as another mediator source, and the observer
        // reacts only to ERROR and SUCCESS.
        vehicleDetail.addSource(
            VehicleRepository.getInstance().vehicleDetail(vin)
        ) { data ->
            when (data.state) {
                ERROR -> {
                    loadPageLiveData.value = LoadPageDao(state = ERROR)
                }

                // The page state is switched to SUCCESS before the detail is set, and a null data
                // becomes a null value.
                SUCCESS -> {
                    loadPageLiveData.value = LoadPageDao(state = SUCCESS)
                    vehicleDetail.value = data.data
                }

                else -> {}
            }
        }
    }
}
