/*
 * Adapter for real-time vehicle state rows of VehicleStateEntity, taking a read-only List; it
 * registers RealTimeEngineStateItemView, built with the same context, as its only delegate.
 */
package com.quamerel.fms.driver.vehicle.ui.adapter

import android.content.Context
import com.quamerel.fms.base.ui.adapter.XRvMultiItemTypeAdapter
import com.quamerel.fms.driver.vehicle.data.VehicleStateEntity
import com.quamerel.fms.driver.vehicle.ui.adapter.holder.RealTimeEngineStateItemView

class RealTimeVehicleStateAdapter(context: Context?, datas: List<VehicleStateEntity>?) :
    XRvMultiItemTypeAdapter<VehicleStateEntity>(context, datas) {

    init {
        addItemViewDelegate(RealTimeEngineStateItemView(context))
    }
}
