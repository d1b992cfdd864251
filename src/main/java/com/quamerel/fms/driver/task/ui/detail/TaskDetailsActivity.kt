/*
 * Shows one transport task on a Baidu map and lets the driver accept, reject, depart or arrive.
 * lazyLoad binds the map and asks the view model for the task's details. detailsObserver then
 * stores the entity, sets the action buttons, loads the car list and draws the map. Status 20 also
 * starts a 30-second timer whose ticks fetch successive track segments. Button clicks open a
 * confirmation dialog, and the view-model results that come back either reload the details or
 * close the screen. detailEntity, carList, vin and startTime are shared between the observers, the
 * popup and the info screen.
 */
package com.quamerel.fms.driver.task.ui.detail

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.BDLocationUtils
import com.quamerel.fms.base.data.LoadingDao
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.common.bridge.observable.MapObserver
import com.quamerel.fms.driver.common.bridge.state.TimerViewModel
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.common.utils.dialog.SystemDialog
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.bridge.state.TaskDetailsViewModel
import com.quamerel.fms.driver.task.data.CarTrackEntity
import com.quamerel.fms.driver.task.data.TaskCarListEntity
import com.quamerel.fms.driver.task.data.TaskDetailsDataEntity
import com.quamerel.fms.driver.task.data.TransportLine
import com.quamerel.fms.driver.task.data.pojo.TaskDetailsPojo
import com.quamerel.fms.driver.task.databinding.TaskActivityTaskBinding
import com.quamerel.fms.driver.task.ui.info.TaskInfoActivity
import com.quamerel.fms.driver.task.weigets.DetailButtonWeigets
import app.databinding.BindingVariables
import app.ext.formatDate
import app.ext.stringToIntOrDefault
import app.util.StatusBarHelper
import com.quamerel.fms.driver.BR
import app.route.map.RouteDrawer
import app.task.popup.TaskCarInfoPopup
import org.jetbrains.anko.internals.AnkoInternals
import java.lang.ref.WeakReference
import java.util.Date

/**
 * @Desc:   任务详情
 */
