package shared.common.modules.lib.core.utils

import android.app.Activity
import app.util2.NumberTextFormatter
import java.util.Date

/**
 * Date helpers of the vehicle analysis page; the work is done by app.util2.NumberTextFormatter.
 * Range ends are "yyyy-MM-dd HH:mm:ss" texts, as the period presets give them.
 */
object TaskDateUtils {

    /** Start of the default range: seven days ago at 00:00:00. */
    fun getSevenDay(): String = NumberTextFormatter.sevenDaysAgoWithPattern("yyyy-MM-dd 00:00:00")

    /** End of a range: today at 23:59:59. */
    fun getToday(): String = NumberTextFormatter.formatDate(Date(), "yyyy-MM-dd 23:59:59")

    fun setBackgroundAlpha(activity: Activity?, alpha: Float) {
        activity?.let { NumberTextFormatter.setWindowAlpha(it, alpha) }
    }

    fun formatStartDate(date: Date, pattern: String): String = NumberTextFormatter.formatDate(date, pattern)

    fun formatEndDate(date: Date, pattern: String): String = NumberTextFormatter.formatDate(date, pattern)

    /** [number] cut (not rounded) to [scale] decimals. */
    fun formatNumber(number: String, scale: Int): String = NumberTextFormatter.scaleString(number, scale)

    /** Calendar days the range touches, both end days counted: seven days ago to today gives 8. */
    fun getDayCount(startDate: String, endDate: String): Int =
        NumberTextFormatter.daysBetween(startDate, endDate).toInt() + 1

    /** Axis label of a daily record: "yyyy-MM-dd" gives "MM-dd". */
    fun formatChartDate(dataTime: String?): String = NumberTextFormatter.toMonthDayFromDate(dataTime ?: "")
}
