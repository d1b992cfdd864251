package com.quamerel.fms.driver.vehicle.data

/**
 * 车辆绑定相关车辆数据
 */
class RelateVehicleData(var truckList: List<DriverTruckListEntity>,
                        var isSwitchVehicle: Boolean =false) {
}
