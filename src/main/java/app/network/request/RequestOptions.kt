/*
 * Holds per-request configuration with defaults: the base URL, interceptors, cookie store and
 * debug flag come from the NetworkHelper singleton, while timeout, cache lifetimes, retry settings
 * and the expected success code are plain fields. Subclasses must build the typed call and may
 * override the string-data call, which returns null by default.
 */
package app.network.request

import network.helper.NetworkHelper
import network.cache.CacheStore
import okhttp3.Interceptor
import retrofit2.Call
import retrofit2.Retrofit
import com.quamerel.fms.base.network.response.BaseResponse

/**
 * 请求的配置信息，如baseUrl,超时时间等
 */
abstract class RequestOptions<T> {

    /**
     * base url
     */
    var baseUrl: String = NetworkHelper.getInstanceLazy().requireBaseUrl()

    /**
     * 超时时间
     */
    var timeOut: Long = 10

    /**
     * 是否使用缓存
     */
    var isCache: Boolean = false

    /**
     * 获取缓存结果
     */
    open val cookieResult: CacheStore?
        get() = NetworkHelper.getInstanceLazy().currentCookieResult()

    /**
     * 缓存时间，单位毫秒(有网络)
     */
    var cacheTimeForNetwork: Long = 30000

    /**
     * 缓存时间，单位毫秒(没网络)
     */
    var cacheTimeForNoNetwork: Long = 24 * 60 * 60 * 1000

    /**
     * 缓存数据唯一标识
     */
    var cacheUrl: String? = null

    /**
     * 重试次数
     */
    var retryCount = 3

    /**
     * 延迟重试
     */
    var retryDelay: Long = 100

    /**
     * 叠加延迟
     */
    var retryIncreaseDelay: Long = 10

    /**
     * 请求成功的code
     */
    var successCode = 1

    /**
     * 自定义拦截器
     */
    open val interceptor: List<Interceptor>
        get() = NetworkHelper.getInstanceLazy().getInterceptorList()

    /**
     * 是否为调试模式
     */
    val isDebug: Boolean
        get() = NetworkHelper.getInstanceLazy().isDebugMode()

    /**
     * 创建请求
     */
    abstract fun createService(retrofit: Retrofit): Call<BaseResponse<T>>?

    /**
     * 创建返回String类型的请求
     */
    open fun createServiceStringData(retrofit: Retrofit): Call<String>? = null

    /**
     * Combines only baseUrl and timeOut, matching equals, so options with equal values hash the
     * same whatever their cache or retry settings.
     */
    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        result = 31 * result + timeOut.hashCode()
        return result
    }

    /**
     * Two options with the same baseUrl and timeOut are equal even if their type arguments, cache
     * keys or success codes differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RequestOptions<*>) {
            return false
        }
        // 根据timeOut和baseUrl判断相等
        return if (other.timeOut != this.timeOut) {
            false
        } else other.baseUrl == this.baseUrl
    }
}
