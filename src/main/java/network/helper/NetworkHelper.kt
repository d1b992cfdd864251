/*
 * Holds process-wide network settings (base URL, application context, debug flag, interceptors and
 * an optional CacheStore) in companion statics that one of the init functions sets. The lazily
 * built singleton only reads those statics, so every caller sees the same values. It must be used
 * after an init call, or requireBaseUrl and requireAppContext throw.
 */
package network.helper

import android.annotation.SuppressLint
import android.content.Context
import app.util.NetworkUtils
import network.cache.CacheStore
import okhttp3.Interceptor

/**
 * 功能描述:网络请求辅助构建：配置并初始化相关参数 BaseUrl、Interceptors、Cookie
 *
 */
class NetworkHelper private constructor() {
    companion object {
        private val instanceLazy: Lazy<NetworkHelper> =
            lazy { NetworkHelper() }
        /**
         * Created on first access; getInstanceLazy returns this same object.
         */
        val instance: NetworkHelper by instanceLazy

        fun getInstanceLazy() = instance

        private var debug: Boolean = false
        private var baseUrl: String? = null
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null
        private var cookieResult: CacheStore? = null
        /**
         * Only appended to and never cleared, so passing interceptors to init variants twice
         * registers them twice.
         */
        private val interceptors = mutableListOf<Interceptor>()

        /**
         * Leaves cookieResult and interceptors from any earlier init untouched.
         */
        fun init(context: Context, baseUrl: String, isDebug: Boolean = false) {
            appContext = context
            this.baseUrl = baseUrl
            this.debug = isDebug
        }

        fun initWithCookie(
            context: Context, baseUrl: String,
            isDebug: Boolean = false, cookieResult: CacheStore? = null
        ) {
            appContext = context
            this.baseUrl = baseUrl
            this.debug = isDebug
            this.cookieResult = cookieResult
        }

        fun initWithInterceptors(
            context: Context, baseUrl: String,
            isDebug: Boolean = false, interceptors: List<Interceptor>? = null
        ) {
            appContext = context
            this.baseUrl = baseUrl
            this.debug = isDebug
            interceptors?.let { this.interceptors.addAll(it) }
        }

        fun initFull(
            context: Context, baseUrl: String,
            isDebug: Boolean = false, interceptors: List<Interceptor>? = null,
            cookieResult: CacheStore? = null
        ) {
            appContext = context
            this.baseUrl = baseUrl
            this.debug = isDebug
            interceptors?.let { this.interceptors.addAll(it) }
            this.cookieResult = cookieResult
        }
    }

    fun requireBaseUrl(): String {
        // An empty string also counts as uninitialised.
        if (baseUrl.isNullOrEmpty()) throw Throwable("please init NetworkHelper in Application")
        return baseUrl!!
    }

    fun requireAppContext(): Context {
        if (appContext == null) throw Throwable("please init NetworkHelper in Application")
        return appContext!!
    }

    fun currentCookieResult(): CacheStore? = cookieResult

    /**
     * Returns the backing list itself, so later init calls show up in it.
     */
    fun getInterceptorList(): List<Interceptor> = interceptors

    fun isDebugMode(): Boolean = debug

    fun isNetworkAvailable(): Boolean =
        NetworkUtils.isNetworkAvailable(appContext)
}
