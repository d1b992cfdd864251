/*
 * Binds a VehicleStateEntity into a name label and a status badge, whose colours depend on whether
 * num equals one fixed literal. isForViewType accepts every item, null included.
 */
package vehicle.ui.item

import android.widget.TextView
import app.databinding.AdapterDelegate
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.VehicleStateEntity

class FaultMessageItem : AdapterDelegate<VehicleStateEntity> {
    override val layoutId: Int
        get() = R.layout.vehicle_realtime_item_faultmsg

    override fun convert(
        holder: XRvViewHolder?,
        item: VehicleStateEntity?,
        position: Int
    ) {
        (holder?.getView(R.id.tv_vehicle_abnormal_name) as TextView?)?.apply {
            text = item?.name
        }
        (holder?.getView(R.id.tv_vehicle_abnormal_num) as TextView?)?.apply {
            text = item?.num
            // Only an exact match of num with this literal gets the green background and the
            // enabled colour. Any other text, and a null num, get the red background and the fault
            // colour.
            if (item?.num=="正常"){
                setBackgroundResource(R.drawable.vehicle_rect_corner_green_8dp)
                // The colour lookup is guarded by context?.resources; if that is null, only the
                // background changes.
                context?.resources?.let { setTextColor(it.getColor(R.color.common_vehicle_realtime_vehiclestate_enable)) }
            }else{
                setBackgroundResource(R.drawable.vehicle_rect_corner_red_8dp)
                context?.resources?.let { setTextColor(it.getColor(R.color.common_vehicle_realtime_faultmsg_disable)) }
            }
        }
    }

    override fun isForViewType(item: VehicleStateEntity?, position: Int): Boolean {
        return true
    }
}
