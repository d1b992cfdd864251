/*
 * Builds and caches one Retrofit per RequestOptions value, falling back to NetworkHelper defaults
 * for the base URL, interceptors and debug logging when the options or their fields are null.
 * getRetrofit is the entry point: on a cache miss it builds an OkHttp client through
 * createOkHttpClient, which adds the body-level logger from createLoggingInterceptor in debug
 * mode.
 */
package app.network.retrofit

import network.helper.NetworkHelper
import app.network.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * 创建retrofit
 */
class RetrofitProvider private constructor() {
    companion object {
        @JvmStatic
        val instance: RetrofitProvider
            get() {
                return lazyInstance.value
            }
        private val lazyInstance = lazy {
            RetrofitProvider()
        }

    }

    /**
     * Keys are compared with ==, so a lookup depends on RequestOptions equality. The null key
     * holds the all-defaults instance.
     */
    private val retrofitCache: MutableMap<RequestOptions<*>?, Retrofit> = mutableMapOf<RequestOptions<*>?, Retrofit>()

    private fun createGson(): Gson {
        val builder = GsonBuilder()
        return builder.create()
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor(HttpLogger())
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }


    private fun <T> createOkHttpClient(options: RequestOptions<T>?): OkHttpClient {
        // 创建OkHttp对象
        val builder = OkHttpClient.Builder()
        // A null timeOut means 60 seconds, applied alike to connect, read and write.
        builder.connectTimeout(options?.timeOut ?: 60L, TimeUnit.SECONDS)
            .readTimeout(options?.timeOut ?: 60L, TimeUnit.SECONDS)
            .writeTimeout(options?.timeOut ?: 60L, TimeUnit.SECONDS)
        (options?.interceptor ?: NetworkHelper.instance.getInterceptorList()).forEach {
            builder.addInterceptor(it)
        }
        if (options?.isDebug ?: NetworkHelper.instance.isDebugMode()) {
            // The logger is added after the other interceptors, so it logs requests as those
            // interceptors have changed them.
            builder.addInterceptor(createLoggingInterceptor())
        }
        return builder.build()
    }

    fun <T> getRetrofit(options: RequestOptions<T>? = null): Retrofit {
        retrofitCache.forEach {
            if (it.key == options) {
                return it.value
            }
        }
        // The scalars converter is registered first, so String and primitive bodies are handled by
        // it before Gson is tried.
        val retrofit =
            Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory((GsonConverterFactory.create(createGson())))
                .baseUrl(options?.baseUrl ?: NetworkHelper.instance.requireBaseUrl())
                .client(createOkHttpClient(options))
                .build()
        retrofitCache[options] = retrofit
        return retrofit
    }
}
