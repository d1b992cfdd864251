/*
 * Holds a phone number and builds the UserApi call that requests an SMS code for it, with any
 * response body.
 */
package login.request

import app.network.request.RequestOptions
import app.user.api.UserApi
import com.quamerel.fms.base.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Retrofit

/**
 * 发送短信验证码
 */
class SendSmsRequest(private val phone: String) : RequestOptions<Any>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<Any>> {
        // Creates the UserApi proxy on each call through Retrofit.create.
        return retrofit.create(UserApi::class.java).requestSmsCode(phone, 3)
    }
}
