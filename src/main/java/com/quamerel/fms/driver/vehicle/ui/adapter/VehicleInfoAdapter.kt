/*
 * Adapter for the vehicle information list, which mixes four row kinds: base, extend, driver and
 * photo data. Each kind is shown by its own item delegate, registered in the constructor.
 */
package com.quamerel.fms.driver.vehicle.ui.adapter

import android.content.Context
import vehicle.ui.item.DriverInfoItem
import vehicle.ui.item.ExtendInfoItem
import vehicle.ui.item.PhotoInfoItem
import vehicle.ui.item.VehicleBaseItem
import com.quamerel.fms.base.ui.adapter.XRvMultiItemTypeAdapter
import com.quamerel.fms.driver.vehicle.data.VehicleInfoEntity
import com.quamerel.fms.driver.vehicle.data.VehicleLocalData

class VehicleInfoAdapter(context: Context?, datas: MutableList<VehicleInfoEntity>?) :
    XRvMultiItemTypeAdapter<VehicleInfoEntity>(context, datas) {

    init {
        // Each delegate is put under a VehicleLocalData type constant instead of being appended,
        // which pairs that key with one item view.
        putItemViewDelegate(VehicleLocalData.VEHICLEINFO_TYPE_BASE, VehicleBaseItem())
        putItemViewDelegate(VehicleLocalData.VEHICLEINFO_TYPE_EXTEND, ExtendInfoItem())
        putItemViewDelegate(VehicleLocalData.VEHICLEINFO_TYPE_DRIVER, DriverInfoItem())
        putItemViewDelegate(VehicleLocalData.VEHICLEINFO_TYPE_PHOTO, PhotoInfoItem())
    }
}
