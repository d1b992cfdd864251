/*
 * Shows a past task's details: it loads the task by id, draws its route and track on a Baidu map,
 * and hosts two fragment pages behind two tabs. lazyLoad binds the map, builds the pages and
 * requests the details. The detail observer then sets the header and playback row, requests the
 * car list and, when the time window is positive, the track points. Other observers fill carList
 * and draw the track. taskDetails and carList are shared with the car popup and with the screens
 * this one starts, and lazyLoad must create taskTotalListFragment before details arrive, since the
 * observer uses it.
 */
package com.quamerel.fms.driver.task.ui.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.ext.stringOrDefault
import app.route.map.RouteDrawer
import app.databinding.BindingVariables
import com.quamerel.fms.driver.BR
import app.task.popup.TaskCarInfoPopup
import app.util.StatusBarHelper
import app.util2.NumberTextFormatter
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.mapapi.map.MapView
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.common.adapter.CommonPageAdapter
import com.quamerel.fms.driver.common.bridge.observable.MapObserver
import com.quamerel.fms.driver.common.weigets.bottomsheet.BottomSheetUtils
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.bridge.state.TaskDetailsViewModel
import com.quamerel.fms.driver.task.data.CarTrackEntity
import com.quamerel.fms.driver.task.data.TaskCarListEntity
import com.quamerel.fms.driver.task.data.TaskDetailsDataEntity
import com.quamerel.fms.driver.task.data.TransportLine
import com.quamerel.fms.driver.task.data.pojo.TaskDetailsPojo
import com.quamerel.fms.driver.task.databinding.TaskActivityTaskHistoryBinding
import com.quamerel.fms.driver.task.ui.info.TaskInfoActivity
import com.quamerel.fms.driver.task.ui.track.TaskTrackActivity
import com.quamerel.fms.driver.task.weigets.NoScrollViewPager
import com.quamerel.fms.driver.task.weigets.TaskDetailsHeaderBar
import f.d.a.b.d.j.dialog.ServiceExpireDialogHelper
import org.jetbrains.anko.intentFor
import java.lang.ref.WeakReference

@Route(path = "/task/history/detail")
class TaskHistoryDetailsActivity : BaseMvvmActivity<TaskActivityTaskHistoryBinding, TaskDetailsViewModel>() {
    /**
     * Null until the first detail emission; handed unchanged to the popup and to launched screens.
     */
    private var taskDetails: TaskDetailsDataEntity? = null
    private var isMainDriver = false
    /**
     * Cleared and refilled in place by the car list observer; while empty, the popup receives null
     * instead of a car.
     */
    private var carList: MutableList<TaskCarListEntity> = mutableListOf()

    /**
     * Assigned only in lazyLoad, after the taskId check passes.
     */
    private lateinit var taskTotalListFragment: TaskTotalListFragment
    /**
     * Stays DEFAULT_TASK_ID (-1) when the "taskId" extra is missing, which lazyLoad treats as
     * failure.
     */
    private var taskId = DEFAULT_TASK_ID

    /**
     * Together with endTime, set by the detail observer and used as the window for the track
     * query.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    private val mapHelper = RouteDrawer()
    private val taskDetailsPojo = TaskDetailsPojo()

    /**
     * The pojo turns the line into points, and each point is added to the map separately.
     */
    private fun drawPassPoints(transportLine: TransportLine) {
        taskDetailsPojo.getPassPoints(transportLine).forEach {
            mapHelper.addPassingPoint(it)
        }
    }

    /**
     * An empty converted list draws nothing.
     */
    private fun drawTrackPoints(carTrackList: List<CarTrackEntity>) {
        val trackList = taskDetailsPojo.getTrackList(carTrackList)
        if (trackList.isNotEmpty()) {
            mapHelper.drawTrack(trackList, true)
        }
    }

