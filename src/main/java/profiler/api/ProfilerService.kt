package profiler.api

import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.profiler.data.CityEntity
import com.quamerel.fms.driver.profiler.data.CommonTypeEntity
import com.quamerel.fms.driver.profiler.data.GradeEntity
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 个人信息接口
 */
interface ProfilerService {

    /**
     * 根据司机ID获取用户信息
     */
    @FormUrlEncoded
    @POST("fmsapi/driver/get.json")
    fun getDriverDetail(@Field("driverId") driverId: Int): Call<BaseResponse<UserDetailEntity>>

    /**
     * 退出登录
     */
    @POST("fmsapi/user/logout.json")
    fun logout(@Query("token") token: String): Call<BaseResponse<String>>

    /**
     * 获取城市列表
     */
    @POST("fmsapi/driver/provinceAndCity.json")
    fun getProvinceAndCityList(): Call<BaseResponse<List<CityEntity>>>

    /**
     * 获取驾照类型
     */
    @POST("fmsapi/driver/comboDrivingType.json")
    fun getComboDrivingTypes(): Call<BaseResponse<List<CommonTypeEntity>>>

    /**
     * 获取从业资格证类型
     */
    @POST("fmsapi/driver/comboQcTypes.json")
    fun getComboQcTypes(): Call<BaseResponse<List<CommonTypeEntity>>>

    /**
     * 获取驾驶员评级
     */
    @FormUrlEncoded
    @POST("fmsapi/driver/getDriverScore.json")
    fun getDriverScore(@Field("driverId") driverId: Int): Call<BaseResponse<GradeEntity>>

    /**
     * 编辑司机信息
     */
    @POST("fmsapi/driver/update.json")
    fun updateDriver(@Body body: ProfilerBody): Call<BaseResponse<Int>>
}
