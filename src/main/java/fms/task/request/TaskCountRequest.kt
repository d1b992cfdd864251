/*
 * Requests the task summary with no parameters. Each createService call asks
 * TaskApi.getTaskSummary for a new Call whose payload is a TaskCountEntity.
 */
package fms.task.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.task.data.TaskCountEntity
import fms.client.app.driver.task.endpoint.api.TaskApi
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Takes no constructor arguments, matching getTaskSummary, which takes none.
 */
class TaskCountRequest : RequestOptions<TaskCountEntity>() {
    override fun createService(retrofit: Retrofit): Call<BaseResponse<TaskCountEntity>>? {
        return ServiceFactory.getInstance()
            .createService(retrofit, TaskApi::class.java)
            .getTaskSummary()
    }
}
