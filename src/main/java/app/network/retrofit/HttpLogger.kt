/*
 * Forwards every OkHttp logging line unchanged to OkHttp's default logger.
 */
package app.network.retrofit

import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        HttpLoggingInterceptor.Logger.DEFAULT.log(message)
    }
}
