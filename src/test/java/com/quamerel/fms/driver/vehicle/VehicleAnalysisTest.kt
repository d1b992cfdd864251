/*
 * Checks the vehicle tab's analysis page against the test backend. Each test opens the tab as the
 * default driver, selects detail tab 1 and waits for the view model's driving statistics. It then
 * reads the summary rows, the daily table or the chart WebView. Chart data is read back from the
 * WebView shadow, from the last evaluated script or else the last loaded URL, with backslashes
 * stripped so that JSON arrays can be matched as plain text. The tall screen qualifier gives the
 * lists room to lay out their rows, which rows needs because it reads only child views.
 */
package com.quamerel.fms.driver.vehicle

import android.webkit.WebView
import android.widget.GridView
import app.config.WebUrls
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.AppTestSupport.waitUntil
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.openVehicleTab
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.rows
import com.quamerel.fms.driver.vehicle.VehicleTestSupport.tab
import com.quamerel.fms.driver.vehicle.ui.list.VehicleAnalysisFragment
import com.valsanor.calendar.view.CalendarView
import com.valsanor.calendar.view.DayView
import com.valsanor.calendar.view.MonthView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class VehicleAnalysisTest {

    @After
    fun settle() = AppTestSupport.settle()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.backend
        }
    }

    /**
     * The daily table, the chart and the date bounds all use this pattern; Locale.US keeps the
     * digits ASCII.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private fun analysisPage(): VehicleAnalysisFragment {
        val page = tab<VehicleAnalysisFragment>(openVehicleTab(), 1)
        waitUntil { page.viewModel.drivingStatistics.value != null }
        return page
    }

    /** What the page last sent to the chart page's jsGetData. */
    private fun chart(web: WebView) = (shadowOf(web).lastEvaluatedJavascript ?: shadowOf(web).lastLoadedUrl).replace("\\", "")

    /**
     * Formats the date n days before now, using 86,400,000 ms per day; for example, daysAgo(1) is
     * yesterday.
     */
    private fun daysAgo(n: Int) = day.format(Date(System.currentTimeMillis() - n * 86_400_000L))

    @Test
    fun analysisShowsStatisticsChartAndDailyTable() {
        val b = analysisPage().mBinding
        // seven days back to today: 4 daily records, 900 km in 16 h, 291 L in all, 30/30/30/34 L per 100 km
        assertEquals(listOf("7 统计天数(天)", "50 运营率(%)", "4 日均行驶时长(h)", "900 总里程(km)", "291 总油耗(L)", "31 百公里油耗\nL/100km"),
            rows(b.travelStatisticsRecyclerView))
        // In the first row, 75 equals 250 km at 30 L per 100 km, and 77.5 equals 75 plus 2.5. The
        // summary's 31 above is the mean of the four daily rates, not 291 L over 900 km, which
        // would be 32.3.
        assertEquals(listOf("${daysAgo(6)} 250 4 77.5 75 2.5 30", "${daysAgo(4)} 150 3 46.5 45 1.5 30",
            "${daysAgo(2)} 200 4 62 60 2 30", "${daysAgo(1)} 300 5 105 102 3 34"), rows(b.travelDataRecyclerView))
        // The chart page is first loaded by URL and then fed the distance series through script.
        assertTrue(shadowOf(b.drivingChartWebView).lastLoadedUrl.orEmpty().isNotEmpty())
        assertTrue(chart(b.drivingChartWebView), chart(b.drivingChartWebView).contains("""["250","150","200","300"]"""))
    }

    @Test
    fun chartTabsRedrawHoursAndFuelFromTheLoadedData() {
        val b = analysisPage().mBinding
        b.tabLayout.getTabAt(1)!!.select()
        // Switching chart tabs redraws from the data already loaded: tab 1 sends hours, and tab 2
        // sends the per-100-km rate with two decimals.
        assertTrue(chart(b.drivingChartWebView).contains("""["4","3","4","5"],"unit":"h""""))
        b.tabLayout.getTabAt(2)!!.select()
        assertTrue(chart(b.drivingChartWebView).contains("""["30.00","30.00","30.00","34.00"],"unit":"L/100km""""))
    }

    @Test
    fun presetOrCalendarRangeReloadsAndRangesOverNinetyDaysAreRefused() {
        val page = analysisPage()
        val b = page.mBinding
        val app = RuntimeEnvironment.getApplication()
        // Opens the time-range popup and taps the preset at position; here 1 is the 30-day preset
        // and 3 opens the calendar.
        fun pick(position: Int) {
            b.timeLayout.performClick()
            shadowOf(app).latestPopupWindow.contentView.findViewById<GridView>(R.id.pop_listview).performItemClick(null, position, 0)
        }
        pick(1)
        // On the backend the 30-day range holds six daily records, and the first summary row then
        // counts 30 days.
        waitUntil { page.viewModel.drivingStatistics.value!!.list!!.size == 6 }
        assertEquals(listOf("近30天", "30"), listOf(b.travelTimeText.text.toString(), rows(b.travelStatisticsRecyclerView)[0].substringBefore(' ')))

        pick(3)
        val popup = shadowOf(app).latestPopupWindow
        val calendar = popup.contentView.findViewById<CalendarView>(R.id.cv_calendar)
        fun tapDay(monthsAgo: Int, dom: Int) {
            // Month pages run oldest first and end with the current month, so monthsAgo counts
            // back from itemCount - 1; the page is scrolled into view so that its view holder
            // exists.
            val position = calendar.bodyView.adapter!!.itemCount - 1 - monthsAgo
            calendar.layoutManager.scrollToPositionWithOffset(position, 0)
            ShadowLooper.idleMainLooper()
            val month = calendar.bodyView.findViewHolderForAdapterPosition(position)!!.itemView as MonthView
            (month.getChildAt(dom - 1) as DayView).performClick()
        }
        // Starting on the first of the month four months back and ending on the first of this
        // month spans more than ninety days, so the second tap is refused with a toast.
        tapDay(4, 1)
        tapDay(0, 1)
        assertEquals("选择时间范围不能超出90天", ShadowToast.getTextOfLatestToast())
        // The start is kept, so this tap ends the range on the 10th, two months back.
        tapDay(2, 10)
        popup.contentView.findViewById<android.view.View>(R.id.bt_sure).performClick()
        val start = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -4) }
        val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, 2); set(Calendar.DAY_OF_MONTH, 10) }
        // The count includes both ends, and adding half a day before the integer division absorbs
        // an hour's shift in the span. For example, 1 January to 10 March in a non-leap year is 68
        // days apart, giving 69.
        val days = (end.timeInMillis - start.timeInMillis + 43_200_000) / 86_400_000 + 1
        waitUntil { rows(b.travelStatisticsRecyclerView)[0].startsWith("$days ") }
        assertEquals("自定义", b.travelTimeText.text.toString())
        // The yyyy-MM-dd strings sort like dates, so comparing them as strings checks the range.
        assertTrue(page.viewModel.drivingStatistics.value!!.list!!.all { it.dataTime!! >= day.format(start.time) && it.dataTime!! <= day.format(end.time) })
    }
}
