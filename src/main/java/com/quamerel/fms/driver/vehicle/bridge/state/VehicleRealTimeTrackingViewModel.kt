/*
 * Holds three independent feeds for one vehicle's live view: instrument panel data, engine status
 * and a parsed list of vehicle states, each loaded from VehicleRepository into its own
 * MediatorLiveData. No page or spinner state is set here, and only engine status failures surface,
 * through errorMessage.
 */
package com.quamerel.fms.driver.vehicle.bridge.state

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.vehicle.repository.VehicleRepository
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.network.response.ERROR
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.driver.vehicle.data.InstrumentPanelEntity
import com.quamerel.fms.driver.vehicle.data.ParseData
import com.quamerel.fms.driver.vehicle.data.VehicleEngineStatusEntity
import com.quamerel.fms.driver.vehicle.data.VehicleStateEntity

class VehicleRealTimeTrackingViewModel : BaseViewModel() {
    var vehicleStates = MediatorLiveData<List<VehicleStateEntity>?>()
    var engineStatus = MediatorLiveData<VehicleEngineStatusEntity>()
    var instrumentPanel = MediatorLiveData<InstrumentPanelEntity>()
    var errorMessage = MutableLiveData<String>()


    fun loadInstrumentPanel(url: String, vin: String, state: String) {
        instrumentPanel.addSource(
            VehicleRepository.getInstance().instrumentPanel(url, vin, state)
        ) {
            // Any state other than SUCCESS, including errors, is ignored, so instrumentPanel keeps
            // its last value.
            if (it.state == SUCCESS) {
                instrumentPanel.value = it.data
            }
        }
    }

    fun loadEngineStatus(vin: String) {
        engineStatus.addSource(
            VehicleRepository.getInstance().engineStatus(vin)
        ) { data ->
            when (data.state) {
                // Only the message is passed on; engineStatus keeps its earlier value.
                ERROR -> {
                    errorMessage.value = data.msg
                }

                SUCCESS -> {
                    engineStatus.value = data.data
                }

                else -> {}
            }

        }

    }

    fun loadVehicleStates(vin: String) {
        vehicleStates.addSource(
            VehicleRepository.getInstance().listAssignByVin(vin)
        ) { data ->
            if (data.state == SUCCESS) {
                // The raw data goes through ParseData.parseListAssignData; when the data is null
                // the let is skipped and a null list is published, which the nullable type allows.
                vehicleStates.value = data.data?.let {
                    ParseData.parseListAssignData(it)
                }
            }


        }

    }

}
