/*
 * Binds one DateDataEntity into a detail row. The date is shown as is, followed by distance, run
 * time, and total, running, idle and per-hundred-km fuel. Each number is formatted to one decimal
 * place and passed through NumberTextFormatter.trimTrailingZeros.
 */
package vehicle.ui.item

import android.widget.TextView
import app.databinding.AdapterDelegate
import app.util2.NumberTextFormatter
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.DateDataEntity

class TravelDataDetailItem : AdapterDelegate<DateDataEntity> {
    override val layoutId: Int
        get() = R.layout.vehicle_item_travel_datadetails

    override fun convert(holder: XRvViewHolder?, item: DateDataEntity?, position: Int) {
        val tvDate = holder?.getView(R.id.tv_vehicle_travel_date) as TextView?
        val tvDistance = holder?.getView(R.id.tv_vehicle_travel_distance) as TextView?
        val tvTime = holder?.getView(R.id.tv_vehicle_travel_time) as TextView?
        val tvTotalOilUse = holder?.getView(R.id.tv_vehicle_travel_total_oiluse) as TextView?
        val tvOilUse = holder?.getView(R.id.tv_vehicle_travel_oiluse) as TextView?
        val tvIdlingOilUse = holder?.getView(R.id.tv_vehicle_travel_idling_oiluse) as TextView?
        val tvHundredkmOilUse = holder?.getView(R.id.tv_vehicle_travel_hundredkm_oiluse) as TextView?

        tvDate?.text = item?.dataTime
        tvDistance?.apply {
            // For a floating mileage, 12345.0 / 1000 = 12.345, which "%.1f" rounds half-up to
            // "12.3". String.format uses the default locale, so the separator may be a comma.
            val mileage = item?.mileage?.div(1000)
            text = NumberTextFormatter.trimTrailingZeros(String.format("%.1f",mileage))
        }
        tvTime?.apply {
            // Seconds become hours, for example 5400.0 / 3600 = 1.5, formatted as "1.5".
            val runTime = item?.runTimeInSeconds?.div(3600)
            text = NumberTextFormatter.trimTrailingZeros(String.format("%.1f",runTime))
        }
        // The total exists only when both consumptions are non-null. For example, run 8.25 plus
        // idle 1.5 gives 9.75, shown as "9.8". If either value is null, the total is null.
        val totalOilUse = item?.idleFuelConsumption?.let { item.runFuelConsumption?.plus(it) }
        tvTotalOilUse?.apply {
            // A null argument makes "%.1f" produce the text "null", and that text then goes to
            // trimTrailingZeros.
            text = NumberTextFormatter.trimTrailingZeros(String.format("%.1f",totalOilUse))
        }
        tvOilUse?.apply {
            text = NumberTextFormatter.trimTrailingZeros(String.format("%.1f",item?.runFuelConsumption))
        }
        tvIdlingOilUse?.apply {
            text = NumberTextFormatter.trimTrailingZeros(String.format("%.1f",item?.idleFuelConsumption))
        }
        tvHundredkmOilUse?.apply {
            text = NumberTextFormatter.trimTrailingZeros(String.format("%.1f",item?.perRunFuelConsumption))
        }
    }

    override fun isForViewType(item: DateDataEntity?, position: Int): Boolean {
        return true
    }
}
