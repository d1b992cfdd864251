/*
 * Fetches the list of task statuses. createService returns a non-null Call from
 * TaskApi.getTaskStatusList whose payload is a list of TaskStatusListEntity.
 */
package fms.task.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.task.data.TaskStatusListEntity
import fms.client.app.driver.task.endpoint.api.TaskApi
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Holds no fields, so every instance produces the same query.
 */
class TaskStatusListRequest : RequestOptions<List<TaskStatusListEntity>>() {
    override fun createService(retrofit: Retrofit): Call<BaseResponse<List<TaskStatusListEntity>>> {
        return ServiceFactory.getInstance().createService(retrofit, TaskApi::class.java).getTaskStatusList()
    }
}
