package app.user.api3

import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.user.data.LoginEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 登录相关网络请求
 */
internal interface LoginApi {


    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("fmsapi/user/login.json")
    fun login(
        @Field("phone") phone: String?,
        @Field("type") type: String?,
        @Field("smsCode") smsCode: String?
    ): Call<BaseResponse<LoginEntity>>

}
