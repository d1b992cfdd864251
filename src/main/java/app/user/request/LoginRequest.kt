/*
 * Wraps a phone-and-SMS-code login as RequestOptions: createService builds the LoginApi service
 * from the supplied Retrofit instance and returns its login call for the caller to run.
 */
package app.user.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import app.user.api3.LoginApi
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.user.data.LoginEntity
import retrofit2.Call
import retrofit2.Retrofit

class LoginRequest(private val phone: String, private val smsCode: String) : RequestOptions<LoginEntity>() {
    override fun createService(retrofit: Retrofit): Call<BaseResponse<LoginEntity>>? {
        return ServiceFactory.getInstance().createService(retrofit, LoginApi::class.java).login(phone, "3", smsCode)
    }
}
