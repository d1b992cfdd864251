/*
 * Binds an extend-type VehicleInfoEntity into a row of text plus an image. The image comes from
 * imgUrl read as a drawable resource id, not loaded as a URL. isForViewType takes only non-null
 * entities of the extend type.
 */
package vehicle.ui.item

import android.widget.ImageView
import android.widget.TextView
import app.databinding.AdapterDelegate
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.VehicleInfoEntity
import com.quamerel.fms.driver.vehicle.data.VehicleLocalData

class ExtendInfoItem : AdapterDelegate<VehicleInfoEntity> {
    override val layoutId: Int
        get() = R.layout.vehicle_info_item_extend

    override fun convert(
        holder: XRvViewHolder?,
        vehicleInfo: VehicleInfoEntity?,
        position: Int,
    ) {
        val tvName = holder?.getView(R.id.tv_extend_text) as TextView?
        val ivArrow = holder?.getView(R.id.iv_extend_arrow) as ImageView?
        tvName?.text = vehicleInfo?.name
        vehicleInfo?.let { it ->
            // imgUrl carries a drawable resource id here
            it.imgUrl?.let {
                // toInt throws NumberFormatException unless imgUrl holds only a decimal integer. A
                // null imgUrl skips setting the image entirely.
                val resId = it.toInt()
                ivArrow?.setImageResource(resId)
            }
        }
    }

    override fun isForViewType(item: VehicleInfoEntity?, position: Int): Boolean {
        return item != null && item.type == VehicleLocalData.VEHICLEINFO_TYPE_EXTEND
    }
}
