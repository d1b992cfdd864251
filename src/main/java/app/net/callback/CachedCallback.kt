/*
 * Wraps a Retrofit string call with an optional cache and reports results to a StringCallback.
 * Construction alone starts the work: onStart fires, then either a fresh cached body is returned
 * directly or the request is enqueued with this object as its Retrofit callback. Responses are
 * parsed as JSON, checked against the configured success code and cached on success. Every failure
 * path is mapped to a ResponseStatus before onError, and each path ends with onFinish.
 */
package app.net.callback

import network.helper.NetworkHelper
import app.network.request.RequestOptions
import com.google.gson.JsonSyntaxException
import com.quamerel.fms.base.network.response.BaseStringResponse
import network.cache.CacheStore
import network.cache.PrefsCacheStore
import network.cache.dao.CookieDao
import network.error.ApiException
import app.net.error.ErrorType
import network.error.ResponseStatus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * 支持缓存请求结果的回调
 */
internal class CachedCallback(
    private val callback: StringCallback,
    private val options: RequestOptions<String>,
    private val enqueue: (callback: Callback<String>) -> Unit
) : Callback<String> {

    /**
     * Caching applies only when it is enabled and cacheUrl is non-empty; a null cacheUrl becomes
     * the empty key, which disables both reading and writing.
     */
    private val cacheEnabled: Boolean = options.isCache
    private val cacheKey: String = options.cacheUrl ?: ""
    /**
     * A store supplied by the options wins; otherwise a PrefsCacheStore keyed by the cache key is
     * used for both lookup and write-back.
     */
    private val cookieStore: CacheStore = options.cookieResult ?: PrefsCacheStore(cacheKey)

    /**
     * Runs on construction, so creating the object immediately triggers onStart and then either a
     * cache hit or the network call.
     */
    init {
        callback.onStart()
        dispatchRequest()
    }

    /**
     * Every branch except a fresh, non-empty cache hit ends in enqueue, so a missing key, a
     * missing entry or an empty result all go to the network.
     */
    private fun dispatchRequest() {
        if (cacheEnabled) {
            if (cacheKey.isNotEmpty()) {
                val cookie = cookieStore.load()
                if (cookie != null) {
                    val cacheResult = cookie.result
                    if (!cacheResult.isNullOrEmpty()) {
                        val now = System.currentTimeMillis()
                        // A missing date counts as 0, which makes the age equal to now, so such
                        // entries are always treated as expired.
                        val escapeTime = now - (cookie.date ?: 0L)
                        // The freshness limit depends on connectivity: with the defaults, an entry
                        // 40,000 ms old is refetched while online (limit 30,000 ms) but still
                        // served offline, where the limit is a day.
                        val expired = if (NetworkHelper.getInstanceLazy().isNetworkAvailable()) {
                            escapeTime >= options.cacheTimeForNetwork
                        } else {
                            escapeTime >= options.cacheTimeForNoNetwork
                        }
                        if (expired) {
                            //缓存过期，清空缓存
                            cookieStore.clear(cookie)
                            // The stale entry is cleared before the request, so a failed request
                            // leaves no cached result behind.
                            enqueue(this)
                        } else {
                            //缓存未过期
                            callback.onSuccess(BaseStringResponse(HttpURLConnection.HTTP_OK, "", cacheResult))
                            // Cache hits report status 200 with an empty message and no msg, and
                            // never enqueue, so onResponse and onFailure are not called.
                            callback.onFinish()
                            return
                        }
                    } else {
                        enqueue(this)
                    }
                } else {
                    enqueue(this)
                }
            } else {
                enqueue(this)
            }
        } else {
            enqueue(this)
        }
    }

    /**
     * Also reached from onResponse for null bodies, non-JSON bodies and business error codes, so
     * all failures share this mapping.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        var responseStatus: ResponseStatus?
        if (t is HttpException) {
            val code = t.code()
            // Codes matching the listed ErrorType entries get their predefined statuses; any other
            // HTTP code keeps its own number and the exception's message.
            responseStatus = when (code) {
                ErrorType.INTERNAL_SERVER_ERROR.code -> {
                    ErrorType.INTERNAL_SERVER_ERROR.status
                }
                ErrorType.BAD_GATEWAY.code -> {
                    ErrorType.BAD_GATEWAY.status
                }
                ErrorType.NOT_FOUND.code -> {
                    ErrorType.NOT_FOUND.status
                }
                ErrorType.PARSING_FAILURE.code -> {
                    ErrorType.PARSING_FAILURE.status
                }
                else -> ResponseStatus(code, t.message())
            }
        } else if (t is ApiException) {
            // The elvis covers the whole concatenation, so a null message becomes the default text
            // followed by the numeric code.
            responseStatus = ResponseStatus(t.code, t.message ?: "服务器错误" + t.code)
        } else {
            // All three connectivity exceptions collapse into one not-connected status; anything
            // unrecognised becomes the unexpected-error status.
            responseStatus = when (t) {
                is UnknownHostException, is ConnectException, is SocketTimeoutException -> {
                    ErrorType.NETWORK_NOT_CONNECT
                }
                is TimeoutException -> {
                    ErrorType.CONNECTION_TIMEOUT
                }
                is JsonSyntaxException -> {
                    ErrorType.PARSING_FAILURE
                }
                else -> {
                    ErrorType.UNEXPECTED_ERROR
                }
            }.status
        }

        callback.onError(responseStatus!!)
        callback.onFinish()
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val responseStr = response.body()
        if (responseStr == null) {
            // A null body becomes an HttpException built from the response, so its HTTP code goes
            // through the mapping in onFailure.
            onFailure(call, HttpException(response))
            return
        }

        val jsonObject = try {
            JSONObject(responseStr)
        } catch (e: JSONException) {
            // A body that is not a JSON object is reported as a parsing failure.
            onFailure(call, JsonSyntaxException(e))
            return
        }
        // Both fields are optional; a body without a code is treated as success.
        val code = if (jsonObject.has("code")) jsonObject.getInt("code") else null
        val msg = if (jsonObject.has("msg")) jsonObject.getString("msg") else null

        // Example: with successCode 1, a body with code 0 and msg x becomes ApiException(0, x) and
        // reaches onError as status 0 with message x.
        if (code != null && code != options.successCode) {
            onFailure(call, ApiException(code, msg ?: "服务器错误，响应码为" + code))
            return
        }
        callback.onSuccess(BaseStringResponse(response.code(), response.message(), responseStr), msg)
        if (cacheEnabled && cacheKey.isNotEmpty()) {
            CookieDao().apply {
                this.date = System.currentTimeMillis()
                this.result = responseStr
                this.id = 0L
            }.also {
                // An empty store gets save, while an existing entry is overwritten through
                // persist.
                if (cookieStore.load() == null) {
                    cookieStore.save(it)
                } else {
                    cookieStore.persist(it)
                }
            }
        }
        callback.onFinish()
    }

}
