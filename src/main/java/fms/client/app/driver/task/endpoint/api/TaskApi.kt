/*
 * Declares the Retrofit endpoints for driver tasks. They cover searching and paging tasks, the
 * summary counts, the status list, task details, scores and events, accepting or rejecting a task,
 * status applications with the current position, and vehicle location and track lookups by VIN.
 * Form-encoded methods send their arguments as form fields, searchTasks sends its request object
 * as the body, and the parameterless ones post with no arguments.
 */
package fms.client.app.driver.task.endpoint.api

import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.task.data.CarTrackEntity
import com.quamerel.fms.driver.task.data.TaskByTaskIdEntity
import com.quamerel.fms.driver.task.data.TaskCarListEntity
import com.quamerel.fms.driver.task.data.TaskCountEntity
import com.quamerel.fms.driver.task.data.TaskDetailsDataEntity
import com.quamerel.fms.driver.task.data.TaskEventListEntity
import com.quamerel.fms.driver.task.data.TaskListDataEntity
import com.quamerel.fms.driver.task.data.TaskSearchBtnReq
import com.quamerel.fms.driver.task.data.TaskStatusListEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Streaming

interface TaskApi {
    /**
     * 任务列表-异常搜索
     */
    @POST("fmsapi/task/listSearch.json")
    fun searchTasks(@Body taskSearchBtnReq: TaskSearchBtnReq): Call<BaseResponse<List<TaskListDataEntity>>>

    // 任务-获取任务汇总
    @POST("fmsapi/task/taskSummary.json")
    fun getTaskSummary(): Call<BaseResponse<TaskCountEntity>>

    // 获取指定时段的历史轨迹
    @Streaming
    @FormUrlEncoded
    @POST("fmsapi/location/getHisLocationByVin.json")
    fun getHisLocationByVin(
        @Field("vin") vin: String?,
        @Field("startDate") startDate: String?,
        @Field("endDate") endDate: String?
    ): Call<BaseResponse<List<CarTrackEntity>>>


    /**
     * 任务相关
     */
    // 驳回任务
    @FormUrlEncoded
    @POST("fmsapi/task/reject.json")
    fun rejectTask(@Field("taskId") taskId: Long?): Call<BaseResponse<Any>>

    // 任务-获取任务状态列表
    @POST("fmsapi/task/taskStatusList.json")
    fun getTaskStatusList(): Call<BaseResponse<List<TaskStatusListEntity>>>

    // 任务-任务列表
    @FormUrlEncoded
    @POST("fmsapi/task/list.json")
    fun getTaskList(
        @Field("pageSize") pageSize: Int?, @Field("pageNo") pageNo: Int?,
        @Field("searchType") searchType: Int?
    ): Call<BaseResponse<List<TaskListDataEntity>>>

    // 任务-确认接受任务
    @FormUrlEncoded
    @POST("fmsapi/task/accept.json")
    fun acceptTask(@Field("taskId") taskId: Long?): Call<BaseResponse<Any>>

    // 任务-根据车辆ID获取车辆信息
    @FormUrlEncoded
    @POST("fmsapi/location/getByVin.json")
    fun getCarListByVin(
        @Field("vin") vin: String?,
        @Field("parseAddress") parseAddress: Boolean?
    ): Call<BaseResponse<List<TaskCarListEntity>>>

    /**
     * 任务-获取任务详情
     * @param taskId Long
     * @return Call<BaseResponse<TaskDetailsDataEntity>>
     */
    @FormUrlEncoded
    @POST("fmsapi/task/details.json")
    fun getTaskDetails(@Field("taskId") taskId: Long?): Call<BaseResponse<TaskDetailsDataEntity>>

    /**
     * 任务-获取司机任务评分详情
     * @param taskId Long
     * @return Call<BaseResponse<TaskByTaskIdEntity>>
     */
    @FormUrlEncoded
    @POST("fmsapi/score/getByTaskId.json")
    fun getTaskScore(
        @Field("taskId") taskId: Long?
    ): Call<BaseResponse<TaskByTaskIdEntity>>

    /**
     * 我要离港等任务状态的申请协议
     * @param longitude Double
     * @param latitude Double
     * @param type Int
     * @param taskId Long
     * @return Call<BaseResponse<Any>>
     */
    @FormUrlEncoded
    @POST("fmsapi/cmessage/apply.json")
    fun applyMessage(
        @Field("longitude") longitude: Double?, @Field("latitude") latitude: Double?,
        @Field("type") type: Int, @Field("taskId") taskId: Long?
    ): Call<BaseResponse<Any>>

    /**
     * Fetches the event list of one task, filtered by type; the result is declared as a
     * MutableList, so the receiver can change it in place without copying it first.
     */
    @FormUrlEncoded
    @POST("fmsapi/event/listByTaskId.json")
    fun getEventListByTaskId(
        @Field("taskId") taskId: Long?, @Field("type") type: Long?
    ): Call<BaseResponse<MutableList<TaskEventListEntity>>>


}
