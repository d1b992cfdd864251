/*
 * Builds the UserApi call that checks an SMS code against a phone number, sending both values
 * unchanged.
 */
package login.request

import app.network.request.RequestOptions
import app.user.api.UserApi
import com.quamerel.fms.base.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Retrofit

/**
 * 验证短信验证码
 */
class VerifySmsRequest(private val phone: String, private val smsCode: String) : RequestOptions<Any>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<Any>> {
        // Creates the service with Retrofit.create directly rather than through ServiceFactory.
        return retrofit.create(UserApi::class.java).verifySmsCode(phone, smsCode)
    }
}
