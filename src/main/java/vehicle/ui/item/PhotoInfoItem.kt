/*
 * Binds a photo-type VehicleInfoEntity into a name label and an image that ImageLoader loads from
 * content. The same default drawable is passed twice to the loader. isForViewType takes only
 * non-null entities of the photo type.
 */
package vehicle.ui.item

import android.widget.ImageView
import android.widget.TextView
import app.databinding.AdapterDelegate
import app.image.ImageLoader
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.VehicleInfoEntity
import com.quamerel.fms.driver.vehicle.data.VehicleLocalData

class PhotoInfoItem : AdapterDelegate<VehicleInfoEntity> {
    override val layoutId: Int
        get() = R.layout.vehicle_info_item_photo

    override fun convert(
        holder: XRvViewHolder?,
        vehicleInfo: VehicleInfoEntity?,
        position: Int,
    ) {
        val tvName = holder?.getView(R.id.tv_name) as TextView?
        val ivPhoto = holder?.getView(R.id.iv_photo) as ImageView?
        tvName?.text = vehicleInfo?.name
        val vehicleDefaultIcon = R.drawable.vehicle_img_default
        // When content is null, the four-letter string "null" is passed as the source instead of a
        // null value. ivPhoto?.context is null when the view is missing.
        ImageLoader.getInstance()
            .loadImage(ivPhoto?.context, vehicleInfo?.content ?: "null", vehicleDefaultIcon, vehicleDefaultIcon, ivPhoto)
    }

    override fun isForViewType(item: VehicleInfoEntity?, position: Int): Boolean {
        return item != null && item.type == VehicleLocalData.VEHICLEINFO_TYPE_PHOTO
    }
}
