/*
 * Wraps the driver detail fetch for one entity id as a RequestOptions yielding a UserDetailEntity.
 */
package app.profiler.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import profiler.api.ProfilerService
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Description: 获取驾驶员详情
 */

class UserDetailRequest(
    private val entityId: Int
) : RequestOptions<UserDetailEntity>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<UserDetailEntity>>? {
        // Passes entityId to getDriverDetail and returns the call unexecuted.
        return ServiceFactory.instance.createService(retrofit, ProfilerService::class.java).getDriverDetail(entityId)
    }

}
