/*
 * Wraps the driver score fetch for one entity id as a RequestOptions yielding a GradeEntity.
 */
package app.profiler.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.profiler.data.GradeEntity
import profiler.api.ProfilerService
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Description: 获取评分详情请求
 */

class GradeRequest(private val entityId: Int) : RequestOptions<GradeEntity>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<GradeEntity>>? {
        // The constructor's entityId is the only argument and is passed through unchanged to
        // getDriverScore.
        return ServiceFactory.instance.createService(retrofit, ProfilerService::class.java).getDriverScore(
                entityId
        )
    }

}
