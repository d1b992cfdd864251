package login.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import app.user.api.UserApi
import com.quamerel.fms.base.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Used by UserDataSource.generateToken: only the token goes to generateToken, and a String comes back.
 */
class TokenRequest(private val token: String) : RequestOptions<String>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<String>> {

        return ServiceFactory.getInstance()
            .createService(retrofit, UserApi::class.java)
            .generateToken(token)
    }
}
