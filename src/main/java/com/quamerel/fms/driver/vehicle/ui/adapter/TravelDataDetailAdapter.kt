/*
 * Recycler adapter listing DateDataEntity travel detail rows, with TravelDataDetailItem registered
 * as its only item delegate at construction.
 */
package com.quamerel.fms.driver.vehicle.ui.adapter

import android.content.Context
import vehicle.ui.item.TravelDataDetailItem
import com.quamerel.fms.base.ui.adapter.XRvMultiItemTypeAdapter
import com.quamerel.fms.driver.vehicle.data.DateDataEntity

class TravelDataDetailAdapter(context: Context?, datas: MutableList<DateDataEntity>?) :
    XRvMultiItemTypeAdapter<DateDataEntity>(context, datas) {

    init {
        addItemViewDelegate(TravelDataDetailItem())
    }
}
