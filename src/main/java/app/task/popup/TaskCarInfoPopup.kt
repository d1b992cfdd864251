package app.task.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.common.time.CustomPopWindow
import app.ext.dpToPx
import app.ext.setGone
import app.ext.stringOrDefault
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskCarListEntity
import com.quamerel.fms.driver.task.data.TaskDetailsDataEntity

class TaskCarInfoPopup(
    private val context: Context,
    private val taskDetail: TaskDetailsDataEntity?,
    private val carEntity: TaskCarListEntity?,
    private val isServiceExpire: Boolean
) : CustomPopWindow.ViewListener {

    /**
     * The constructor fields are assigned before this initializer runs, so onViewCreated can read
     * them even if create() calls it straight away.
     */
    private val popup: CustomPopWindow = CustomPopWindow.Builder().layoutRes(R.layout.task_popup_bus_layout)
        .styleRes(R.style.CustomPopWindowStyle).listener(this)
        .size(290.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT).create(context)

    override fun onViewCreated(
        popup: PopupWindow?, contentView: View?, layoutResId: Int
    ) {
        contentView?.findViewById<TextView>(R.id.car_code)
            ?.setText(taskDetail?.truck?.lpn.stringOrDefault())
        // Brand and type name are joined with no separator between them.
        contentView?.findViewById<TextView>(R.id.car_model)
            ?.setText(String.format("%s%s", taskDetail?.truck?.carBrandName.stringOrDefault(),
                taskDetail?.truck?.carTypeName.stringOrDefault()))
        contentView?.findViewById<TextView>(R.id.vin_code)
            ?.setText(String.format("VIN：%s", taskDetail?.truck?.vin.stringOrDefault()))
        // A null or empty address falls back to the no-location text.
        contentView?.findViewById<TextView>(R.id.task_position)?.let { view ->
            view.text = carEntity?.address.takeUnless { it.isNullOrEmpty() }
                ?: context.resources.getString(R.string.common_no_location)
            // The text is still set, but the row is hidden when isServiceExpire is true.
            if (isServiceExpire) view.setGone()
        }
        contentView?.findViewById<TextView>(R.id.task_time)
            ?.setText(String.format("通信时间：%s", carEntity?.sendTime.stringOrDefault()))
    }

    /**
     * The anchor is passed on unchanged, including null.
     */
    fun show(anchor: View?) {
        popup.show(anchor)
    }
}
