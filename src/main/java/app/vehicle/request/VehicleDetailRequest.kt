/*
 * Wraps a VIN into the vehicle detail request. createService asks ServiceFactory for a VehicleApi
 * proxy on the supplied Retrofit and returns its getVehicleDetail call, typed as
 * BaseResponse<VehicleDetailEntity>. setVin changes the VIN used by any later createService call.
 */
package app.vehicle.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.vehicle.data.VehicleDetailEntity
import driver.vehicle.api.VehicleApi
import retrofit2.Call
import retrofit2.Retrofit

class VehicleDetailRequest(
    private var vin: String
) : RequestOptions<VehicleDetailEntity>() {

    fun getVin(): String {
        return vin
    }

    fun setVin(vin: String) {
        this.vin = vin
    }
    override fun createService(retrofit: Retrofit): Call<BaseResponse<VehicleDetailEntity>> {
        return ServiceFactory.getInstance().createService(retrofit, VehicleApi::class.java)
            .getVehicleDetail(vin = vin)
    }

}
