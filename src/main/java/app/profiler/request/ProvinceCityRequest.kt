/*
 * Wraps the province and city list fetch as a RequestOptions yielding CityEntity items, with the
 * cache settings inherited from RequestOptions adjusted up front.
 */
package app.profiler.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import app.profiler.constants.DriverApiPaths
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.profiler.data.CityEntity
import profiler.api.ProfilerService
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Description: 获取provinceCity请求
 */

class ProvinceCityRequest : RequestOptions<List<CityEntity>>() {

    /**
     * The init block runs at construction, so these inherited fields are set before createService
     * can be called.
     */
    init {
        isCache = false
        // The cache path is still set to the province-and-city endpoint from DriverApiPaths even
        // though isCache is false.
        cacheUrl = DriverApiPaths.PROVINCE_AND_CITY_URL
    }

    override fun createService(retrofit: Retrofit): Call<BaseResponse<List<CityEntity>>>? {
        return ServiceFactory.instance.createService(retrofit, ProfilerService::class.java).getProvinceAndCityList()
    }

}
