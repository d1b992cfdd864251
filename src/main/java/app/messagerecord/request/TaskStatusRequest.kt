/*
 * Wraps a task id. Given the Retrofit instance, it builds the NotifyApi proxy through
 * ServiceFactory and returns its markTaskRead call with an Any payload.
 */
package app.messagerecord.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import app.messagerecord.service.NotifyApi
import com.quamerel.fms.base.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Retrofit

class TaskStatusRequest(private val taskId: Int) : RequestOptions<Any>() {
    override fun createService(retrofit: Retrofit): Call<BaseResponse<Any>> {
        return ServiceFactory.getInstance()
            .createService(retrofit, NotifyApi::class.java)
            .markTaskRead(taskId)
    }
}
