/*
 * Binds a DrivingStatisticDataEntity into a statistics row, putting values into the number view
 * and name into the name view.
 */
package vehicle.ui.item

import android.widget.TextView
import app.databinding.AdapterDelegate
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.DrivingStatisticDataEntity

class DrivingStatisticItem : AdapterDelegate<DrivingStatisticDataEntity> {
    override val layoutId: Int
        get() = R.layout.vehicle_item_drivingdata_statistics

    override fun convert(
        holder: XRvViewHolder?,
        vehicleInfo: DrivingStatisticDataEntity?,
        position: Int,
    ) {
        // tvName holds the number view and receives values. tvContent holds the name view and
        // receives name.
        val tvName = holder?.getView(R.id.tv_vehicle_travel_statistics_num) as TextView?
        val tvContent =
            holder?.getView(R.id.tv_vehicle_travel_statistics_name) as TextView?
        tvContent?.text = vehicleInfo?.name
        tvName?.text = vehicleInfo?.values
    }

    override fun isForViewType(item: DrivingStatisticDataEntity?, position: Int): Boolean {
        // Returns true for every item and every position, null included.
        return true
    }
}
