/*
 * Packages the app-version lookup as a RequestOptions that holds the app name and OS type and,
 * given a Retrofit instance, builds the DriverApi call from them.
 */
package app.data.version.request

import app.data.remote.DriverApi
import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.main.data.AppVersionEntity
import retrofit2.Call
import retrofit2.Retrofit

/**
 * @description APP版本请求服务类
 */
class AppVersionRequest(
    private val name: String,
    private val osType: Short
) : RequestOptions<AppVersionEntity>() {

    init {
        // Set in init, so the value is in place as soon as the request is constructed, before
        // createService runs.
        timeOut = 15L
    }

    override fun createService(retrofit: Retrofit): Call<BaseResponse<AppVersionEntity>>? {
        val api = ServiceFactory.getInstance()
            .createService(retrofit, DriverApi::class.java)
        return api.fetchAppVersion(name, osType)
    }
}
