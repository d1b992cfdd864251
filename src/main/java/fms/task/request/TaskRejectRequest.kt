/*
 * Rejects one task by id. The id captured at construction is handed to TaskApi.rejectTask, and the
 * payload is typed Any, so no result data is modelled.
 */
package fms.task.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import fms.client.app.driver.task.endpoint.api.TaskApi
import retrofit2.Call
import retrofit2.Retrofit

class TaskRejectRequest(
    private var taskId: Long
) : RequestOptions<Any>() {
    override fun createService(retrofit: Retrofit): Call<BaseResponse<Any>>? {
        return ServiceFactory.getInstance().createService(retrofit, TaskApi::class.java)
            .rejectTask(taskId)
    }
}
