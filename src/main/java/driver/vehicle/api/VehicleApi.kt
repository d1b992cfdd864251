/*
 * Declares the Retrofit endpoints for vehicle data. Each method returns a Call that the caller
 * must enqueue or execute. Most calls post form-encoded fields and get a BaseResponse wrapper
 * back. Two of them, getInstrumentPanel and getEngineStatus, return the raw body as a String, so
 * their callers must parse it.
 */
package driver.vehicle.api

import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.vehicle.data.DriverTruckListEntity
import com.quamerel.fms.driver.vehicle.data.VehicleDetailEntity
import com.quamerel.fms.driver.vehicle.data.VehicleDrivingDataStatisticsEntity
import com.quamerel.fms.driver.vehicle.data.VehicleListAssignByVinEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface VehicleApi {
    @FormUrlEncoded
    @POST("fmsapi/truck/findDailyByDay.json")
    fun getDrivingStatistics(
        @Field("vin") vin: String?,
        @Field("startDate") startDate: String?,
        @Field("endDate") endDate: String?
    ): Call<BaseResponse<VehicleDrivingDataStatisticsEntity>>

    @FormUrlEncoded
    @POST("fmsapi/fault/listAssignByVin.json")
    fun getAssignedVehicles(@Field("vin") vin: String?): Call<BaseResponse<List<VehicleListAssignByVinEntity>>>

    @FormUrlEncoded
    @POST
    fun getInstrumentPanel(
        @Url url: String,
        @Field("vin") vin: String?,
        @Field("state") state: String
    ): Call<String>

    @FormUrlEncoded
    @POST("fmsapi/truck/findById.json")
    fun getVehicleDetail(
        @Field("vin") vin: String?
    ): Call<BaseResponse<VehicleDetailEntity>>

    /**
     * The body comes back as a plain String and is not wrapped, so the caller has to parse it.
     */
    @FormUrlEncoded
    @POST("fmsapi/canbus/getByVin.json")
    fun getEngineStatus(
        @Field("vin") vin: String?
    ): Call<String>

    @POST("fmsapi/driver/relateTruck.json")
    fun getDriverTruckList(): Call<BaseResponse<List<DriverTruckListEntity>>>
}
