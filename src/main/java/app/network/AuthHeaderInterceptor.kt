/*
 * Adds fixed headers to every outgoing request before passing it down the chain: a Referer of the
 * base URL, a Bearer Authorization when a JWT is stored, Connection close and a Chinese
 * Accept-Language.
 */
package app.network

import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.common.data.consts.BaseApi
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        // addHeader appends, so a header of the same name already on the request stays alongside
        // it.
        builder.addHeader("Referer", BaseApi.BASE_URL)
        //设置登录header
        val jwtToken = AccountManager.getInstance().jwtToken()
        // A null or empty token sends no Authorization header at all.
        if (jwtToken != null && jwtToken.isNotEmpty()) {
            builder.addHeader("Authorization", "Bearer $jwtToken")
        }
        builder.addHeader("Connection", "close")
        builder.addHeader("Accept-Language", "zh-CN")
        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }
}
