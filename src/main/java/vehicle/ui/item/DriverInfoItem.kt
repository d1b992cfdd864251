/*
 * Binds a driver-type VehicleInfoEntity into the drivers row: name and content go into two text
 * views, and the bottom divider is toggled from the name. isForViewType takes only non-null
 * entities whose type equals the driver constant.
 */
package vehicle.ui.item

import android.view.View
import android.widget.TextView
import app.databinding.AdapterDelegate
import app.ext.gone as setGone
import app.ext.visible as setVisible
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.VehicleInfoEntity
import com.quamerel.fms.driver.vehicle.data.VehicleLocalData

class DriverInfoItem : AdapterDelegate<VehicleInfoEntity> {
    override val layoutId: Int
        get() = R.layout.vehicle_info_item_drivers

    override fun convert(
        holder: XRvViewHolder?,
        vehicleInfo: VehicleInfoEntity?,
        position: Int,
    ) {
        val tvName = holder?.getView(R.id.tv_name) as TextView?
        val tvDriverName = holder?.getView(R.id.tv_driver) as TextView?
        val divider: View? = holder?.getView(R.id.view_bottom_divider)

        tvName?.text = vehicleInfo?.name
        tvDriverName?.text = vehicleInfo?.content
        // The divider is shown only when the name is empty. A row with any name text hides it.
        if (vehicleInfo?.name?.isEmpty()!!) {
            divider?.setVisible()
        } else {
            divider?.setGone()
        }
    }

    override fun isForViewType(item: VehicleInfoEntity?, position: Int): Boolean {
        // A null item returns false, so it never picks this layout.
        return item != null && item.type == VehicleLocalData.VEHICLEINFO_TYPE_DRIVER
    }
}
