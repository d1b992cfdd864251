/*
 * Reads JSON replies for auth status and, when needed, gets a new JWT and replays the request.
 * Requests outside /user/, plus user/logout.json and user/get.json, have their plain-text body
 * buffered and parsed as a BaseResponse. That leads to three outcomes. An auth-failure message
 * logs the user out and strips the data. Codes 1, -1 and -2 pass through. Any other code starts a
 * blocking generateToken call, saves the new token on the stored user and retries. Other /user/
 * requests pass through uninspected.
 */
package app.network

import android.util.Log
import app.network.retrofit.RetrofitProvider
import app.user.api.UserApi
import app.util2.ClickUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.common.data.account.AccountManager
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.promisesBody
import okio.Buffer

class TokenRefreshInterceptor : Interceptor {

    companion object {
        /**
         * Default charset used when the Content-Type names none.
         */
        private val UTF8 = StandardCharsets.UTF_8
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only used to keep the token endpoint from refreshing itself.
        val path = request.url.encodedPath
        // Example: fmsapi/user/getSmsCode.json skips to the last line, while
        // fmsapi/security/generateToken.json and fmsapi/user/get.json are inspected.
        if (!request.url.toString().contains("/user/") || request.url.toString().contains("/user/logout.json")||request.url.toString().contains("/user/get.json")) {
            val response = chain.proceed(request)

            val responseBody = response.body
            if (responseBody != null) {
                // A value of -1 (unknown length) still passes the zero check below; only an
                // exactly empty body is skipped.
                val contentLength = responseBody.contentLength()
                // Responses without a body, or with any Content-Encoding other than identity, are
                // returned untouched.
                if (response.promisesBody() && !isEncoded(response.headers)) {
                    val source = responseBody.source()
                    // Pulls the whole body into the buffer. Reading a clone later leaves these
                    // bytes for the caller to consume.
                    source.request(java.lang.Long.MAX_VALUE)
                    val buffer = source.buffer
                    var charset: Charset? = UTF8
                    val contentType = responseBody.contentType()
                    if (contentType != null) {
                        try {
                            // An unsupported charset name returns the response unparsed.
                            charset = contentType.charset(UTF8)
                        } catch (e: UnsupportedCharsetException) {
                            return response
                        }

                    }
                    // Binary payloads are skipped before any JSON parsing.
                    if (!isPrintable(buffer)) {
                        return response
                    }
                    if (contentLength != 0L) {
                        val bodyStr = if (charset != null) buffer.clone().readString(charset) else ""
                        // Malformed JSON makes this null, which returns the original response.
                        val baseResponse: BaseResponse<Any>? = try {
                            Gson().fromJson<BaseResponse<Any>>(bodyStr, BaseResponseTypeToken().type)
                        } catch (e: Exception) {
                            null
                        }
                        if (baseResponse == null) {
                            return response
                        }
                        val status = baseResponse.code
                        val msgcode = baseResponse.content
                        val msg = baseResponse.info
                        // The failure text may sit in either content or info. The user is logged
                        // out, the body is rewritten with data cleared, and this same response
                        // object is returned at the end.
                        if (msgcode == "认证失败" || msg == "认证失败") {
                            handleInvalidToken()
                            replaceBody(response, baseResponse)
                        } else if (status != null && status == 1 || status != null && status == -1 || status != null && status == -2
                        ) {
                            // Codes 1, -1 and -2 count as a valid token. A null code, or for
                            // example 0, falls through to the refresh branch.
                            Log.d("============", "intercept: token ------------")
                        } else {
                            // A failing reply from the token endpoint itself never starts another
                            // generateToken call.
                            if (!path.contains("fmsapi/security/generateToken.json")) {
                                //获取新的token
                                AccountManager.getInstance().clearJwtToken()
                                val refreshToken = AccountManager.getInstance().loginToken()
                                val call = RetrofitProvider.instance.getRetrofit<Any>()
                                    .create(UserApi::class.java).generateToken(refreshToken)
                                // Runs synchronously on the current network thread.
                                val newToken = call.execute()
                                // A non-200 status logs the user out and falls through to return
                                // the original response.
                                if (newToken.code() == 200) {
                                    // A 200 with no body, or with no data, also logs the user out
                                    // and returns the original response.
                                    val retrofitResponse = newToken.body() ?: return response.also {
                                        handleInvalidToken()
                                    }
                                    //保存新的token
                                    val refreshTokens = retrofitResponse.data
                                    if (refreshTokens == null) {
                                        handleInvalidToken()
                                        return response
                                    }
                                    // If no user is stored, nothing is updated, but the retry
                                    // still carries the new token.
                                    val user = AccountManager.getInstance().getUser()
                                    user?.jwtToken = refreshTokens
                                    AccountManager.getInstance().saveUser(user)
                                    //重新请求刚才的数据
                                    val requestBuilder = chain.request().newBuilder()
                                    requestBuilder.removeHeader("Authorization")
                                    requestBuilder.addHeader("Authorization", "Bearer $refreshTokens")
                                    return chain.proceed(requestBuilder.build())
                                } else {
                                    handleInvalidToken()
                                }
                            }
                        }
                    }
                }
            }
            // Every path except a successful retry ends here, with the original or body-replaced
            // response.
            return response
        }
        // Other /user/ endpoints skip inspection entirely.
        return chain.proceed(request)
    }

    /**
     * 处理token过期或无效的情况
     */
    private fun handleInvalidToken() {
        // Acts only when ClickUtils.isIntervalElapsed() returns true. It then shows a toast,
        // clears the stored user and opens the /user/login route.
        if (ClickUtils.isIntervalElapsed()) {
            ToastUtils.show("请重新登录")
            AccountManager.getInstance().clearUser()
            ARouter.getInstance().build("/user/login")
                .navigation()
        }
    }

    /**
     * 是否压缩未知
     */
    private fun isEncoded(headers: Headers): Boolean {
        // Example: gzip returns true and the body is skipped; IDENTITY or a missing header returns
        // false.
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }

    /**
     * 判断是否可打印
     */
    private fun isPrintable(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            // Samples at most the first 64 bytes and 16 code points. Newlines and tabs pass
            // because they are whitespace, even though they are ISO control characters.
            val byteCount = if (buffer.size < 64) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }

    }

    /**
     * Nulls data, then uses reflection to swap the Response's declared body field for the
     * re-serialised JSON. Later readers then see the code and messages without data. The new body
     * has no media type.
     */
    private fun <T> replaceBody(response: Response, baseResponse: BaseResponse<T>) {
        baseResponse.data = null
        val field = response.javaClass.getDeclaredField("body")
        field.isAccessible = true
        field[response] = Gson().toJson(baseResponse).toResponseBody()
    }

    /**
     * Subclass that keeps the BaseResponse<Any> type for Gson at runtime.
     */
    private class BaseResponseTypeToken : TypeToken<BaseResponse<Any>>()
}
