/*
 * Replays a vehicle's recorded track for one task on a Baidu map, with a play and pause control
 * and a choice of playback speed. handleArguments reads the task and car list. initData binds the
 * map, fills the header and time labels and asks the view model for track points inside a computed
 * time window. The trackData observer filters and converts those points, marks stop segments and
 * draws the route. togglePlayback then drives a main-thread Handler loop that advances playIndex
 * through trackPoints and carTracks, which must stay index-aligned, and waits playInterval
 * milliseconds between frames.
 */
package com.quamerel.fms.driver.task.ui.track

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.databinding.BindingVariables
import app.ext.doubleOrDefault
import app.ext.longToIntOrDefault
import app.ext.stringOrDefault
import app.util.StatusBarHelper
import app.util2.NumberTextFormatter
import app.vehicle.util.DateUtils as TimeSpanUtils
import f.d.a.b.d.j.time.PopupHelper
import com.quamerel.fms.driver.BR
import app.util2.DateUtils
import app.route.map.RouteDrawer
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.BD_PointUtil
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.common.bridge.observable.MapObserver
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.CarTrackEntity
import com.quamerel.fms.driver.task.data.TaskCarListEntity
import com.quamerel.fms.driver.task.data.TaskDetailsDataEntity
import com.quamerel.fms.driver.task.databinding.TaskActivityTaskTrackBinding
import com.quamerel.fms.driver.task.ui.info.TaskInfoActivity
import com.quamerel.fms.driver.task.weigets.ProgressBarView
import com.quamerel.fms.driver.task.weigets.TaskDetailsHeaderBar
import org.jetbrains.anko.intentFor
import java.lang.ref.WeakReference

/**
 * 轨迹回放界面
 */

class TaskTrackActivity : BaseMvvmActivity<TaskActivityTaskTrackBinding, TaskTrackViewModel>(), PopupHelper.PopupCreatedListener {

    // 任务id
    private var taskId = -1L

    //任务详情 数据
    private var taskDetail: TaskDetailsDataEntity? = null

    //车辆信息
    private var carList: List<TaskCarListEntity>? = null

    //开始时间
    private var playStartTime: String = ""

    //结束时间
    private var playEndTime: String = ""
    /**
     * Raw depart and arrive times from the task; initData must set these before requestTrackData,
     * which prefers them as the query bounds.
     */
    private var departTimeText: String = ""
    private var arriveTimeText: String = ""

    /**
     * Both lists are filled together in the trackData observer and only for points with usable
     * coordinates, so the same playIndex addresses the map point and its entity.
     */
    private var trackPoints: MutableList<LatLng> = mutableListOf()
    private var carTracks: MutableList<CarTrackEntity> = mutableListOf()

    //当前播放点下标
    private var playIndex: Int = 0
    /**
     * Set by togglePlayback and cleared when the loop reaches the last point.
     */
    private var isPlaying: Boolean = false

    /**
     * Draws the route and the moving car; it is bound to the MapView in initData and released in
     * onDestroy.
     */
    private val trackOverlay = RouteDrawer()

    companion object {
        private const val PLAY_MESSAGE: Int = 1
        // Held in the companion object, so the value is shared by every instance of the activity;
        // initData resets it to 1000 for each new screen.
        private var playInterval: Int = 1000  // 1000毫秒=1秒
    }

