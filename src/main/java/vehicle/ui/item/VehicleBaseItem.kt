/*
 * Binds a base-type VehicleInfoEntity into a row with left and right text, and always hides the
 * right-hand image. isForViewType takes only non-null entities of the base type.
 */
package vehicle.ui.item

import android.widget.ImageView
import android.widget.TextView
import app.databinding.AdapterDelegate
import app.ext.gone as setGone
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.VehicleInfoEntity
import com.quamerel.fms.driver.vehicle.data.VehicleLocalData

class VehicleBaseItem : AdapterDelegate<VehicleInfoEntity> {
    override val layoutId: Int
        get() = R.layout.vehicle_item_vehiclebase

    override fun convert(
        holder: XRvViewHolder?,
        vehicleInfo: VehicleInfoEntity?,
        position: Int,
    ) {
        val tvName = holder?.getView(R.id.tv_left_text) as TextView?
        val tvContent = holder?.getView(R.id.tv_right_text) as TextView?
        val ivArrow = holder?.getView(R.id.iv_right_img) as ImageView?

        tvName?.text = vehicleInfo?.name
        tvContent?.text = vehicleInfo?.content
        // The image is hidden on every bind and nothing here shows it again, so rows of this type
        // never display it.
        ivArrow?.setGone()
    }

    override fun isForViewType(item: VehicleInfoEntity?, position: Int): Boolean {
        return item != null && item.type == VehicleLocalData.VEHICLEINFO_TYPE_BASE
    }
}
