/*
 * Builds a location report. Latitude, longitude and taskId may be null while type is required, and
 * createService forwards them to TaskApi.applyMessage with a payload typed Any.
 */
package fms.task.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import fms.client.app.driver.task.endpoint.api.TaskApi
import retrofit2.Call
import retrofit2.Retrofit

class TaskLocationReportRequest(
    private val latitude: Double?,
    private val longitude: Double?,
    private val type: Int,
    private val taskId: Long?
) : RequestOptions<Any>() {
    /**
     * The call receives longitude before latitude, the reverse of the constructor; both are
     * Double?, so a reordering would compile silently.
     */
    override fun createService(retrofit: Retrofit): Call<BaseResponse<Any>>? {
        return ServiceFactory.getInstance().createService(retrofit, TaskApi::class.java)
            .applyMessage(longitude, latitude, type, taskId)
    }
}
