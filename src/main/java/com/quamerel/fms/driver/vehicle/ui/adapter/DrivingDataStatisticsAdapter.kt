/*
 * Recycler adapter for DrivingStatisticDataEntity lists that registers only DrivingStatisticItem
 * as its item delegate; the context and list pass unchanged to the multi-type base adapter.
 */
package com.quamerel.fms.driver.vehicle.ui.adapter

import android.content.Context
import vehicle.ui.item.DrivingStatisticItem
import com.quamerel.fms.base.ui.adapter.XRvMultiItemTypeAdapter
import com.quamerel.fms.driver.vehicle.data.DrivingStatisticDataEntity

class DrivingDataStatisticsAdapter(context: Context?, datas: MutableList<DrivingStatisticDataEntity>?) :
    XRvMultiItemTypeAdapter<DrivingStatisticDataEntity>(context, datas) {

    init {
        addItemViewDelegate(DrivingStatisticItem())
    }
}
