/*
 * Implements VehicleDataSource, where each query returns a LiveData that fills in later. Every
 * public method creates a fresh MutableLiveData and enqueues a request object on RequestManager
 * together with a nested callback that holds that LiveData. It then returns the LiveData before
 * any result arrives. The callbacks write SourceData states into it: loading at start, then
 * success or error, then completed. Instrument panel and engine status use enqueueString with a
 * StringCallback and build their entity from the raw body, while the rest use enqueue with a typed
 * BaseCallback. The callbacks differ in which of these states they emit, so observers must not
 * expect the same order from every method.
 */
package driver.vehicle.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.callback.BaseCallback
import app.net.callback.StringCallback
import app.network.retrofit.RequestManager
import app.vehicle.repository.VehicleDataSource
import app.vehicle.request.DriverTruckListRequest
import app.vehicle.request.InstrumentPanelRequest
import app.vehicle.request.VehicleDetailRequest
import app.vehicle.request.VehicleDrivingStatisticsRequest
import app.vehicle.request.VehicleEngineStatusRequest
import app.vehicle.request.VehicleListAssignRequest
import com.quamerel.fms.base.network.response.BaseStringResponse
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.vehicle.data.DriverTruckListEntity
import com.quamerel.fms.driver.vehicle.data.InstrumentPanelEntity
import com.quamerel.fms.driver.vehicle.data.ParseData
import com.quamerel.fms.driver.vehicle.data.VehicleDetailEntity
import com.quamerel.fms.driver.vehicle.data.VehicleDrivingDataStatisticsEntity
import com.quamerel.fms.driver.vehicle.data.VehicleEngineStatusEntity
import com.quamerel.fms.driver.vehicle.data.VehicleListAssignByVinEntity
import network.error.ResponseStatus

class VehicleRepositoryImpl : VehicleDataSource {
    override fun drivingStatistics(
        vin: String,
        startDate: String,
        endDate: String
    ): LiveData<SourceData<VehicleDrivingDataStatisticsEntity>> {
        // Each call gets its own LiveData, so two requests never overwrite each other's states.
        val data = MutableLiveData<SourceData<VehicleDrivingDataStatisticsEntity>>()
        RequestManager.getInstance().enqueue(
            VehicleDrivingStatisticsRequest(vin, startDate, endDate),
            DrivingStatisticsCallback(data)
        )
        return data
    }

    class DrivingStatisticsCallback(private val data: MutableLiveData<SourceData<VehicleDrivingDataStatisticsEntity>>) :
        BaseCallback<VehicleDrivingDataStatisticsEntity>() {

        /**
         * LiveData keeps only its latest value. If this runs after onSuccess, an observer that
         * attaches later sees completed rather than the statistics.
         */
        override fun onFinish() {
            data.value = SourceData.completed()
        }

        override fun onError(err: ResponseStatus) {
            // The base handling runs first, and then the error message is published to observers.
            super.onError(err)
            data.value = SourceData.error(err.message)
        }

        override fun onSuccess(obj: VehicleDrivingDataStatisticsEntity?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }

        override fun onStart() {
            super.onStart()
            data.value = SourceData.loading()
        }
    }

    override fun listAssignByVin(vin: String): LiveData<SourceData<List<VehicleListAssignByVinEntity>>> {
        val data = MutableLiveData<SourceData<List<VehicleListAssignByVinEntity>>>()
        RequestManager.getInstance().enqueue(
            VehicleListAssignRequest(vin),
            AssignByVinCallback(data)
        )
        return data
    }

    class AssignByVinCallback(private val data: MutableLiveData<SourceData<List<VehicleListAssignByVinEntity>>>) :
        BaseCallback<List<VehicleListAssignByVinEntity>>() {
        override fun onStart() {
            super.onStart()
            data.value = SourceData.loading()
        }

        override fun onSuccess(obj: List<VehicleListAssignByVinEntity>?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }

        /**
         * Because no error state is posted here and super is not called, a failed request shows
         * observers only loading and then completed, with no data.
         */
        override fun onError(err: ResponseStatus) {
            // Errors of this request are ignored.
        }

        override fun onFinish() {
            data.value = SourceData.completed()
        }

    }

