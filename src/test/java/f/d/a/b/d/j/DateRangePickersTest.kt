/*
 * Drives two date pickers through their own views under Robolectric. The first test opens
 * DatePickerPopup and taps days in its CalendarView through tapDay. A span over ninety days must
 * show a toast and confirm nothing, while a shorter span must reach the DateRangeListener. The
 * second test reopens TimeSelectPopup for each chosen grid position. A preset must give a range
 * from thirty days ago at midnight to today at 23:59:59, and the last entry must report a custom
 * choice with empty times.
 */
package f.d.a.b.d.j

import android.app.Activity
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.quamerel.fms.driver.common.R
import com.valsanor.calendar.view.CalendarView
import com.valsanor.calendar.view.DayView
import com.valsanor.calendar.view.MonthView
import f.d.a.b.d.j.dialog.DatePickerPopup
import f.d.a.b.d.j.dialog.DateRangeListener
import f.d.a.b.d.j.time.TimeSelectPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DateRangePickersTest {
    /**
     * A fully set-up activity supplies the decor view both popups anchor to and the resources they
     * read.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Dates are compared by day only, so the clock time of a run never affects the assertions.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd")

    /** Taps the day cell of the month at [monthsAgo] (0 = this month) with day-of-month [dom]. */
    private fun tapDay(calendar: CalendarView, monthsAgo: Int, dom: Int) {
        val body = calendar.bodyView
        // The helper takes this month as the last adapter item: with 13 months, monthsAgo 4 maps
        // to position 8.
        val position = body.adapter!!.itemCount - 1 - monthsAgo
        calendar.layoutManager.scrollToPositionWithOffset(position, 0)
        // Idling lets the scroll lay the month out so its view holder exists before it is looked
        // up.
        ShadowLooper.idleMainLooper()
        // The month's children are taken as its day cells in order from day 1, so dom 10 is child
        // 9.
        val month = body.findViewHolderForAdapterPosition(position)!!.itemView as MonthView
        (month.getChildAt(dom - 1) as DayView).performClick()
    }

    @Test
    fun calendarRejectsRangesOverNinetyDaysAndConfirmsTheRangeTapped() {
        var picked: Pair<Date, Date>? = null
        val popup = DatePickerPopup(activity, object : DateRangeListener {
            override fun onDateRangeSelected(startDate: Date, endDate: Date) { picked = startDate to endDate }
        })
        popup.show(activity.window.decorView)
        ShadowLooper.idleMainLooper()
        val calendar = popup.contentView.findViewById<CalendarView>(R.id.cv_calendar)
        val confirm = popup.contentView.findViewById<android.view.View>(R.id.bt_sure)

        // The first of the month four months back to the first of this month is about 120 days,
        // over the limit.
        tapDay(calendar, 4, 1)
        tapDay(calendar, 0, 1)
        assertEquals("选择时间范围不能超出90天", ShadowToast.getTextOfLatestToast())
        confirm.performClick()
        // Confirming after the rejected span must not reach the listener.
        assertNull(picked)

        // The first tap stays as the start, so ending on day 10 two months back gives about 70
        // days, within the limit.
        tapDay(calendar, 2, 10)
        // Rebuilds the expected ends: day 1 four months back, then day 10 two months later.
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -4) }
        val start = day.format(month.time)
        month.add(Calendar.MONTH, 2); month.set(Calendar.DAY_OF_MONTH, 10)
        confirm.performClick()
        assertEquals(start to day.format(month.time), picked!!.let { day.format(it.first) to day.format(it.second) })
    }

    @Test
    fun presetsGiveTheirStartToTodayAndTheLastEntryIsCustom() {
        val labels = activity.resources.getStringArray(R.array.common_recentdate_dialog_textarray).toList()
        val chosen = mutableListOf<List<Any>>()
        val popup = TimeSelectPopup(activity)
        popup.setOnItemClickListener(object : TimeSelectPopup.TimeSelectListener {
            override fun onTimeSelected(isCustom: Boolean, contentText: String, startTime: String, endTime: String) {
                chosen += listOf(isCustom, contentText, startTime, endTime)
            }
            override fun onDismiss() {}
        })
        // Position 1 stands for a preset and the last position for the custom entry; each pass
        // shows the popup again.
        for (position in listOf(1, labels.size - 1)) {
            popup.showPopup(labels, activity.window.decorView)
            // The grid is read from the newest PopupWindow, which is the one showPopup just opened
            // for this pass.
            val grid = Shadows.shadowOf(activity.application).latestPopupWindow.contentView.findViewById<GridView>(R.id.pop_listview)
            grid.performItemClick(null, position, position.toLong())
        }
        val today = day.format(Date())
        // Thirty days of 86,400,000 ms back from now, the start the preset at position 1 is
        // expected to give.
        val monthAgo = day.format(Date(System.currentTimeMillis() - 30L * 86_400_000))
        assertEquals(listOf(false, labels[1], "$monthAgo 00:00:00", "$today 23:59:59"), chosen[0])
        assertEquals(listOf(true, labels.last(), "", ""), chosen[1])
    }
}
