/*
 * Builds the engine status request for one VIN. It is typed as RequestOptions<String>, so the
 * response stays text and is not parsed into an entity.
 */
package app.vehicle.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import driver.vehicle.api.VehicleApi
import retrofit2.Call
import retrofit2.Retrofit

/**
 * 车辆发动机状态
 */

class VehicleEngineStatusRequest(
    private var vin: String,
) : RequestOptions<String>() {

    fun getVin(): String {
        return vin
    }

    fun setVin(vin: String) {
        this.vin = vin
    }


    // 响应按原始字符串处理，请求由 createServiceStringData 发起
    override fun createService(retrofit: Retrofit): Call<BaseResponse<String>>? {
        // Any caller of createService on this request gets null, which is why the return type is
        // nullable.
        return null
    }

    override fun createServiceStringData(retrofit: Retrofit): Call<String>? {
        return ServiceFactory.getInstance().createService(retrofit, VehicleApi::class.java)
            .getEngineStatus(vin = vin)
    }

}
