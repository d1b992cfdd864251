/*
 * A lazily created singleton sends typed or string requests. Each call wraps the caller's callback
 * together with a block that builds the service from RetrofitProvider's Retrofit and enqueues what
 * the service returns with the wrapper.
 */
package app.network.retrofit

import app.net.callback.ApiCallback
import app.net.callback.BaseCallback
import app.net.callback.CachedCallback
import app.net.callback.StringCallback
import app.network.request.RequestOptions

/**
 * 请求管理
 */
class RequestManager private constructor() {
    companion object {
        val instance: RequestManager
            get() {
                return lazyInstance.value
            }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * instance.
         */
        private val lazyInstance = lazy {
            RequestManager()
        }

        @JvmName("instanceOf")
        fun getInstance() = instance
    }


    fun <T> enqueue(options: RequestOptions<T>, callback: BaseCallback<T>) {
        ApiCallback(callback, options) {
            // If createService returns null, nothing is enqueued.
            options.createService(RetrofitProvider.instance.getRetrofit(options))
                ?.enqueue(it)
        }
    }

    fun enqueueString(options: RequestOptions<String>, callback: StringCallback) {
        CachedCallback(callback, options) {
            options.createServiceStringData(RetrofitProvider.instance.getRetrofit(options))
                ?.enqueue(it)
        }
    }
}
