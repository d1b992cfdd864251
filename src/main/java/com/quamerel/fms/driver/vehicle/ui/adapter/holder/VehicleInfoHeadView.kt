/*
 * Inflates the vehicle-info header layout through data binding when the object is built, and lets
 * callers fill its VIN, plate and vehicle-type text from a VehicleDetailEntity.
 */
package com.quamerel.fms.driver.vehicle.ui.adapter.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.VehicleDetailEntity
import com.quamerel.fms.driver.vehicle.databinding.VehicleInfoItemHeadBinding

/**
 * description ： 车辆信息 头部
 */
class VehicleInfoHeadView(context: Context?) {
    /**
     * The layout is inflated with no parent, so the caller has to add binding.root to a container
     * itself.
     */
    var binding: VehicleInfoItemHeadBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.vehicle_info_item_head,
            null,
            true
        )

    @SuppressLint("SetTextI18n")
    fun showVehicleDetail(vehicleDetail: VehicleDetailEntity) {
        binding.vinText.text = vehicleDetail.vin
        binding.lpnText.text = vehicleDetail.lpn
        // Brand and type names are joined with no separator, so "A" and "B" display as "AB".
        binding.typeText.text = vehicleDetail.carBrandName + vehicleDetail.carTypeName
    }
}
