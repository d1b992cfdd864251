/*
 * Runs a filtered task search. The whole TaskSearchBtnReq object is passed to TaskApi.searchTasks
 * unchanged, and the results use the same TaskListDataEntity list type as TaskListRequest.
 */
package fms.task.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.task.data.TaskListDataEntity
import com.quamerel.fms.driver.task.data.TaskSearchBtnReq
import fms.client.app.driver.task.endpoint.api.TaskApi
import retrofit2.Call
import retrofit2.Retrofit

class TaskSearchRequest(
    private var taskSearchBtnReq: TaskSearchBtnReq
) : RequestOptions<List<TaskListDataEntity>>() {
    /**
     * The criteria object is stored by reference, not copied, so any change made to it before
     * createService runs shows up in the request.
     */
    override fun createService(retrofit: Retrofit): Call<BaseResponse<List<TaskListDataEntity>>> {
        return ServiceFactory.getInstance()
            .createService(retrofit, TaskApi::class.java)
            .searchTasks(taskSearchBtnReq)
    }
}