@Route(path = "/task/detail")
class TaskDetailsActivity : BaseMvvmActivity<TaskActivityTaskBinding, TaskDetailsViewModel>(),
    DetailButtonWeigets.ButtonClickListener, TaskEventListFragment.EventListListener {

    companion object {
        /**
         * Sentinel for an intent without "taskId"; lazyLoad stops with a toast instead of loading.
         */
        private const val NO_TASK_ID = -1L
    }

    /**
     * Assigned inside createViewModel, so it must exist before initView observes countData and
     * before detailsObserver calls startTicking.
     */
    private lateinit var timerViewModel: TimerViewModel

    /**
     * Latest details, null until the first delivery; passed on to the car popup and to
     * TaskInfoActivity.
     */
    private var detailEntity: TaskDetailsDataEntity? = null

    /**
     * Start of the next track request window; each request moves it to that request's end time so
     * windows follow each other, e.g. departTime 08:00 gives a first request 08:00 to 09:00, then
     * the next tick asks for 09:00 to 09:00:30.
     */
    private var startTime: String? = null
    private var vin: String? = null
    private val pojo: TaskDetailsPojo = TaskDetailsPojo()
    /**
     * Refilled in place by carListObserver; only element 0 is used by the popup.
     */
    private var carList: MutableList<TaskCarListEntity> = ArrayList()

    private var taskId: Long = NO_TASK_ID
    private val mapManager: RouteDrawer = RouteDrawer()

    /**
     * Follow-up actions such as reloading or finishing go through the view model's delayThen
     * rather than running directly.
     */
    private fun runAction(action: () -> Unit) {
        viewModel.delayThen(action = action)
    }

    /**
     * @Desc:    详情数据监听
     */
    private val detailsObserver = Observer<TaskDetailsDataEntity> { entity ->
        viewModel.autoRefresh = (entity.truck?.serviceStatus ?: 1) == 0
        // autoRefresh is true only for serviceStatus 0; a missing truck or status counts as 1.
        // Each delivery clears the previously drawn route first, so repeated refreshes do not
        // stack drawings.
        mapManager.clearRoute()
        detailEntity = entity
        val currentStatus: Int = entity.task?.status ?: 0
        // Status buttons are updated only when the logged-in account is driver1 of the task.
        if (entity.driver?.driver1Id == AccountManager.getInstance().entityId())
            findViewById<DetailButtonWeigets>(R.id.mLayDbw).setStatus(currentStatus)
        // Statuses 10, 11 and 20 turn the loading flag on; every other status turns it off.
        viewModel.loading.set(
            currentStatus == 11 || currentStatus == 20 ||
                    currentStatus == 10
        )
        val vin = entity.truck?.vin.orEmpty()
        // Without a vin the lambda returns here, so no car list, map drawing or event list
        // fragment is produced.
        if (vin.isEmpty()) return@Observer
        this@TaskDetailsActivity.vin =vin
        viewModel.loadCarList(entity.truck?.vin.orEmpty(), true)
        entity.transportLine?.let { drawPassPoints(it) }
        // Status 20 shows the live track with start and end markers; any other status plans a
        // driving route instead.
        if (currentStatus == 20) {
            val startTime = entity.task?.departTime
            if (!startTime.isNullOrEmpty()) {
                // Seeded from departTime only once, so later detail refreshes do not rewind the
                // window to the departure time.
                if (this@TaskDetailsActivity.startTime == null) this@TaskDetailsActivity.startTime =startTime
                val endTime = Date().formatDate()
                // startTime is non-null here because it was seeded just above when it was empty.
                viewModel.loadTrackPoints(vin, this@TaskDetailsActivity.startTime!!, endTime)
                this@TaskDetailsActivity.startTime = endTime
                // 开始定时请求
                timerViewModel.startTicking(30 * 1000L)
            }
            // Endpoint markers come from the transport line's start and end coordinates as
            // converted by pojo.getLatLng.
            mapManager.addEndpointMarker(
                pojo.getLatLng(
                    entity.transportLine?.startPointLat,
                    entity.transportLine?.startPointLng
                ), R.drawable.task_icon_point_start
            )
            mapManager.addEndpointMarker(
                pojo.getLatLng(
                    entity.transportLine?.endPointLat,
                    entity.transportLine?.endPointLng
                ),
                R.drawable.task_icon_point_end
            )
            // The map is centred on the start point, not on the car or the track.
            mapManager.centerMap(
                pojo.getLatLng(
                    entity.transportLine?.startPointLat,
                    entity.transportLine?.startPointLng
                )
            )
        } else {
            // recommendType is converted with stringToIntOrDefault and passed as the route
            // planning mode.
            entity.transportLine?.let { drawRoute(it) }
        }
        // For every status except 5, the event list fragment for taskId is replaced on each
        // delivery.
        if (currentStatus != 5) {
            val fragmentManager =
                supportFragmentManager.beginTransaction()
            fragmentManager.replace(
                R.id.llEventList,
                TaskEventListFragment.newInstance(taskId = taskId)
            )
            // Commits immediately and tolerates being called after the activity state was saved.
            fragmentManager.commitNowAllowingStateLoss()
        }
    }
    /**
     * 轨迹数据监听
     */
    private val trackObserver = Observer<List<CarTrackEntity?>> { trackList ->
        drawTrack(trackList)
    }

    private val carListObserver = Observer<List<TaskCarListEntity>> {
        carList.clear()
        carList.addAll(it)
    }

    /**
     * Fires after the reject request (loadStatus) and reloads the details.
     */
    private val reloadObserver = Observer<Any?> {
        runAction {
            loadTaskData()
        }
    }

    /**
     * Fires after the accept request (loadProgress) and closes the screen.
     */
    private val finishObserver = Observer<Any?> { finishAfterAction() }

    private fun finishAfterAction() {
        runAction {
            finish()
        }
    }

    /**
     * Result of loadCount: 10 (depart) reloads details, 20 (arrive) closes the screen, any other
     * value including null does nothing.
     */
    private val statusObserver = Observer<Int?> {
        when (it) {
            10 -> {
                runAction {
                    loadTaskData()
                }
            }
            20 -> {
                finishAfterAction()

            }
        }
    }

    /**
     * @Desc:    确认弹窗
     */
    private fun showConfirmDialog(
        title: String,
        content: String,
        confirm: () -> Unit
    ) {
        // Only onSubmit is overridden, so confirm runs only from the submit button.
        SystemDialog(this)
            .setDialogTitle(title)
            .setDescText(content)
            .setSubmitText("确定")
            .setCancelText("取消")
            .setClickListener(object : SystemDialog.OnDialogClickListener {
                override fun onSubmit() {
                    confirm()
                }
            })
            .show()
    }

    private fun drawPassPoints(transportLine: TransportLine) {
        pojo.getPassPoints(transportLine).forEach {
            mapManager.addPassingPoint(it)
        }
    }

    private fun drawRoute(transportLine: TransportLine) {
        val startPoint =
            pojo.getLatLng(transportLine.startPointLat, transportLine.startPointLng)
        val endPoint = pojo.getLatLng(transportLine.endPointLat, transportLine.endPointLng)
        mapManager.planDrivingRoute(
            startPoint, endPoint,
            transportLine.recommendType.stringToIntOrDefault()
        )
    }

    private fun drawTrack(carTrackList: List<CarTrackEntity?>) {
        // Track entries are converted by pojo.getTrackList; when nothing converts, nothing is
        // drawn.
        val trackList = pojo.getTrackList(carTrackList)
        if (trackList.isNotEmpty()) {
            // The car marker is drawn only when autoRefresh (service expired) is false.
            mapManager.drawTrack(polyLines = trackList, isDrawCar = !viewModel.autoRefresh)
        }
    }

    private fun loadTaskData() {
        viewModel.loadDetails(taskId)
    }

    override fun initStatusBar() {
        StatusBarHelper.setTranslucent(this)
        StatusBarHelper.setDarkText(this)
    }

    /**
     * The view model's empty flag simply mirrors whether the event list is open.
     */
    override fun onListVisibilityChanged(isOpen: Boolean) {
        viewModel.empty.set(isOpen)
    }

    /**
     * After confirmation the loading state is shown and a location fix is requested; on success it
     * is sent with code 10, and on failure loading is cleared with a permission hint.
     */
    override fun onCancelClick() {
        showConfirmDialog("我要发车", "您确定要发车吗？") {
            viewModel.loadingLiveData.value = LoadingDao(true)
            BDLocationUtils.getInstance().startLocation(
                this@TaskDetailsActivity,
                object : BDLocationUtils.ResultCallback {
                    override fun fail() {
                        viewModel.loadingLiveData.value = LoadingDao(false)
                        ToastUtils.show("定位失败，请检查是否开启了定位权限")
                    }

                    override fun success(city: String, latLng: LatLng) {
                        // 发车
                        viewModel.loadCount(
                            latLng, 10, taskId
                        )
                    }

                })
        }

    }

    /**
     * Same flow as the depart button but sends code 20; the loading state is cleared only on
     * location failure here.
     */
    override fun onFinishClick() {
        showConfirmDialog("我要到达", "您确定要到达吗？") {
            viewModel.loadingLiveData.value = LoadingDao(true)
            BDLocationUtils.getInstance().startLocation(
                this@TaskDetailsActivity,
                object : BDLocationUtils.ResultCallback {
                    override fun fail() {
                        ToastUtils.show("定位失败，请检查是否开启了定位权限")
                        viewModel.loadingLiveData.value = LoadingDao(false)
                    }

                    override fun success(city: String, latLng: LatLng) {
                        // 到达
                        viewModel.loadCount(
                            latLng,
                            20, taskId
                        )
                    }

                })
        }

    }

    /**
     * Confirmed rejection calls loadStatus, whose result reaches reloadObserver.
     */
    override fun onEndClick() {
        showConfirmDialog("驳回任务", "确定要驳回吗？") {
            // 驳回
            viewModel.loadStatus(taskId)
        }
    }

    /**
     * Confirmed acceptance calls loadProgress, whose result reaches finishObserver.
     */
    override fun onStartClick() {
        showConfirmDialog("接受任务", "您确定接受该任务吗？") {
            // 接收/确认任务
            viewModel.loadProgress(taskId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the map drawer and stops any location request started by the depart or arrive
        // buttons.
        mapManager.release()
        BDLocationUtils.getInstance().stopLocation()
    }

    override fun handleArguments(bundle: Bundle) {
        // The id is read from the activity intent, not from the given bundle.
        taskId = intent.getLongExtra("taskId", NO_TASK_ID)
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.task_activity_task)
            .setVariable(BR.clickHandler, TaskDetailsActions())
            .setVariable(BR.viewModel, viewModel)
    }

    override fun lazyLoad() {
        // The map is bound before the taskId check, so it is bound even when no task can be
        // loaded.
        mapManager.bindMapView(WeakReference(findViewById<MapView>(R.id.mMapView)))
        if (taskId == NO_TASK_ID) {
            ToastUtils.show("taskId获取失败")
            return
        }
        loadTaskData()
    }

    override fun initView() {
        // The button widget reports its clicks to this activity through ButtonClickListener.
        findViewById<DetailButtonWeigets>(R.id.mLayDbw).mButtonClickListener = this
        lifecycle.addObserver(MapObserver(findViewById<MapView>(R.id.mMapView)))
        // 数据更新监听
        viewModel.detailLiveData.observe(this, detailsObserver)
        viewModel.trackLiveData.observe(this, trackObserver)
        viewModel.carListLiveData.observe(this,carListObserver)
        viewModel.statusLiveData.observe(this, reloadObserver)
        viewModel.progressLiveData.observe(this, finishObserver)
        viewModel.countLiveData.observe(this, statusObserver)
        // Each timer tick requests track points only once both vin and startTime are set, then
        // moves startTime to this request's end time.
        timerViewModel.countData.observe(this, Observer {
            if (vin.isNullOrEmpty().not() && startTime.isNullOrEmpty().not()) {
                val endTime = Date().formatDate()
                viewModel.loadTrackPoints(vin!!, startTime!!, endTime)
                startTime = endTime
            }
        })
    }

    override fun createViewModel(): TaskDetailsViewModel {
        // timerViewModel is created here, before the detail view model is returned, which is what
        // initView and detailsObserver rely on.
        timerViewModel = obtainViewModel(TimerViewModel::class.java)
        return obtainViewModel(TaskDetailsViewModel::class.java)
    }

    /**
     * Click handler bound to the layout as clickHandler.
     */
    inner class TaskDetailsActions {
        fun finishPage() = finish()
        fun showVehicleImage() {
            // The popup shows the first car of the list, or null when the car list has not
            // arrived.
            val cur = if (carList.isNotEmpty()) carList[0] else null
            TaskCarInfoPopup(
                context = this@TaskDetailsActivity,
                taskDetail = detailEntity,
                carEntity = cur,
                isServiceExpire = viewModel.autoRefresh
            )
                .show(findViewById<ImageView>(R.id.task_img_bus))
        }

        /**
         * Hands the task id, current details, car list and service-expired flag to
         * TaskInfoActivity as intent extras.
         */
        fun openTaskInfo() {
            startActivity(
                AnkoInternals.createIntent(
                    this@TaskDetailsActivity,

                    TaskInfoActivity::class.java,
                    arrayOf(
                        "TASK_INTENT_KEY_ID" to taskId,
                        "TASK_INTENT_KEY_DETAIL_ENTITY" to detailEntity,
                        "TASK_INTENT_KEY_CAR_INFO" to carList,
                        "TASK_VEHICLE_SERVICE_EXPIRE" to viewModel.autoRefresh
                    )
                )
            )
        }

    }

    override fun isImmersive() = true
}
