/*
 * OkHttp interceptor that forwards each request unchanged and returns the downstream response as
 * it is.
 */
package app.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class PassThroughInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
