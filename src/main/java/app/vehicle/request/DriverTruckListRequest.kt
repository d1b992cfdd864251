/*
 * Builds the driver truck list request: createService gets a VehicleApi proxy for the given
 * Retrofit from ServiceFactory and returns its getDriverTruckList call, which takes no arguments.
 */
package app.vehicle.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.vehicle.data.DriverTruckListEntity
import driver.vehicle.api.VehicleApi
import retrofit2.Call
import retrofit2.Retrofit

class DriverTruckListRequest : RequestOptions<List<DriverTruckListEntity>>() {
    override fun createService(retrofit: Retrofit): Call<BaseResponse<List<DriverTruckListEntity>>> {
        return ServiceFactory.getInstance().createService(retrofit, VehicleApi::class.java)
            .getDriverTruckList()
    }
}
