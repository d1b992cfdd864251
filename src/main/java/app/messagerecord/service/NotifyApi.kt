/*
 * Declares Retrofit endpoints for message notifications, each returning an unexecuted Call whose
 * BaseResponse wraps the payload, so the caller decides when to run it. The form-encoded methods
 * send their parameters as form fields. markRead, markAllRead and markTaskRead all post to the
 * same read.json path and differ only in what they send: an id, nothing, or a taskId.
 */
package app.messagerecord.service

import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.notify.data.NewestEntity
import com.quamerel.fms.driver.notify.data.TaskEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 *Description : 消息通知 API
 */
interface NotifyApi {

    /**
     * 获取未读消息列表
     */
    @POST("fmsapi/messageRecord/unreadList.json")
    @FormUrlEncoded
    fun fetchUnreadList(
        @Field("pageNo") page: Int,
        @Field("pageSize") size: Int
    ): Call<BaseResponse<List<NewestEntity>>>

    /**
     * 标记消息已读
     */
    @POST("fmsapi/messageRecord/read.json")
    @FormUrlEncoded
    fun markRead(@Field("id") id: Int): Call<BaseResponse<Any>>

    /**
     * 全部标记为已读
     */
    @POST("fmsapi/messageRecord/read.json")
    fun markAllRead(): Call<BaseResponse<Any>>

    /**
     * Posts one taskId as a form field and returns the same NewestEntity list type as
     * fetchUnreadList, so one model serves both the unread list and a task's records.
     */
    @POST("fmsapi/messageRecord/messageRecordList.json")
    @FormUrlEncoded
    fun fetchMessageRecords(
        @Field("taskId") taskId: Int
    ): Call<BaseResponse<List<NewestEntity>>>

    /**
     * 任务列表
     */
    @POST("fmsapi/messageRecord/taskList.json")
    @FormUrlEncoded
    fun fetchTaskList(
        @Field("startTime") startTime: String,
        @Field("endTime") endTime: String,
        @Field("pageNo") page: Int,
        @Field("pageSize") size: Int
    ): Call<BaseResponse<List<TaskEntity>>>

    /**
     * 标记任务消息已读
     */
    @POST("fmsapi/messageRecord/read.json")
    @FormUrlEncoded
    fun markTaskRead(
        @Field("taskId") id: Int
    ): Call<BaseResponse<Any>>

}
