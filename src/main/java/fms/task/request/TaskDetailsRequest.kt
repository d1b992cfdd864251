/*
 * Loads the details of one task. The id given at construction is passed to TaskApi.getTaskDetails,
 * and the payload type is TaskDetailsDataEntity.
 */
package fms.task.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.task.data.TaskDetailsDataEntity
import fms.client.app.driver.task.endpoint.api.TaskApi
import retrofit2.Call
import retrofit2.Retrofit

class TaskDetailsRequest(
    private var taskId: Long
) : RequestOptions<TaskDetailsDataEntity>() {
    /**
     * The id is never reassigned after construction, so repeated calls all target the same task.
     */
    override fun createService(retrofit: Retrofit): Call<BaseResponse<TaskDetailsDataEntity>>? {
        return ServiceFactory.getInstance().createService(retrofit, TaskApi::class.java)
            .getTaskDetails(taskId)
    }
}
