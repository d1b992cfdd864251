/*
 * Wraps a Retrofit callback so that one request can be answered from a stored response or from the
 * network, reporting to a BaseCallback either way. Construction runs the whole flow: onStart fires
 * first, then the cache check either delivers a stored response or calls enqueue(this) to start
 * the request. Network results come back through onResponse, which hands non-success bodies to
 * onFailure so every error is turned into a ResponseStatus in one place. Each completed path calls
 * onFinish after onSuccess or onError.
 */
package app.net.callback

import network.cache.CacheStore
import network.cache.PrefsCacheStore
import network.cache.dao.CookieDao
import network.error.ApiException
import app.net.error.ErrorType
import network.error.ResponseStatus
import network.helper.NetworkHelper
import app.network.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.quamerel.fms.base.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.ParameterizedType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class ApiCallback<T>(
    private val callback: BaseCallback<T>,
    private val requestOptions: RequestOptions<T>,
    private val enqueue: (Callback<BaseResponse<T>>) -> Unit
) : Callback<BaseResponse<T>> {

    private val useCache = requestOptions.isCache
    private val cacheUrl = requestOptions.cacheUrl ?: ""
    /**
     * An explicit store from requestOptions.cookieResult takes precedence; otherwise a
     * PrefsCacheStore keyed by cacheUrl is used.
     */
    private val cacheStore: CacheStore = requestOptions.cookieResult ?: PrefsCacheStore(cacheUrl)

    init {
        // onStart runs before loadFromCache, so a cache hit cannot report success before the
        // caller sees the start of the request.
        callback.onStart()
        loadFromCache()
    }

    private fun loadFromCache() {
        if (useCache) {
            if (cacheUrl.isNotEmpty()) {
                val item = cacheStore.load()
                when {
                    // A missing entry or an empty stored result counts as a miss and goes straight
                    // to the network.
                    item == null || item.result.isNullOrEmpty() -> enqueue(this)
                    else -> {
                        // 为true表示缓存仍在有效期内
                        val isCacheExpired = when {
                            // The age limit depends on connectivity. For example, an entry saved
                            // 600000 ms ago, checked with a network limit of 300000, gives 600000
                            // < 300000 = false, so the entry is cleared and refetched. A null date
                            // counts as 0, making the age the current epoch time.
                            NetworkHelper.instance.isNetworkAvailable() -> {
                                val durationNet =
                                    System.currentTimeMillis() - (item.date ?: 0L)
                                durationNet < requestOptions.cacheTimeForNetwork
                            }
                            else -> {
                                val durationNoNet =
                                    System.currentTimeMillis() - (item.date ?: 0L)
                                durationNoNet < requestOptions.cacheTimeForNoNetwork
                            }
                        }
                        when {
                            // The cached JSON is parsed using the first type argument of
                            // requestOptions' generic superclass. requestOptions must therefore be
                            // an instance of a subclass that fixes T, or the ParameterizedType
                            // cast throws.
                            isCacheExpired -> {
                                // T is erased here; the request class names it as its type argument.
                                val result = Gson().fromJson<BaseResponse<T>>(
                                    item.result,
                                    TypeToken.getParameterized(
                                        BaseResponse::class.java,
                                        (requestOptions.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
                                    ).type
                                )
                                callback.onSuccess(result.data)
                                callback.onFinish()
                            }
                            else -> {
                                // A stale entry is removed before the network request, so a failed
                                // fetch leaves no outdated data behind.
                                cacheStore.clear(item)
                                enqueue(this)
                            }
                        }
                    }
                }
            } else {
                enqueue(this)
            }
        } else {
            enqueue(this)
        }
    }

    override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
        // HTTP status codes that match an ErrorType code map to that type's status, and other
        // codes keep the server's code and message. Connection-level exceptions map to
        // NETWORK_NOT_CONNECT, and anything not listed maps to UNEXPECTED_ERROR.
        val responseStatus: ResponseStatus = when (t) {
            is HttpException -> {
                when (t.code()) {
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
                    else -> {
                        ResponseStatus(t.code(), t.message())
                    }
                }
            }
            is ApiException -> {
                // Because elvis binds looser than +, a null message becomes "服务器错误" followed by
                // the code.
                ResponseStatus(t.code, t.message ?: "服务器错误" + t.code)
            }
            is UnknownHostException, is ConnectException, is SocketTimeoutException -> {
                ErrorType.NETWORK_NOT_CONNECT.status
            }
            is TimeoutException -> {
                ErrorType.CONNECTION_TIMEOUT.status
            }
            is JsonSyntaxException -> {
                ErrorType.PARSING_FAILURE.status
            }
            else -> {
                ErrorType.UNEXPECTED_ERROR.status
            }
        }
        callback.onError(responseStatus)
        callback.onFinish()
    }

    override fun onResponse(
        call: Call<BaseResponse<T>>,
        response: Response<BaseResponse<T>>
    ) {
        val result = response.body()
        when (result) {
            null -> {
                // An empty body is treated as an HTTP failure, so it goes through the same status
                // mapping.
                onFailure(call, HttpException(response))
            }
            else -> {
                when (result.code) {
                    requestOptions.successCode -> {
                        callback.onSuccess(result.data, result.msg)
                        // The whole response is stored as JSON with the current time and id 0. The
                        // write happens after onSuccess but before onFinish.
                        if (useCache && cacheUrl.isNotEmpty()) {
                            val cookie = CookieDao()
                            cookie.date = System.currentTimeMillis()
                            cookie.id = 0
                            cookie.result = Gson().toJson(result)
                            val localCookie = cacheStore.load()
                            // save is used when nothing is stored yet, and persist when an entry
                            // already exists.
                            if (null == localCookie) {
                                cacheStore.save(cookie)
                            } else {
                                cacheStore.persist(cookie)
                            }
                        }
                        callback.onFinish()
                    }
                    else -> {
                        // Any code other than successCode becomes an ApiException. A null code is
                        // reported as -2 and a null message as an empty string.
                        onFailure(
                            call,
                            ApiException(result.code ?: -2, result.msg ?: "")
                        )
                    }
                }
            }
        }
    }
}
