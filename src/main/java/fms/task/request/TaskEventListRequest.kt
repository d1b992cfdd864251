/*
 * Lists the events recorded for one task. Both the task id and a type value are captured at
 * construction and forwarded together to TaskApi.getEventListByTaskId.
 */
package fms.task.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.task.data.TaskEventListEntity
import fms.client.app.driver.task.endpoint.api.TaskApi
import retrofit2.Call
import retrofit2.Retrofit

class TaskEventListRequest(
    private var taskId: Long,
    private var type: Long
) : RequestOptions<MutableList<TaskEventListEntity>>() {
    /**
     * The arguments go as taskId then type; both are Long, so swapping them would still compile.
     * The payload is a MutableList, so the receiver may edit it in place.
     */
    override fun createService(retrofit: Retrofit): Call<BaseResponse<MutableList<TaskEventListEntity>>>? {
        return ServiceFactory.getInstance().createService(retrofit, TaskApi::class.java)
            .getEventListByTaskId(taskId, type)
    }
}