    /**
     * Each PLAY_MESSAGE is one animation frame. Progress is computed before the end check, so with
     * 50 points and playIndex 25 it shows 50, and it shows 100 on the final tick when playIndex
     * equals the size.
     */
    private val playHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            PLAY_MESSAGE -> {
                findViewById<ProgressBarView>(R.id.progress_bar)
                    .setProgress(playIndex * 100 / trackPoints.size)
                if (playIndex != trackPoints.size) {
                    // At index 0 the map is only centred; the car is advanced along the route from
                    // index 1 onward.
                    trackOverlay.centerMap(trackPoints[playIndex])
                    if (playIndex != 0) {
                        trackOverlay.advanceCar(trackPoints, playIndex)
                    }

                    // The time and speed come from carTracks at the same index as the map point,
                    // which relies on the two lists being aligned.
                    findViewById<TextView>(R.id.task_time).text = carTracks[playIndex].sendTime.stringOrDefault()
                    val speed = carTracks[playIndex].velocity.stringOrDefault()
                    findViewById<TextView>(R.id.task_speed).text =
                        if (!TextUtils.isEmpty(speed)) "${speed}km/h" else "0km/h"

                    // The next tick reads playInterval when it is scheduled, so a speed change
                    // takes effect from the following frame.
                    playIndex++
                    schedulePlayTick()
                } else {
                    isPlaying = false
                    findViewById<ImageView>(R.id.track_play).setImageResource(R.drawable.task_track_icon_play)
                    ToastUtils.show("播放完毕")
                    // Resetting to 0 makes the next togglePlayback clear the drawn route and
                    // restart from the beginning.
                    playIndex = 0
                    cancelPlayTick()
                }
            }
        }
        // Returning false lets the Handler's own handleMessage also run.
        false
    }

    /**
     * The MapObserver ties the MapView lifecycle to this activity's lifecycle before any route is
     * drawn.
     */
    override fun initData() {
        val mapView = findViewById<MapView>(R.id.map_view)
        this.lifecycle.addObserver(MapObserver(mapView))
        trackOverlay.bindMapView(WeakReference(mapView))

        departTimeText = taskDetail?.task?.departTime.stringOrDefault()
        arriveTimeText = taskDetail?.task?.arriveTime.stringOrDefault()
        findViewById<TaskDetailsHeaderBar>(R.id.header_title).setTitleText(
            if (!TextUtils.isEmpty(taskDetail?.task?.taskName)) taskDetail?.task?.taskName else "轨迹回放"
        )
        findViewById<TextView>(R.id.task_start_time).text = DateUtils.formatTime(departTimeText)
        findViewById<TextView>(R.id.task_start_date).text = NumberTextFormatter.toDateString(departTimeText)
        findViewById<TextView>(R.id.task_end_time).text = DateUtils.formatTime(arriveTimeText)
        findViewById<TextView>(R.id.task_end_date).text = NumberTextFormatter.toDateString(arriveTimeText)
        // 查询轨迹数据
        requestTrackData()
        // This reset is needed because the companion value would otherwise keep the speed chosen
        // on an earlier screen.
        playInterval = 1000

    }

    override fun initStatusBar() {
        StatusBarHelper.setTranslucent(this)
        StatusBarHelper.setDarkText(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onPopupCreated(popupWindow: PopupWindow?, view: View?, mLayoutResId: Int) {
        when (mLayoutResId) {
            R.layout.task_popup_task_playback_layout -> {
                val btPlaybackSpeedX1    = view?.findViewById<TextView>(R.id.bt_playbackspeed_x1)
                val btPlaybackSpeedX4    = view?.findViewById<TextView>(R.id.bt_playbackspeed_x4)
                val btPlaybackSpeedX8    = view?.findViewById<TextView>(R.id.bt_playbackspeed_x8)
                val btPlaybackSpeedX12   = view?.findViewById<TextView>(R.id.bt_playbackspeed_x12)
                val btPlaybackSpeedX16   = view?.findViewById<TextView>(R.id.bt_playbackspeed_x16)

                btPlaybackSpeedX1?.setOnClickListener{
                    playInterval =1000
                    findViewById<TextView>(R.id.track_tv).text = "1x"
                    popupWindow!!.dismiss()
                }
                btPlaybackSpeedX4?.setOnClickListener{
                    playInterval =250
                    findViewById<TextView>(R.id.track_tv).text = "4x"
                    popupWindow!!.dismiss()
                }
                btPlaybackSpeedX8?.setOnClickListener{
                    playInterval =125
                    findViewById<TextView>(R.id.track_tv).text = "8x"
                    popupWindow!!.dismiss()
                }
                btPlaybackSpeedX12?.setOnClickListener{
                    playInterval =83
                    findViewById<TextView>(R.id.track_tv).text = "12x"
                    popupWindow!!.dismiss()
                }
                btPlaybackSpeedX16?.setOnClickListener{
                    playInterval =63
                    findViewById<TextView>(R.id.track_tv).text = "16x"
                    popupWindow!!.dismiss()
                }
            }
        }
    }

    /**
     * Removing pending messages stops a queued tick from touching views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        playHandler.removeCallbacksAndMessages(null)
        trackOverlay.release()
    }

    override fun handleArguments(bundle: Bundle) {
        // A missing id gives -1. The as? casts give null when an extra is absent or has a
        // different type, and the list cast does not check its element type.
        taskId = bundle.getLong("TASK_INTENT_KEY_ID", -1L)
        bundle.getSerializable("TASK_INTENT_KEY_DETAIL_ENTITY").also {
            taskDetail = it as? TaskDetailsDataEntity
        }
        bundle.getSerializable("TASK_INTENT_KEY_CAR_INFO").also {
            carList = it as? List<TaskCarListEntity>
        }
    }

    /**
     * The layout calls into these three variables for header clicks, the playback buttons and the
     * view-model state.
     */
    override fun getDataBindingConfig(): BindingVariables =
        BindingVariables(R.layout.task_activity_task_track)
            .setVariable(BR.headerModel, HeaderClickListener())
            .setVariable(BR.clickHandler, PlaybackControls())
            .setVariable(BR.viewModel, viewModel)

    override fun createViewModel() = obtainViewModel(TaskTrackViewModel::class.java)

    /**
     * Opens the task info screen with the same three extras this screen received, plus
     * TASK_VEHICLE_SERVICE_EXPIRE set to true.
     */
    inner class HeaderClickListener : TaskDetailsHeaderBar.TaskHeaderClickListener {
        override fun onClick() {
            startActivity(
                intentFor<TaskInfoActivity>(
                    "TASK_INTENT_KEY_ID" to taskId,
                    "TASK_INTENT_KEY_DETAIL_ENTITY" to taskDetail,
                    "TASK_INTENT_KEY_CAR_INFO" to carList,
                    "TASK_VEHICLE_SERVICE_EXPIRE" to true,
                )
            )
        }
    }

    inner class PlaybackControls {
        fun showPlaybackSpeedPopup() {
            // The activity is passed as the listener, so onPopupCreated connects the speed buttons
            // once the popup layout is inflated.
            val popup = PopupHelper.Builder().setLayoutRes(R.layout.task_popup_task_playback_layout)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .setListener(this@TaskTrackActivity)
                .create(this@TaskTrackActivity)
            popup.showAbove(findViewById<RelativeLayout>(R.id.task_rl))
        }

        fun togglePlay() {
            togglePlayback()
        }
    }

    override fun initView() {
        // The lists are cleared on each emission so that a reload replaces the track instead of
        // appending to it.
        viewModel.trackData.observe(this, Observer { data ->
            trackPoints.clear()
            carTracks.clear()

            // Points whose latitude or longitude reads as 0.0 are skipped; the rest go through
            // BD_PointUtil.transform2Mars before drawing.
            data?.forEach { track ->
                if (track.latitude.doubleOrDefault() != 0.0 &&
                    track.longitude.doubleOrDefault() != 0.0
                ) {
                    val mars = BD_PointUtil.transform2Mars(
                        track.latitude.doubleOrDefault(),
                        track.longitude.doubleOrDefault()
                    )
                    trackPoints.add(mars)

                    // The converted coordinates are written back so each entity in carTracks
                    // matches its point in trackPoints.
                    track.latitude = mars.latitude
                    track.longitude = mars.longitude
                    carTracks.add(track)
                }
            }

            // Stops shorter than 10, in the unit millisBetween returns (ms), are dropped.
            val track = extractTrackSegments(10, carTracks)
            // startIdx is an index into carTracks, because the segments were extracted from that
            // list; each segment entity is stored there with its formatted duration in tempTime.
            track.forEach {
                val duration = TimeSpanUtils.formatDuration(it.startTime, it.endTime)
                it.tempTime = duration
                it.startIdx?.let { idx ->
                    carTracks[idx] = it
                }
            }

            // An empty track is reported here, and togglePlayback refuses to play anything under
            // two points.
            if (trackPoints.size > 0) {
                trackOverlay.drawRoute(trackPoints)
            } else {
                ToastUtils.show("暂无轨迹")
            }
        })
    }

    override fun lazyLoad() {
    }

    // 提取停车段，时长小于 minDuration 的停车段会被丢弃
    private fun extractTrackSegments(
        minDuration: Int,
        carTrackList: List<CarTrackEntity>
    ): List<CarTrackEntity> {
        val result = mutableListOf<CarTrackEntity>()
        // Holds the previous point; it is null only at index 0, so the first point falls through
        // to the second branch.
        var lastTrack: CarTrackEntity? = null

        // Stop segments: one opens when stop changes to 1 from any other value (or at index 0 if
        // the first point is stopped) and closes on 1→0. With flags 0,1,1,0 the segment gets
        // startIdx 1, endTime from index 2 and endIdx 3. Flags other than 0 and 1 close nothing.
        for ((i, current) in carTrackList.withIndex()) {
            when {
                lastTrack != null -> {
                    if (current.stop == 1 && lastTrack.stop != 1) {
                        current.startTime = current.dataTime.stringOrDefault()
                        current.startIdx = i
                        result.add(current)
                    } else if (current.stop == 0 && lastTrack.stop == 1) {
                        // Closing writes the previous point's time as endTime and the first moving
                        // index as endIdx. The segment is dropped if it lasts under minDuration:
                        // with the observer's value of 10, a stop of 5 ms is removed.
                        result[result.size - 1].apply {
                            endTime = lastTrack?.dataTime.stringOrDefault()
                            endIdx = i
                            val interval = TimeSpanUtils.millisBetween(startTime, endTime)
                            val timeInterval = interval.longToIntOrDefault()
                            if (timeInterval < minDuration) {
                                result.removeAt(result.size - 1)
                            }
                        }
                    }
                }
                current.stop == 1 -> {
                    current.startTime = current.dataTime.stringOrDefault()
                    current.startIdx = i
                    result.add(current)
                }
            }

            // A stop still open at the last point is closed here. With flags 0,1,1 the segment
            // opened at index 1 gets endTime from index 1 and endIdx 2.
            if (i == carTrackList.size - 1) {
                if (current.stop == 1) {
                    result[result.size - 1].apply {
                        endTime = lastTrack?.dataTime.stringOrDefault()
                        endIdx = i

                        val interval = TimeSpanUtils.millisBetween(startTime, endTime)
                        val timeInterval = interval.longToIntOrDefault()
                        if (timeInterval < minDuration) {
                            result.removeAt(result.size - 1)
                        }
                    }
                }
            }

            // Updated last so that every check in the next iteration compares against the point
            // just before it.
            lastTrack = current
        }

        return result
    }

    private fun requestTrackData() {
        // Fallback bounds, used when the depart or arrive time is empty.
        val startFallback = taskDetail?.task?.startTime.stringOrDefault()
        val endFallback = taskDetail?.task?.endTime.stringOrDefault()
        val realEndTime = taskDetail?.task?.statusTime.stringOrDefault()

        playStartTime = if (!TextUtils.isEmpty(departTimeText)) departTimeText else startFallback
        // The end is the arrive time if there is one. Otherwise, for status -1 or -2, it is
        // statusTime when that is set, and in every other case it is endTime.
        playEndTime = when {
            !TextUtils.isEmpty(arriveTimeText) -> arriveTimeText
            taskDetail?.task?.status == -1 || taskDetail?.task?.status == -2 ->
                if (!TextUtils.isEmpty(realEndTime)) realEndTime else endFallback
            else -> endFallback
        }

        val duration = NumberTextFormatter.millisBetween(playStartTime, playEndTime)
        // Tracks are requested only when the end is later than the start; otherwise nothing is
        // loaded and the observer never receives data.
        if (duration > 0) {
            // A missing truck or vin is sent as an empty string.
            val vin = taskDetail?.truck?.vin ?: ""
            viewModel.loadCarTracks(vin, playStartTime, playEndTime)

        }
    }

    private fun cancelPlayTick() {
        playHandler.removeMessages(PLAY_MESSAGE)
    }

    /**
     * The delay uses whatever playInterval holds at the moment the tick is scheduled.
     */
    private fun schedulePlayTick() {
        playHandler.sendEmptyMessageDelayed(PLAY_MESSAGE, playInterval.toLong())
    }

    /**
     * Pausing keeps playIndex, so resuming continues from the same point. Starting from index 0
     * clears the old route, resets the progress and drops any stray tick. The immediate
     * sendEmptyMessage shows the first frame without waiting a full interval.
     */
    fun togglePlayback() {
        if (trackPoints.size <= 1) {
            ToastUtils.show("暂无轨迹回放")
            return
        }
        isPlaying = !isPlaying
        if (isPlaying) {
            findViewById<ImageView>(R.id.track_play).setImageResource(R.drawable.task_track_icon_stop)
            if (playIndex == 0) {
                trackOverlay.clearRoute()
                playIndex = 0
                findViewById<ProgressBarView>(R.id.progress_bar).setProgress(0)
                cancelPlayTick()
            }
            playHandler.sendEmptyMessage(PLAY_MESSAGE)
        } else {
            findViewById<ImageView>(R.id.track_play).setImageResource(R.drawable.task_track_icon_play)
            cancelPlayTick()
        }
    }
}
