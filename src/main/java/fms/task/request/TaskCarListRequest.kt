/*
 * Fetches the vehicle list for one VIN. The constructor fixes the VIN and the parseAddress flag,
 * and createService forwards both to TaskApi, expecting a list of TaskCarListEntity.
 */
package fms.task.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.task.data.TaskCarListEntity
import fms.client.app.driver.task.endpoint.api.TaskApi
import retrofit2.Call
import retrofit2.Retrofit

class TaskCarListRequest(
    private var vin: String,
    private var parseAddress: Boolean
) : RequestOptions<List<TaskCarListEntity>>() {
    /**
     * parseAddress is passed straight through as a Boolean; this class never interprets or changes
     * it.
     */
    override fun createService(retrofit: Retrofit): Call<BaseResponse<List<TaskCarListEntity>>>? {
        return ServiceFactory.getInstance()
            .createService(retrofit, TaskApi::class.java)
            .getCarListByVin(vin, parseAddress)
    }
}