    /**
     * The url is passed through unchanged to InstrumentPanelRequest, which is then sent as a
     * string request.
     */
    override fun instrumentPanel(
        url: String,
        vin: String,
        state: String
    ): LiveData<SourceData<InstrumentPanelEntity>> {
        val data = MutableLiveData<SourceData<InstrumentPanelEntity>>()
        RequestManager.getInstance().enqueueString(
            InstrumentPanelRequest(url, vin, state),
            InstrumentPanelCallback(data)
        )
        return data
    }

    class InstrumentPanelCallback(private val data: MutableLiveData<SourceData<InstrumentPanelEntity>>) :
        StringCallback() {

        /**
         * As with the assigned-vehicle list, a failure leaves observers without any success value.
         */
        override fun onError(err: ResponseStatus) {
            // Errors of this request are ignored.
        }

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        /**
         * Unlike the other callbacks, this one posts no loading state. The first value observers
         * get is therefore success or completed.
         */
        override fun onStart() {
            super.onStart()
        }

        override fun onSuccess(obj: BaseStringResponse?, msg: String?) {
            // A missing response still counts as a success. For example, a null obj gives
            // InstrumentPanelEntity(-1, ""), so -1 marks an absent HTTP code.
            val entity = InstrumentPanelEntity(
                obj?.httpCode ?: -1,
                obj?.responseData ?: ""
            )
            data.value = SourceData.success(entity, msg)
        }

    }

    override fun vehicleDetail(vin: String): LiveData<SourceData<VehicleDetailEntity>> {
        val data = MutableLiveData<SourceData<VehicleDetailEntity>>()
        RequestManager.getInstance().enqueue(
            VehicleDetailRequest(vin),
            VehicleDetailCallback(data)
        )
        return data
    }

    class VehicleDetailCallback(private val data: MutableLiveData<SourceData<VehicleDetailEntity>>) :
        BaseCallback<VehicleDetailEntity>() {
        override fun onSuccess(obj: VehicleDetailEntity?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }

        override fun onError(err: ResponseStatus) {
            super.onError(err)
            data.value = SourceData.error(err.message)
        }

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        override fun onStart() {
            super.onStart()
            data.value = SourceData.loading()
        }
    }

    override fun engineStatus(vin: String): LiveData<SourceData<VehicleEngineStatusEntity>> {
        val data = MutableLiveData<SourceData<VehicleEngineStatusEntity>>()
        RequestManager.getInstance().enqueueString(
            VehicleEngineStatusRequest(vin),
            EngineStatusCallback(data)
        )
        return data
    }

    class EngineStatusCallback(private val data: MutableLiveData<SourceData<VehicleEngineStatusEntity>>) :
        StringCallback() {

        override fun onSuccess(obj: BaseStringResponse?, msg: String?) {
            // A null response becomes an empty string before parsing, so ParseData.parseData
            // always gets a non-null input.
            val parseData = ParseData.parseData(obj?.responseData ?: "")
            data.value = SourceData.success(parseData, msg)
        }

        override fun onError(err: ResponseStatus) {
            // This handler does not call super.onError, unlike the other error handlers here. Only
            // the message reaches observers.
            data.value = SourceData.error(err.message)
        }

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        override fun onStart() {
            super.onStart()
            data.value = SourceData.loading()
        }
    }

    override fun driverTruckList(): LiveData<SourceData<List<DriverTruckListEntity>>> {
        val data = MutableLiveData<SourceData<List<DriverTruckListEntity>>>()
        // The loading state is set here, before the request is enqueued. DriverTruckListCallback
        // does not override onStart, so this is the only loading state the LiveData ever holds.
        // Setting value needs the main thread, so this method must be called from it.
        data.value = SourceData.loading()
        RequestManager.getInstance().enqueue(
            DriverTruckListRequest(),
            DriverTruckListCallback(data)
        )
        return data
    }

    /**
     * There is no onFinish override here, so no completed state is posted. The last value stays as
     * success or error.
     */
    class DriverTruckListCallback(private val data: MutableLiveData<SourceData<List<DriverTruckListEntity>>>) :
        BaseCallback<List<DriverTruckListEntity>>() {
        override fun onError(err: ResponseStatus) {
            super.onError(err)
            data.value = SourceData.error(err.message)
        }

        override fun onSuccess(obj: List<DriverTruckListEntity>?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }
    }
}
