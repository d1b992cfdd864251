/*
 * Fills one row of a recycler list from a VehicleStateEntity, setting a state icon, a name and a
 * value label. The label is styled grey when its value is exactly "OFF" and green otherwise.
 * isForViewType accepts every item, so this delegate takes all positions in any adapter that
 * registers it.
 */
package com.quamerel.fms.driver.vehicle.ui.adapter.holder

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.databinding.AdapterDelegate
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.VehicleStateEntity

class RealTimeEngineStateItemView(
    /**
     * 上下文
     */
    var context: Context?
    ) : AdapterDelegate<VehicleStateEntity> {
    override val layoutId: Int get() {
        return R.layout.vehicle_realtime_item_enginestate
    }

    /**
     * Every lookup goes through a safe call, so a null holder does nothing. A null item leaves the
     * icon unchanged and sets both texts to null.
     */
    override fun convert(holder: XRvViewHolder?, item: VehicleStateEntity?, position: Int) {
        holder?.getView<ImageView>(R.id.iv_vehicle_state_icon)?.let { iv ->
            item?.let { i ->
                i.image?.let { src ->
                    iv.setImageResource(src)
                }
            }
        }
        holder?.getView<TextView>(R.id.tv_vehicle_state_name)?.let { tv ->
            tv.text = item?.name
        }
        holder?.getView<TextView>(R.id.tv_vehicle_state_num)?.let { tv ->
            tv.text = item?.num
            // The match is case-sensitive, and the nullable equals extension returns false for a
            // null num. So "off", "Off" or null all fall into the green branch.
            if (item?.num.equals("OFF", false)) {
                tv.setBackgroundResource(R.drawable.vehicle_rect_corner_gray_8dp)
                tv.context?.let { context ->
                    context.resources?.let { res ->
                        tv.setTextColor(res.getColor(R.color.text_color_hint))
                    }
                }
            } else {
                tv.setBackgroundResource(R.drawable.vehicle_rect_corner_green_8dp)
                tv.context?.let { context ->
                    context.resources?.let { res ->
                        tv.setTextColor(res.getColor(R.color.common_vehicle_realtime_vehiclestate_enable))
                    }
                }
            }
        }
    }

    /**
     * Returns true for every item and position, so there is no filtering by type.
     */
    override fun isForViewType(item: VehicleStateEntity?, position: Int): Boolean {
        return true
    }
}
