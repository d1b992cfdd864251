/*
 * Shows a full-width drop-down list of driver trucks anchored below a view, backed by a
 * RelateVehiclePopwinAdapter that holds both the list and the selected position. Item clicks and
 * dismissal go to whatever PopwindowListener is stored at the moment they fire, so the listener
 * can be swapped after construction.
 */
package vehicle.share.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import com.quamerel.fms.driver.common.view.popwindow.PopwindowListener
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.DriverTruckListEntity
import com.quamerel.fms.driver.vehicle.ui.adapter.RelateVehiclePopwinAdapter

class RelateVehiclePopup(context: Context, private var listener: PopwindowListener?) : PopupWindow() {
    private val adapter: RelateVehiclePopwinAdapter

    init {
        val contentView =  LayoutInflater.from(context)
            .inflate(R.layout.vehicle_dialog_relatevehicle_list, null)
        adapter = RelateVehiclePopwinAdapter(context)
        contentView.findViewById<ListView>(R.id.lv_relatevehicle).run {
            this.adapter=this@RelateVehiclePopup.adapter
        }
        this.contentView = contentView
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // The listener field is read when a click happens, so with no listener set clicks are
        // ignored, and a later setListener call takes effect on this already-built popup.
        this.contentView.findViewById<ListView>(R.id.lv_relatevehicle)
            .onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                listener?.onItemClick(parent, view, position, id)
            }
        this.setBackgroundDrawable(BitmapDrawable())
        setOnDismissListener {
            listener?.onDismiss()
        }
    }

    fun getVehicles(): List<DriverTruckListEntity>?{
      return  adapter.getDataList()
    }
    fun getListener(): PopwindowListener? {
        return listener
    }

    /**
     * Reads back the value stored by selectPosition, which lives in the adapter rather than in
     * this popup.
     */
    fun getSelectedPosition():Int{
      return  adapter.selectedPosition
    }

    fun setVehicles(datas: List<DriverTruckListEntity>) {
        adapter.setDataList(datas)
    }

    fun setListener(listener: PopwindowListener?) {
        this.listener = listener
    }

    fun selectPosition(positon: Int) {
        adapter.selectedPosition= positon
    }

    /**
     * Unlike setVehicles, this accepts a null list and also shows the popup.
     */
    fun showWithVehicles(view: View?, list: List<DriverTruckListEntity>?){
        adapter.setDataList(list)
        showAsDropDown(view)
    }
}
