/*
 * Binds each row of the related-vehicle popup list from a DriverTruckListEntity. For a position it
 * shows the state description block only on the last row, picks a task label or a bind label,
 * writes the plate number with any nickname, and draws the selected or unselected look by
 * comparing the position with selectedPosition, which callers set. Every branch sets both states
 * of a view, since row views are reused.
 */
package com.quamerel.fms.driver.vehicle.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ext.gone as setGone
import app.ext.visible as setVisible
import com.quamerel.fms.base.ui.adapter.BaseAdapter
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.DriverTruckListEntity

class RelateVehiclePopwinAdapter(context: Context?) : BaseAdapter<DriverTruckListEntity>(context) {

    /**
     * Defaults to 0, so the first row is drawn as selected until another position is assigned.
     */
    var selectedPosition = 0// 选中的条目位置

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.vehicle_dialog_item_relatevehicle
    }

    override fun onBindView(
        itemViewType: Int,
        position: Int,
        item: DriverTruckListEntity?,
        holder: BaseAdapter.ViewHolder?,
        isRecycle: Boolean
    ) {
        val ivVehicletasklabel: ImageView? =
            holder?.findView<View>(R.id.iv_vehicle_task_label) as ImageView?
        val ivVehiclebindlabel: ImageView? =
            holder?.findView<View>(R.id.iv_vehicle_bind_label) as ImageView?

        // 选中状态
        val ivSelectStateLabel: View? = holder?.findView(R.id.iv_select_state_label)
        val rlVehicleItemView: RelativeLayout? =
            holder?.findView<View>(R.id.rl_vehicle_item_view) as RelativeLayout?
        if (mDataList?.lastIndex == position) {
            // Only the final row shows the state description block; the gone branch clears it
            // again on reused views.
            holder?.findView<RelativeLayout>(R.id.rl_vehicle_state_desc)?.setVisible()
        } else {
            holder?.findView<RelativeLayout>(R.id.rl_vehicle_state_desc)?.setGone()
        }
        // tasking equal to 1 wins over bingding, so a vehicle that is both on a task and bound
        // shows only the task label; a null flag counts as not set.
        if (null != mDataList?.get(position)?.tasking && 1 == mDataList.get(position).tasking) { // 1表示车辆任务中
            ivVehicletasklabel?.setVisible()
            ivVehicletasklabel?.setBackgroundResource(R.drawable.vehicle_task_vehicle_label)
            ivVehiclebindlabel?.setGone()
        } else if (null != mDataList?.get(position)?.bingding && 1 == mDataList.get(position).bingding) {
            ivVehicletasklabel?.setGone()
            ivVehiclebindlabel?.setBackgroundResource(R.drawable.vehicle_bind_vehicle_label)
            ivVehiclebindlabel!!.setVisible()
        } else {
            ivVehicletasklabel?.setGone()
            ivVehiclebindlabel?.setGone()
        }
        // 设置车辆信息
        var vehicleAlise = mDataList?.get(position)?.truck?.nickName
        // A nickname is wrapped in parentheses and appended, so lpn A123 with nickname Blue gives
        // A123(Blue); an empty or null nickname adds nothing.
        vehicleAlise = if (TextUtils.isEmpty(vehicleAlise)) {
            ""
        } else {
            "(" + mDataList?.get(position)?.truck?.nickName + ")"
        }

        holder?.findView<TextView>(R.id.tv_vehiche_name)?.text =
            mDataList?.get(position)?.truck?.lpn + vehicleAlise

        // The selected row gets the checked drawable on a grey line background; the other rows get
        // a white circle and an opaque white 0xFFFFFFFF background.
        if (selectedPosition == position) {
            ivSelectStateLabel?.setBackgroundResource(R.drawable.vehicle_relatevehicle_selected)
            rlVehicleItemView?.setBackgroundColor(mContext.resources.getColor(R.color.common_car_info_grey_line))
        } else {
            ivSelectStateLabel?.setBackgroundResource(R.drawable.vehicle_circle_white)
            rlVehicleItemView?.setBackgroundColor(0xFFFFFFFF.toInt())
        }


    }

    /**
     * One view type for all rows, which matches getLayoutId returning the same layout for any
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
