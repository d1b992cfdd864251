/*
 * Holds a VIN and a start and end date for the driving statistics request. It builds the matching
 * VehicleApi call from them and expects a BaseResponse that wraps
 * VehicleDrivingDataStatisticsEntity.
 */
package app.vehicle.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.vehicle.data.VehicleDrivingDataStatisticsEntity
import driver.vehicle.api.VehicleApi
import retrofit2.Call
import retrofit2.Retrofit

/**
 * 车辆行车数据统计
 */

class VehicleDrivingStatisticsRequest(
    private var vin: String,
    private var startDate: String,
    private var endDate: String
) : RequestOptions<VehicleDrivingDataStatisticsEntity>() {


    fun getVin(): String {
        return vin
    }

    fun getStartDate(): String {
        return startDate
    }

    fun getEndDate(): String {
        return endDate
    }

    /**
     * Passes the values by position as VIN, start date and end date, so this order must match the
     * parameters of getDrivingStatistics. Values changed through the setters are read here on the
     * next call.
     */
    override fun createService(retrofit: Retrofit): Call<BaseResponse<VehicleDrivingDataStatisticsEntity>>? {
        return ServiceFactory.getInstance().createService(retrofit, VehicleApi::class.java)
            .getDrivingStatistics(vin, startDate, endDate)
    }

    fun setEndDate(endDate: String) {
        this.endDate = endDate
    }

    fun setStartDate(startDate: String) {
        this.startDate = startDate
    }

    fun setVin(vin: String) {
        this.vin = vin
    }


}
