/*
 * Wraps one query for a vehicle's location history. The constructor captures the VIN and a date
 * range, and createService turns them into a TaskApi call whose payload is a list of
 * CarTrackEntity.
 */
package fms.task.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.task.data.CarTrackEntity
import fms.client.app.driver.task.endpoint.api.TaskApi
import retrofit2.Call
import retrofit2.Retrofit

class CarTrackRequest(
    private var vin: String,
    private var startDate: String,
    private var endDate: String
) : RequestOptions<List<CarTrackEntity>>() {
    /**
     * Each invocation builds a new Call, passing vin, startDate and endDate in that order. The
     * date strings go through unparsed and unvalidated.
     */
    override fun createService(retrofit: Retrofit): Call<BaseResponse<List<CarTrackEntity>>>? {
        return ServiceFactory.getInstance()
            .createService(retrofit, TaskApi::class.java)
            .getHisLocationByVin(vin, startDate, endDate)
    }
}
