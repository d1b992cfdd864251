/*
 * Builds the request behind listAssignByVin. createService gets a VehicleApi proxy on the given
 * Retrofit from ServiceFactory and returns its getAssignedVehicles call for the current VIN, typed
 * as a list of VehicleListAssignByVinEntity.
 */
package app.vehicle.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.vehicle.data.VehicleListAssignByVinEntity
import driver.vehicle.api.VehicleApi
import retrofit2.Call
import retrofit2.Retrofit

class VehicleListAssignRequest(
    private var vin: String
) : RequestOptions<List<VehicleListAssignByVinEntity>>() {

    fun getVin(): String {
        return vin
    }

    /**
     * Replaces the VIN that the next createService call reads.
     */
    fun setVin(vin: String) {
        this.vin = vin
    }

    override fun createService(retrofit: Retrofit): Call<BaseResponse<List<VehicleListAssignByVinEntity>>> {
        return ServiceFactory.getInstance().createService(retrofit, VehicleApi::class.java)
            .getAssignedVehicles(vin)
    }

}
