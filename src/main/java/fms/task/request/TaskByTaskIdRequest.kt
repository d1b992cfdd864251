/*
 * Builds a request for a single task's score, keyed by task id. The RequestOptions type argument
 * fixes the BaseResponse payload type to TaskByTaskIdEntity.
 */
package fms.task.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.task.data.TaskByTaskIdEntity
import fms.client.app.driver.task.endpoint.api.TaskApi
import retrofit2.Call
import retrofit2.Retrofit

class TaskByTaskIdRequest(private var taskId: Long) :
    RequestOptions<TaskByTaskIdEntity>() {
    /**
     * Forwards taskId to TaskApi.getTaskScore. Unlike most request classes here, this override
     * declares a non-null Call.
     */
    override fun createService(retrofit: Retrofit): Call<BaseResponse<TaskByTaskIdEntity>> {
        return ServiceFactory.getInstance().createService(retrofit, TaskApi::class.java)
            .getTaskScore(taskId)
    }
}
