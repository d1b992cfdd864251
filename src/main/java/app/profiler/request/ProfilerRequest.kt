/*
 * Wraps saving driver information as a RequestOptions whose response payload is an Int.
 */
package app.profiler.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody
import profiler.api.ProfilerService
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Description: 保存司机信息
 */

class ProfilerRequest(
    private val body: ProfilerBody
) : RequestOptions<Int>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<Int>>? {
        // The ProfilerBody given at construction is passed unchanged to updateDriver. The call is
        // returned unexecuted.
        return ServiceFactory.instance.createService(retrofit, ProfilerService::class.java).updateDriver(body)
    }

}
