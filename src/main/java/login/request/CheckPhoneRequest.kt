/*
 * Holds a phone number and builds the UserApi call that checks whether it exists, with a
 * CheckLoginEntity response body.
 */
package login.request

import app.network.request.RequestOptions
import app.user.api.UserApi
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.common.data.CheckLoginEntity
import retrofit2.Call
import retrofit2.Retrofit

/**
 * 检查手机号是否存在
 */
class CheckPhoneRequest(private val phone: String) : RequestOptions<CheckLoginEntity>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<CheckLoginEntity>> {
        // Passes the constant 3 with the phone, the same value that SendSmsRequest sends.
        return retrofit.create(UserApi::class.java).checkLoginPhone(phone, 3)
    }
}
