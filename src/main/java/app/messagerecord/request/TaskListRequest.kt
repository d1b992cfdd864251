/*
 * Holds a start time, an end time, a page number and a page size, and turns them into the
 * NotifyApi fetchTaskList call, returned unexecuted and typed as a TaskEntity list.
 */
package app.messagerecord.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import app.messagerecord.service.NotifyApi
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.notify.data.TaskEntity
import retrofit2.Call
import retrofit2.Retrofit

/**
 * 任务单列表
 */
class TaskListRequest(
    private val startTime: String,
    private val endTime: String,
    private val pageNo: Int,
    private val pageSize: Int
) : RequestOptions<List<TaskEntity>>() {
    override fun createService(retrofit: Retrofit): Call<BaseResponse<List<TaskEntity>>> {
        // createService asks ServiceFactory for the proxy on every call rather than storing one in
        // the request.
        val api = ServiceFactory.getInstance().createService(retrofit, NotifyApi::class.java)
        return api.fetchTaskList(startTime, endTime, pageNo, pageSize)
    }
}
