/*
 * Declares Retrofit calls for user info, event saving, file upload, SMS code and token endpoints;
 * every method is a POST returning a Call whose body is a BaseResponse wrapping the typed payload.
 * Methods marked FormUrlEncoded send their parameters as form fields, while the Body methods send
 * the given object or raw RequestBody as the request body. The caller still has to execute or
 * enqueue each Call.
 */
package app.user.api

import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.common.data.CheckLoginEntity
import com.quamerel.fms.driver.common.data.UserBaseInfoEntity
import com.quamerel.fms.driver.common.data.UserEventSaveEntity
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {

    @POST("fmsapi/user/get.json")
    fun getUserInfo(): Call<BaseResponse<UserBaseInfoEntity>>

    @POST("fmsapi/userevent/save.json")
    fun saveUserEvent(@Body requestBody: UserEventSaveEntity) : Call<BaseResponse<Any>>

    // 图片上传
    @POST("fmsapi/file/ajaxUpload.json")
    fun uploadFile(@Body requestBody: RequestBody): Call<BaseResponse<String>>

    // 获取验证码
    @FormUrlEncoded
    @POST("fmsapi/user/getSmsCode.json")
    fun requestSmsCode(@Field("phone") phone: String?,@Field("type") type: Int): Call<BaseResponse<Any>>

    // 检测登录手机号是否存在
    @FormUrlEncoded
    @POST("fmsapi/user/checkLoginPhone.json")
    fun checkLoginPhone(@Field("phone") phone: String?,@Field("type") type: Int): Call<BaseResponse<CheckLoginEntity>>

    // 验证 短信验证码是否正确
    @FormUrlEncoded
    @POST("fmsapi/user/checkSmsCode.json")
    fun verifySmsCode(@Field("phone") phone: String?,@Field("smsCode") smsCode: String?): Call<BaseResponse<Any>>

    /**
     * Sends the token as a form field and expects a String payload in the response.
     */
    @FormUrlEncoded
    @POST("fmsapi/security/generateToken.json")
    fun generateToken(@Field("token") token: String?): Call<BaseResponse<String>>
}
