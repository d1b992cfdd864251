/*
 * A lazily created singleton that builds Retrofit service proxies and reuses them by class name.
 */
package app.network.request

import retrofit2.Retrofit

class ServiceFactory private constructor() {

    companion object {
        @JvmStatic
        val instance: ServiceFactory by lazy {
            ServiceFactory()
        }

        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    private val serviceCache = mutableMapOf<String, Any>()

    /**
     * The cache key ignores the Retrofit instance, so the first Retrofit used for a class decides
     * the proxy returned on every later call.
     */
    fun <T> createService(retrofit: Retrofit, clazz: Class<T>): T {
        var cacheService: T?
        cacheService = serviceCache[clazz.name] as T
        if (cacheService == null) {
            cacheService = retrofit.create(clazz)
            cacheService?.apply { serviceCache[clazz.name] = this }
        }
        return cacheService!!
    }

}
