/*
 * Wraps the qualification-type options fetch as a RequestOptions whose payload is a list of
 * CommonTypeEntity.
 */
package app.profiler.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.profiler.data.CommonTypeEntity
import profiler.api.ProfilerService
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Description: 获取资质类型列表请求
 */

class QcTypeRequest : RequestOptions<List<CommonTypeEntity>>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<List<CommonTypeEntity>>>? {
        // Creates the ProfilerService proxy through ServiceFactory and returns the getComboQcTypes
        // call unexecuted.
        return ServiceFactory.instance.createService(retrofit, ProfilerService::class.java).getComboQcTypes()
    }

}
