/*
 * Declares the Retrofit POST endpoints behind the main screen: a form-encoded app-version lookup
 * and two parameterless task and message count lookups, each answered with a BaseResponse.
 */
package app.data.remote

import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.main.data.AppVersionEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Each method only builds a Call; nothing is sent until that Call is executed or enqueued.
 */
interface DriverApi {

    /**
     * 获取app最新版本
     */
    @POST("fmsapi/appversion/upgradeVersion.json")
    @FormUrlEncoded
    fun fetchAppVersion(
        @Field("shortName") shortName: String,
        @Field("osType") osType: Short
    ): Call<BaseResponse<AppVersionEntity>>

    /**
     * 获取任务数量
     */
    @POST("fmsapi/task/taskMarker.json")
    fun fetchTaskCount(): Call<BaseResponse<Int>>

    /**
     * 获取消息数量
     */
    @POST("fmsapi/messageRecord/count.json")
    fun fetchMessageCount(): Call<BaseResponse<Int>>
}