    /**
     * Each tab selects its own label and deselects the other, so one stays selected; pages 0 and 1
     * follow the fragment order built in lazyLoad.
     */
    private fun bindTabListeners() {
        findViewById<TextView>(R.id.tv_task_complete_cycle).setOnClickListener {
            findViewById<NoScrollViewPager>(R.id.task_viewPager).currentItem = 0
            findViewById<TextView>(R.id.tv_task_complete_cycle).isSelected = true
            findViewById<TextView>(R.id.tv_task_trip_details).isSelected = false
        }

        findViewById<TextView>(R.id.tv_task_trip_details).setOnClickListener {
            findViewById<NoScrollViewPager>(R.id.task_viewPager).currentItem = 1
            findViewById<TextView>(R.id.tv_task_complete_cycle).isSelected = false
            findViewById<TextView>(R.id.tv_task_trip_details).isSelected = true
        }

        // autoRefresh is true only when the truck's serviceStatus was 0; then a dialog is shown
        // instead of opening track playback.
        findViewById<TextView>(R.id.tv_task_complete_playback).setOnClickListener {//回放
            if (viewModel.autoRefresh) {
                ServiceExpireDialogHelper.show(this, "车辆不在服务期，购买服务请联系客服经理或致电：")
            } else {
                this.startActivity(
                    intentFor<TaskTrackActivity>(
                        "TASK_INTENT_KEY_ID" to taskId,
                        "TASK_INTENT_KEY_DETAIL_ENTITY" to taskDetails,
                        "TASK_INTENT_KEY_CAR_INFO" to carList
                    )
                )
            }
        }
    }

    /**
     * Marks the first tab as selected to match the pager's initial page 0.
     */
    override fun initData() {
        findViewById<TextView>(R.id.tv_task_complete_cycle).isSelected = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the route drawer's map resources after the base teardown.
        mapHelper.release()
    }

    override fun createViewModel(): TaskDetailsViewModel {
        return obtainViewModel(TaskDetailsViewModel::class.java)
    }

    override fun initStatusBar() {
        StatusBarHelper.setTranslucent(this)
        StatusBarHelper.setDarkText(this)
    }


