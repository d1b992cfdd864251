/*
 * Shows a drop-down popup with a vehicle's plate, brand and type, VIN, location and communication
 * time. The popup is built once, at construction, from a fixed layout that is 290dp wide.
 * PopupHelper calls back onPopupCreated with the content view, and that callback fills the fields
 * from the task detail's truck and the car entity. show then anchors the popup below a view.
 */
package app.task.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import f.d.a.b.d.j.time.PopupHelper
import app.ext.dp
import app.ext.gone
import app.ext.stringOrDefault
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskCarListEntity
import com.quamerel.fms.driver.task.data.TaskDetailsDataEntity

class TaskCarInfoPopup(
    private val context: Context,
    private val taskDetail: TaskDetailsDataEntity?,
    private val carEntity: TaskCarListEntity?,
    private val isServiceExpire: Boolean
) : PopupHelper.PopupCreatedListener {

    /**
     * Registering this object as listener means the texts are set in onPopupCreated, not in show,
     * so the constructor arguments must already hold the data.
     */
    private val popup: PopupHelper = PopupHelper.Builder().setLayoutRes(R.layout.task_popup_bus_layout)
        .setAnimationStyle(R.style.CustomPopWindowStyle).setListener(this)
        .setSize(290.dp, ViewGroup.LayoutParams.WRAP_CONTENT).create(context)

    override fun onPopupCreated(
        popup: PopupWindow?, contentView: View?, layoutResId: Int
    ) {
        contentView?.findViewById<TextView>(R.id.car_code)
            ?.setText(taskDetail?.truck?.lpn.stringOrDefault())
        contentView?.findViewById<TextView>(R.id.car_model)
            ?.setText(String.format("%s%s", taskDetail?.truck?.carBrandName.stringOrDefault(),
                taskDetail?.truck?.carTypeName.stringOrDefault()))
        contentView?.findViewById<TextView>(R.id.vin_code)
            ?.setText(String.format("VIN：%s", taskDetail?.truck?.vin.stringOrDefault()))
        contentView?.findViewById<TextView>(R.id.task_position)?.let { view ->
            view.text = carEntity?.address.takeUnless { it.isNullOrEmpty() }
                ?: context.resources.getString(R.string.common_no_location)
            if (isServiceExpire) view.gone()
        }
        contentView?.findViewById<TextView>(R.id.task_time)
            ?.setText(String.format("通信时间：%s", carEntity?.sendTime.stringOrDefault()))
    }

    fun show(anchor: View?) {
        popup.showAsDropDown(anchor)
    }
}
