/*
 * Shows a truck's driving statistics for a chosen date range as a grid of six summary figures, a
 * per-day detail list and a web-view chart with three tabs. A vehicle refresh event from the app
 * event bus supplies the VIN and whether the truck is in service. Each time the view model's
 * drivingStatistics emits, the fragment writes new summary values into the grid's entries and
 * sends the day list to the chart page as JSON. The preset time popup and the custom date picker
 * each set mStartDate, mEndDate and customTimeSelected before asking the view model to reload.
 */
package com.quamerel.fms.driver.vehicle.ui.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.quamerel.fms.base.ui.fragment.BaseMvvmFragment
import com.quamerel.fms.driver.common.view.recyclerview.divider.VehicleAniysisStatisticsDivider
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.bridge.state.VehicleAnalysisViewModel
import com.quamerel.fms.driver.vehicle.data.ChartType
import com.quamerel.fms.driver.vehicle.data.DriverTruckListEntity
import com.quamerel.fms.driver.vehicle.data.DrivingStatisticDataEntity
import com.quamerel.fms.driver.vehicle.data.VehicleDrivingDataStatisticsEntity
import com.quamerel.fms.driver.vehicle.data.VehicleLocalData
import com.quamerel.fms.driver.vehicle.databinding.VehicleAnalysisFragmentBinding
import com.quamerel.fms.driver.vehicle.ui.adapter.DrivingDataStatisticsAdapter
import com.quamerel.fms.driver.vehicle.ui.adapter.TravelDataDetailAdapter
import app.databinding.BindingVariables
import app.config.WebUrls
import app.event.AppLiveEvent
import app.event.AppLiveEventBus
import shared.common.modules.lib.core.utils.TaskDateUtils
import f.d.a.b.d.j.dialog.DatePickerPopup
import f.d.a.b.d.j.dialog.DateRangeListener
import f.d.a.b.d.j.time.TimeSelectPopup
import com.quamerel.fms.driver.BR
import app.vehicle.util.DateUtils as TaskTimeUtils
import shared.components.core.jsbridge.callback.ResultCallback
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

/**
 * 车辆分析
 * @Title: VehicleAnalysisFragment
 */
class VehicleAnalysisFragment : BaseMvvmFragment<VehicleAnalysisFragmentBinding, VehicleAnalysisViewModel>() {
    private lateinit var mTimeSelectPopWindow: TimeSelectPopup
    private var datePicker: DatePickerPopup? = null
    private lateinit var mDataStatisticsAdapter: DrivingDataStatisticsAdapter
    private lateinit var mDataDetailsAdapter: TravelDataDetailAdapter
    /**
     * Last emitted result, kept so that a tab switch can redraw the chart without a new load.
     */
    private var statisticsData: VehicleDrivingDataStatisticsEntity? = null
    /**
     * Assigned only by the refresh event in onCreate, so every other load first checks
     * isInitialized.
     */
    private lateinit var mVin: String
    /**
     * The default range runs from seven days ago to today, and loadData resets it to the same
     * values.
     */
    private var mStartDate: String = TaskDateUtils.getSevenDay()
    private var mEndDate: String = TaskDateUtils.getToday()
    private var resultCallback: ResultCallback? = null
    /**
     * True after a date-picker range and false after a preset; updateStatistics uses it to choose
     * how the day count and fulfillment are worked out.
     */
    private var customTimeSelected = false
    /**
     * The chart metric drawn last; the observer reuses it so that fresh data keeps the current
     * tab's metric.
     */
    private var chartType = ChartType.TravelMileage.type


    /**
     * Passes true as the last argument, as loadData does, while the time pickers and the refresh
     * event pass false.
     */
    override fun refreshData() {
        super.refreshData()
        // The VIN comes from the refresh event in onCreate; nothing loads before a truck arrived.
        if (::mVin.isInitialized) viewModel.loadDrivingStatistics(mVin, mStartDate, mEndDate, true)
    }

    /**
     * A reload after a failed load takes the same path as a refresh.
     */
    override fun onReload() = refreshData()

    override fun getViewConfig(): BindingVariables {
        return BindingVariables(R.layout.vehicle_analysis_fragment).setVariable(BR.viewModel, viewModel)
    }

