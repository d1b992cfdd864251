/*
 * Fetches one page of tasks. Page size, page number and search type are captured at construction,
 * and createService forwards them to TaskApi.getTaskList for a list of TaskListDataEntity.
 */
package fms.task.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.task.data.TaskListDataEntity
import fms.client.app.driver.task.endpoint.api.TaskApi
import retrofit2.Call
import retrofit2.Retrofit

class TaskListRequest(
    private var pageSize: Int,
    private var pageNo: Int,
    private var searchType: Int
) : RequestOptions<List<TaskListDataEntity>>() {
    /**
     * Order matters here: pageSize comes before pageNo, and all three arguments are Int, so any
     * swap would compile without complaint.
     */
    override fun createService(retrofit: Retrofit): Call<BaseResponse<List<TaskListDataEntity>>>? {
        return ServiceFactory.getInstance()
            .createService(retrofit, TaskApi::class.java)
            .getTaskList(pageSize, pageNo, searchType)
    }
}
