/*
 * Carries the URL, VIN and state for the instrument panel request and turns them into a Retrofit
 * call whose body is typed as a plain String instead of a BaseResponse wrapper. The setters change
 * the fields, and createServiceStringData reads them only when it runs, so the values set before
 * that call are the ones sent.
 */
package app.vehicle.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import driver.vehicle.api.VehicleApi
import retrofit2.Call
import retrofit2.Retrofit

/**
 * 仪表板
 */

class InstrumentPanelRequest(
    private var url: String,
    private var vin: String,
    private var state: String
) : RequestOptions<String>() {


    fun getState(): String {
        return state
    }

    fun getUrl(): String {
        return url
    }

    fun getVin(): String {
        return vin
    }

    override fun createService(retrofit: Retrofit): Call<BaseResponse<String>>? {
        TODO("Not yet implemented")
    }

    override fun createServiceStringData(retrofit: Retrofit): Call<String>? {
        return ServiceFactory.getInstance().createService(retrofit, VehicleApi::class.java)
            .getInstrumentPanel(url = url, vin = vin, state = state)
    }

    fun setState(state: String) {
        this.state = state
    }

    fun setUrl(url: String) {
        this.url = url
    }

    fun setVin(vin: String) {
        this.vin = vin
    }


}