    override fun loadData() {
        // Any range chosen earlier is dropped whenever loadData runs again.
        mStartDate = TaskDateUtils.getSevenDay()
        mEndDate = TaskDateUtils.getToday()
        datePicker = DatePickerPopup(requireActivity(), dateRangeListener)
        // If the activity is gone, timeArr is null and tapping the time row only dims the
        // background.
        val timeArr = activity?.resources?.getStringArray(R.array.common_recentdate_dialog_textarray)
        mTimeSelectPopWindow = TimeSelectPopup(requireActivity())
        mTimeSelectPopWindow.setOnItemClickListener(timeSelectListener)

        // updateStatistics writes to entries 0 to 5 by position, so this list must hold at least
        // six DrivingStatisticDataEntity items in that order.
        val statisticsList = VehicleLocalData.getDrivingStatisticsList()
        mDataStatisticsAdapter = DrivingDataStatisticsAdapter(activity, statisticsList)
        mBinding.travelStatisticsRecyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(VehicleAniysisStatisticsDivider(requireActivity()))
            adapter = mDataStatisticsAdapter
        }
        // Starts with no rows; updateStatistics fills it on each emission.
        mDataDetailsAdapter = TravelDataDetailAdapter(activity, null)
        mBinding.travelDataRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(VehicleAniysisStatisticsDivider(requireActivity()))
            adapter = mDataDetailsAdapter
        }

        // Tab order matters: TabSelectedListener maps position 1 to frequency, 2 to oil and any
        // other position to mileage.
        val tabsStr = resources.getStringArray(R.array.vehiche_analysis_datachart_tabs)
        for (tabStr in tabsStr) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(tabStr))
        }
        mBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // Updates the grid and list first, then redraws the chart with the current chartType.
        viewModel.drivingStatistics.observe(this, object : Observer<VehicleDrivingDataStatisticsEntity> {
            override fun onChanged(statistics: VehicleDrivingDataStatisticsEntity) {
                statisticsData = statistics
                updateStatistics(statistics, customTimeSelected)
                refreshChart(statisticsData, chartType)
            }
        })
        mBinding.timeLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Dims the page while the popup is open; onDismiss sets the alpha back to 1.0.
                TaskDateUtils.setBackgroundAlpha(
                    activity, 0.8f
                )
                mBinding.travelTimeArrow.setImageResource(R.drawable.common_icon_arrow_down)
                timeArr?.let {
                    mTimeSelectPopWindow.showPopup(it.toMutableList(), mBinding.timeLayout)
                }
            }
        })
        // The chart page starts loading before any data exists, and refreshChart later pushes data
        // into it.
        mBinding.drivingChartWebView.loadUrl(WebUrls.DRIVING_STATISTICS_CHART_URL)
        if (::mVin.isInitialized) viewModel.loadDrivingStatistics(mVin, mStartDate, mEndDate, true)
    }
    override fun createViewModel(): VehicleAnalysisViewModel {
        return getFragmentViewModel(VehicleAnalysisViewModel::class.java)
    }


    /**
     * tab切换监听器
     */
    private inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.run {
                // Passing statisticsData lets tabs switch chart metric without another network
                // load.
                when (position) {
                    1 -> refreshChart(statisticsData, ChartType.TravelFrequently.type)
                    2 -> refreshChart(statisticsData, ChartType.TravelOil.type)
                    else -> refreshChart(statisticsData, ChartType.TravelMileage.type)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * 时间选择监听器
     */
    private inner class TimeSelectListener : TimeSelectPopup.TimeSelectListener {
        override fun onDismiss() {
            TaskDateUtils.setBackgroundAlpha(
                activity, 1.0f
            )
            mBinding.travelTimeArrow.setImageResource(R.drawable.common_icon_arrow_down)
        }

        /**
         * A custom choice only opens the date picker; the range and flag change later in
         * dateRangeListener.
         */
        override fun onTimeSelected(customFlag: Boolean, contentText: String, startTime: String, endTime: String) {
            if (customFlag) {//自定义
                datePicker?.show(mBinding.timeLayout)
            } else {
                // A preset range clears the custom flag so the next emission uses getDayCount for
                // fulfillment.
                customTimeSelected = false
                mStartDate = startTime
                mEndDate = endTime
                mBinding.travelTimeText.setText(contentText)
                if (::mVin.isInitialized) viewModel.loadDrivingStatistics(mVin, mStartDate, mEndDate, false)
            }
        }

    }

    /**
     * Property initializers run when the fragment is constructed, so both listeners exist before
     * loadData registers them.
     */
    private val timeSelectListener = TimeSelectListener()
    private val tabSelectedListener = TabSelectedListener()

    /**
     * 查询周期范围
     */
    private val dateRangeListener: DateRangeListener = object : DateRangeListener {
        // The patterns fix the start at midnight and the end at 23:59:59, so both end days are
        // fully covered.
        override fun onDateRangeSelected(before: Date, after: Date) {
            mStartDate = TaskDateUtils.formatStartDate(before, "yyyy-MM-dd 00:00:00")
            mEndDate = TaskDateUtils.formatEndDate(after, "yyyy-MM-dd 23:59:59")
            mBinding.travelTimeText.setText("自定义")
            customTimeSelected = true
            if (::mVin.isInitialized) viewModel.loadDrivingStatistics(mVin, mStartDate, mEndDate, false)
        }
    }

    /**
     * 更新统计数据
     */
    private fun updateStatistics(dataStatistics: VehicleDrivingDataStatisticsEntity, isCustomTime: Boolean) {
        var totalTripTime: Double = 0.0
        var totalTravelMileage: Double = 0.0
        var totalOil: Double = 0.0
        var totalPerTravelOil: Double = 0.0
        dataStatistics.list?.forEach {
            it.runTimeInSeconds?.run {
                // Seconds become hours, for example 7200 s adds 2.0.
                totalTripTime += (this / 3600.0f)
            }
            it.mileage?.run {
                // Meters become kilometers, for example 1500 adds 1.5.
                totalTravelMileage += (this / 1000.0f)
            }
            // A missing fuel value counts as zero, so total oil is run fuel plus idle fuel.
            val fuelConsumption = it.runFuelConsumption ?: 0.0
            val idleFuelConsumption = it.idleFuelConsumption ?: 0.0
            totalOil += (fuelConsumption + idleFuelConsumption)
            totalPerTravelOil += it.perRunFuelConsumption ?: 0.0
        }
        if (isCustomTime) {
            // One is added to daysBetween; fulfillment is entries divided by that count times 100,
            // so 2 entries over 4 counted days show "50".
            val days = TaskTimeUtils.daysBetween(mStartDate, mEndDate).toInt() + 1
            (mDataStatisticsAdapter.getDataList()[0] as DrivingStatisticDataEntity).values =
                TaskDateUtils.formatNumber(days.toString(), 0)
            val fulfill = dataStatistics.list?.run {
                (size / days.toDouble()) * 100
            } ?: 0.0
            (mDataStatisticsAdapter.getDataList()[1] as DrivingStatisticDataEntity).values = "%.0f".format(fulfill)
        } else {
            (mDataStatisticsAdapter.getDataList()[0] as DrivingStatisticDataEntity).values = TaskTimeUtils.daysBetween(mStartDate, mEndDate)
            val fulfill = dataStatistics.list?.run {
                val dateCount =
                    TaskDateUtils.getDayCount(mStartDate, mEndDate)
                (size / dateCount.toDouble()) * 100
            } ?: 0.0
            (mDataStatisticsAdapter.getDataList()[1] as DrivingStatisticDataEntity).values = "%.0f".format(fulfill)
        }
        // Average trip hours per entry, guarded against an empty list; 9 hours over 4 entries
        // gives 2.25, shown as "2".
        if (totalTripTime > 0 && (dataStatistics.list?.size ?: 0) > 0) {
            (mDataStatisticsAdapter.getDataList()[2] as DrivingStatisticDataEntity).values =
                "%.0f".format(totalTripTime / (dataStatistics.list?.size ?: 0))
        } else {
            (mDataStatisticsAdapter.getDataList()[2] as DrivingStatisticDataEntity).values =
                "0"
        }

        (mDataStatisticsAdapter.getDataList()[3] as DrivingStatisticDataEntity).values =
            "%.0f".format(totalTravelMileage)
        (mDataStatisticsAdapter.getDataList()[4] as DrivingStatisticDataEntity).values = "%.0f".format(totalOil)
        // Average of the per-run consumption values across entries, with "0" when there are no
        // entries or the total is not positive.
        if (totalPerTravelOil > 0 && (dataStatistics.list?.size ?: 0) > 0) {
            (mDataStatisticsAdapter.getDataList()[5] as DrivingStatisticDataEntity).values =
                "%.0f".format(totalPerTravelOil / (dataStatistics.list?.size ?: 1))
        } else {
            (mDataStatisticsAdapter.getDataList()[5] as DrivingStatisticDataEntity).values = "0"
        }
        // Entries were changed in place, so the grid must be told to redraw.
        mDataStatisticsAdapter.notifyDataSetChanged()
        mDataDetailsAdapter.setDataList(dataStatistics.list)
        mDataDetailsAdapter.notifyDataSetChanged()
    }

    /**
     * 刷新图表
     */
    fun refreshChart(data: VehicleDrivingDataStatisticsEntity?, type: Int) {
        // Any exception while building or sending the JSON is only printed, and the chart keeps
        // what it showed before.
        try {
            // Recorded before the data check, so the observer still uses this metric even when
            // data is null.
            chartType = type
            val jsonData = JSONObject()
            val titles = JSONArray()
            val values = JSONArray()
            // Each day adds one title and one value, keeping the two arrays the same length.
            data?.list?.forEachIndexed { index, value ->
                titles.put(TaskDateUtils.formatChartDate(value.dataTime))
                if (type == ChartType.TravelMileage.type) {
                    // Kilometers cut to a whole number, for example 1999 m gives "1".
                    values.put((value.mileage?.div(1000) ?: 0.0).toInt().toString())
                } else if (type == ChartType.TravelFrequently.type) {
                    // Hours cut to a whole number, for example 5400 s gives "1".
                    values.put((value.runTimeInSeconds?.div(60 * 60) ?: 0.0).toInt().toString())
                } else if (type == ChartType.TravelOil.type) {
                    values.put("%.2f".format(value.perRunFuelConsumption))
                }
            }
            jsonData.put("titles", titles)
            jsonData.put("data", values)
            // The unit matches the metric chosen for the values above.
            if (type == ChartType.TravelMileage.type) {
                jsonData.put("unit", "km")
            } else if (type == ChartType.TravelFrequently.type) {
                jsonData.put("unit", "h")
            } else if (type == ChartType.TravelOil.type) {
                jsonData.put("unit", "L/100km")
            }
            // The result of the page call is ignored through NoOpResultCallback.
            mBinding.drivingChartWebView.send(
                "jsGetData", jsonData.toString(), NoOpResultCallback
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onPrepare() {
        // The loading, error and reload states are bound to the scroll view.
        initLoadService(mBinding.scrollView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The subscription is made in onCreate, so the fragment can receive the vehicle before its
        // lazy load runs.
        super.onCreate(savedInstanceState)
        // 接收车辆详情刷新事件
        AppLiveEventBus.getEvent("VEHICHE_DETAIL_REFRESH").observe(this, Observer<AppLiveEvent> {
            // The event value is cast straight to DriverTruckListEntity.
            val vehicleEntity = it.getValue() as DriverTruckListEntity
            // A missing truck or VIN gives an empty string, which still counts as initialized.
            mVin = vehicleEntity.truck?.vin ?: ""
            // Only an explicit false shows the service view, while true or null hides it and loads
            // the statistics.
            if (vehicleEntity.isService == false) {
                mBinding.serviceView.visibility = View.VISIBLE
            } else {
                mBinding.serviceView.visibility = View.GONE
                viewModel.loadDrivingStatistics(mVin, mStartDate, mEndDate, false)
            }
        })
    }

    /**
     * Lazy loading means loadData runs on first display rather than on creation.
     */
    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web view is released here after the base class tears down.
        mBinding.drivingChartWebView.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private object NoOpResultCallback : ResultCallback {
        override fun onResult(data: String?) {
        }
    }

}