    /**
     * Reads the activity intent rather than the bundle; with no "isMainDriver" extra the flag
     * defaults to true.
     */
    override fun handleArguments(bundle: Bundle) {
        taskId =intent.getLongExtra("taskId", DEFAULT_TASK_ID)
        isMainDriver =intent.getBooleanExtra("isMainDriver", true)
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.task_activity_task_history)
            .setVariable(BR.click, BusImageBinder())
            .setVariable(BR.viewModel, viewModel)
            .setVariable(BR.headerClick, HeaderBarClickListener())
    }

    /**
     * The map is bound before any data request, so markers and tracks have a view to draw on; the
     * early return leaves the pager without an adapter, no details loaded and no tab listeners.
     */
    override fun lazyLoad() {
        initViewPager()
        findViewById<MapView>(R.id.map_view).apply {
            lifecycle.addObserver(MapObserver(this))
            mapHelper.bindMapView(WeakReference(this))
        }
        if (taskId == DEFAULT_TASK_ID) {
            ToastUtils.show("taskId获取失败")
            return
        }
        // List order fixes the page indices: event list is page 0, totals page 1.
        val fragments = arrayListOf(
            TaskEventListFragment.newInstance(taskId),
            TaskTotalListFragment(taskId).also {
                taskTotalListFragment = it
            }
        )
        val adapter = CommonPageAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(R.id.task_viewPager).adapter = adapter

        // Listeners are bound only after a valid id, so tabs do nothing on the failure path.
        viewModel.loadDetails(taskId)
        bindTabListeners()
    }

    private fun initViewPager() {
        BottomSheetUtils.setupViewPager(findViewById(R.id.task_viewPager))
    }

    override fun initView() {

        viewModel.detailLiveData.observe(this) {
            // A null truck or status falls back to 1, giving false; only 0 yields true.
            viewModel.autoRefresh = (it.truck?.serviceStatus?:1)==0
            taskDetails = it
            taskTotalListFragment.updateTripInfo(it)
            findViewById<TaskDetailsHeaderBar>(R.id.task_header_bar).setTitleText(if (!TextUtils.isEmpty(taskDetails?.task?.taskName)) taskDetails?.task?.taskName else "任务详情")

            // Playback is offered only for status 50; INVISIBLE keeps the row's layout space.
            if (it.task?.status!=50) {
                findViewById<RelativeLayout>(R.id.rl_playback).visibility = View.INVISIBLE
            }else{
                findViewById<RelativeLayout>(R.id.rl_playback).visibility = View.VISIBLE
            }
            // A missing vin is sent as an empty string.
            viewModel.loadCarList(it.truck?.vin ?: "", true)
            it.transportLine?.let { transport -> drawPassPoints(transport) }
            // Start and end markers are added from the line's coordinates even when transportLine
            // is null.
            mapHelper.addEndpointMarker(taskDetailsPojo.getLatLng(it.transportLine?.startPointLat, it.transportLine?.startPointLng), R.drawable.task_icon_point_start)
            mapHelper.addEndpointMarker(taskDetailsPojo.getLatLng(it.transportLine?.endPointLat, it.transportLine?.endPointLng), R.drawable.task_icon_point_end)
            val departTime = it.task?.departTime.stringOrDefault()//出发时间
            val arriveTime = it.task?.arriveTime.stringOrDefault()//送达时间
            val stateTime = it.task?.startTime.stringOrDefault()//开始时间
            val taskEndTime = it.task?.endTime.stringOrDefault()//结束时间
            val taskReceiveTime = it.task?.statusTime.stringOrDefault()//确认收货

            // The departure time is preferred; when it is empty the task start time is used.
            startTime =
                if (TextUtils.isEmpty(departTime)) stateTime else departTime
            // Without an arrival time, status -1 or -2 ends at the status time when it is set
            endTime =
                if (TextUtils.isEmpty(arriveTime)) if (it.task?.status != -1 && it.task?.status != -2) taskEndTime else if (!TextUtils.isEmpty(
                        taskReceiveTime
                    )
                ) taskReceiveTime else taskEndTime
                else arriveTime

            // Example: arriveTime empty and status -1 with a status time set makes endTime that
            // status time; status 50 with no arrival uses the task end time. Track points load
            // only when the span is positive.
            val timeDiff = NumberTextFormatter.millisBetween(startTime, endTime)

            if (timeDiff > 0)
                viewModel.loadTrackPoints(it.truck?.vin ?: "", startTime!!, endTime!!)

        }

        // Replaces the contents rather than the list, so the same instance is kept.
        viewModel.carListLiveData.observe(this) {
            carList.clear()
            carList.addAll(it)
        }
        viewModel.trackLiveData.observe(this) {
            drawTrackPoints(it)
        }
    }

    override fun isImmersive(): Boolean {
        return true
    }

    inner class BusImageBinder {

        /**
         * Uses the first car when the list has one, otherwise null, plus the current service flag.
         */
        fun bindBusImage() {
            TaskCarInfoPopup(
                this@TaskHistoryDetailsActivity, taskDetails,
                if (carList.isEmpty()) null else carList[0],
                viewModel.autoRefresh
            ).show(
                findViewById<ImageView>(R.id.task_img_bus)
            )
        }
    }

    companion object {
        private const val DEFAULT_TASK_ID = -1L
    }

    inner class HeaderBarClickListener :
        TaskDetailsHeaderBar.TaskHeaderClickListener {
        /**
         * Starts the info screen with the same id, details and cars, and always passes the expire
         * flag as true.
         */
        override fun onClick() {
            this@TaskHistoryDetailsActivity.startActivity(
                intentFor<TaskInfoActivity>(
                    "TASK_INTENT_KEY_ID" to taskId,
                    "TASK_INTENT_KEY_DETAIL_ENTITY" to taskDetails,
                    "TASK_INTENT_KEY_CAR_INFO" to carList,
                    "TASK_VEHICLE_SERVICE_EXPIRE" to true
                )
            )
        }
    }
}
