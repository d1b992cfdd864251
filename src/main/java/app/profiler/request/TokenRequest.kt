/*
 * Wraps the logout call as a RequestOptions whose payload is a String.
 */
package app.profiler.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import profiler.api.ProfilerService
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Description: 退出登录
 */

class TokenRequest(private val token: String) : RequestOptions<String>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<String>>? {
        // The token given at construction is the only argument sent to logout.
        return ServiceFactory.instance.createService(retrofit, ProfilerService::class.java).logout(token)
    }

}
