/*
 * Serves vehicle queries through one shared instance that forwards every VehicleDataSource call,
 * with its arguments unchanged, to a VehicleRepositoryImpl. Each method returns whatever LiveData
 * the delegate gives back. The singleton is built on first access to the companion, and the
 * delegate is built on the first data call rather than at construction.
 */
package app.vehicle.repository

import androidx.lifecycle.LiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.vehicle.data.DriverTruckListEntity
import com.quamerel.fms.driver.vehicle.data.InstrumentPanelEntity
import com.quamerel.fms.driver.vehicle.data.VehicleDetailEntity
import com.quamerel.fms.driver.vehicle.data.VehicleDrivingDataStatisticsEntity
import com.quamerel.fms.driver.vehicle.data.VehicleEngineStatusEntity
import com.quamerel.fms.driver.vehicle.data.VehicleListAssignByVinEntity
import driver.vehicle.repository.VehicleRepositoryImpl
import kotlin.jvm.JvmStatic

class VehicleRepository private constructor() : VehicleDataSource {
    companion object {
        /**
         * Uses lazy with its default synchronized mode, so concurrent first accesses still create
         * only one repository.
         */
        private val instanceLazy = lazy {
            VehicleRepository()
        }
        @JvmStatic
        val instance get() = instanceLazy.value

        /**
         * The JvmStatic property already produces a static getInstance getter on the JVM, so this
         * function is renamed to avoid a signature clash with it.
         */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    /**
     * Both instance and getInstance read this holder, so they always return the same object.
     */
    private val dataSourceLazy = lazy {
        VehicleRepositoryImpl()
    }
    private val dataSource get() = dataSourceLazy.value
    override fun drivingStatistics(
        vin: String,
        startDate: String,
        endDate: String
    ): LiveData<SourceData<VehicleDrivingDataStatisticsEntity>> {
        return dataSource.drivingStatistics(vin, startDate, endDate)
    }

    override fun listAssignByVin(vin: String): LiveData<SourceData<List<VehicleListAssignByVinEntity>>> {
        return dataSource.listAssignByVin(vin)
    }

    override fun instrumentPanel(
        url: String,
        vin: String,
        state: String
    ): LiveData<SourceData<InstrumentPanelEntity>> {
        return dataSource.instrumentPanel(url, vin, state)
    }

    override fun vehicleDetail(vin: String): LiveData<SourceData<VehicleDetailEntity>>{
        return dataSource.vehicleDetail(vin)
    }

    override fun engineStatus(vin: String): LiveData<SourceData<VehicleEngineStatusEntity>>{
        return dataSource.engineStatus(vin)
    }

    override fun driverTruckList(): LiveData<SourceData<List<DriverTruckListEntity>>>{
        return dataSource.driverTruckList()
    }


}
