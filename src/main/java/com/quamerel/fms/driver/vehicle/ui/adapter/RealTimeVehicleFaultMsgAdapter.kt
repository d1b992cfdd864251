/*
 * Recycler adapter for fault messages held as VehicleStateEntity rows; its constructor registers
 * FaultMessageItem as the only item delegate and passes the list to the base adapter.
 */
package com.quamerel.fms.driver.vehicle.ui.adapter

import android.content.Context
import vehicle.ui.item.FaultMessageItem
import com.quamerel.fms.base.ui.adapter.XRvMultiItemTypeAdapter
import com.quamerel.fms.driver.vehicle.data.VehicleStateEntity

/* *
 * description:故障信息
 */
class RealTimeVehicleFaultMsgAdapter(context: Context?, datas: MutableList<VehicleStateEntity>?) :
    XRvMultiItemTypeAdapter<VehicleStateEntity>(context, datas) {

    init {
        addItemViewDelegate(FaultMessageItem())
    }
}
