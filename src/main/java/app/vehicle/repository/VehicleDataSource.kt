package app.vehicle.repository

import androidx.lifecycle.LiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.vehicle.data.DriverTruckListEntity
import com.quamerel.fms.driver.vehicle.data.InstrumentPanelEntity
import com.quamerel.fms.driver.vehicle.data.VehicleDetailEntity
import com.quamerel.fms.driver.vehicle.data.VehicleDrivingDataStatisticsEntity
import com.quamerel.fms.driver.vehicle.data.VehicleEngineStatusEntity
import com.quamerel.fms.driver.vehicle.data.VehicleListAssignByVinEntity

/**
 * 车辆相关数据仓库
 */
interface VehicleDataSource {

    /**
     * 车辆行车数据统计
     */
    fun drivingStatistics(
        vin: String,
        startDate: String,
        endDate: String
    ): LiveData<SourceData<VehicleDrivingDataStatisticsEntity>>


    /**
     * 获取车辆配置故障码信息
     */
    fun listAssignByVin(vin: String): LiveData<SourceData<List<VehicleListAssignByVinEntity>>>


    /**
     * 仪表板
     */
    fun instrumentPanel(
        url: String,
        vin: String,
        state: String
    ): LiveData<SourceData<InstrumentPanelEntity>>

    /**
     * 车辆详情
     * @param vin
     */
    fun vehicleDetail(vin: String): LiveData<SourceData<VehicleDetailEntity>>

    /**
     *获取车辆发动机状态
     * @param vin
     */
    fun engineStatus(vin: String): LiveData<SourceData<VehicleEngineStatusEntity>>


    /**
     * 获取司机车辆列表
     */
    fun driverTruckList(): LiveData<SourceData<List<DriverTruckListEntity>>>


}
