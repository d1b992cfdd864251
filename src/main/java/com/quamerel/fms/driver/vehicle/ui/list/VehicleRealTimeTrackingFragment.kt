/*
 * Shows one truck's live state: its position and trail on a Baidu map, engine and body status
 * grids, a fault list, and speed, revolution and oil gauges in a web bridge. A
 * "VEHICHE_DETAIL_REFRESH" event picks the VIN and either shows the out-of-service view or asks
 * the view model to load. Each engine status result fills the adapters, extends the map track,
 * pushes gauge values and re-arms a 10-second message. RefreshHandler turns that message into an
 * errorMessage value, whose observer loads again, so the two form a polling loop. Map position,
 * speed and the reverse-geocoded address build up in shareEntity for the share dialog.
 */
package com.quamerel.fms.driver.vehicle.ui.list

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.utils.CoordinateConverter
import com.quamerel.fms.base.ui.fragment.BaseMvvmFragment
import com.quamerel.fms.driver.common.bridge.observable.TextureMapObserver
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.common.view.recyclerview.divider.VehicleRealTimeDataDivider
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.bridge.state.VehicleRealTimeTrackingViewModel
import com.quamerel.fms.driver.vehicle.data.DriverTruckListEntity
import com.quamerel.fms.driver.vehicle.data.VehicleEngineStatusEntity
import com.quamerel.fms.driver.vehicle.data.VehicleLocalData
import com.quamerel.fms.driver.vehicle.data.VehicleShareEntity
import com.quamerel.fms.driver.vehicle.databinding.VehicleRealtimetrackingFragmentBinding
import com.quamerel.fms.driver.vehicle.ui.adapter.RealTimeVehicleFaultMsgAdapter
import com.quamerel.fms.driver.vehicle.ui.adapter.RealTimeVehicleStateAdapter
import app.databinding.BindingVariables
import app.ext.parseRoundedInt
import app.util.NetworkUtils
import app.util.ResourceUtils
import app.config.WebUrls
import app.event.AppLiveEventBus
import app.util2.ClickUtils
import com.quamerel.fms.driver.BR as BindingIds
import vehicle.share.ui.ShareDialog
import app.vehicle.util.LocationHelper
import shared.components.core.jsbridge.callback.ResultCallback
import java.lang.ref.WeakReference
import java.util.ArrayList
import org.json.JSONObject

class VehicleRealTimeTrackingFragment :
    BaseMvvmFragment<VehicleRealtimetrackingFragmentBinding, VehicleRealTimeTrackingViewModel>() {

    /**
     * Assigned only by the refresh event; the reload paths read it, so that event must arrive
     * before any load is triggered.
     */
    private lateinit var mVin: String
    private var userToken: String = ""
    /**
     * Created in loadData and set back to null in onDetach, so the null-safe calls become no-ops
     * after detach.
     */
    private var refreshHandler: RefreshHandler? = null

    private lateinit var mEngineStateAdapter: RealTimeVehicleStateAdapter
    private lateinit var mBodyStateAdapter: RealTimeVehicleStateAdapter
    private lateinit var mFaultMsgAdapter: RealTimeVehicleFaultMsgAdapter
    private var baiduMap: BaiduMap? = null
    private lateinit var mConverter: CoordinateConverter
    /**
     * Holds the single car marker currently on the map; it is removed and replaced for every point
     * after the first.
     */
    private lateinit var mMarker: Marker
    /**
     * Created only when the second track point arrives, from routeOptions built in initMap.
     */
    private var routeLine: Polyline? = null
    private var routeOptions: PolylineOptions? = null
    private var geoCoder: GeoCoder? = null
    /**
     * Map-converted positions in arrival order; cleared together with the map overlays whenever
     * another truck is selected.
     */
    private val trackPoints: MutableList<LatLng> = ArrayList()

    private val carMarkerIcon: BitmapDescriptor =
        BitmapDescriptorFactory.fromResource(R.drawable.common_icon_car_marker)
    /**
     * Filled piecemeal by the status observer, updateTrack and the reverse-geocode callback, then
     * handed to ShareDialog.
     */
    private var shareEntity = VehicleShareEntity()
    /**
     * One listener is reused for every reverse-geocode request.
     */
    private val reverseGeoListener = ReverseGeoCodeListener()


    override fun getViewConfig() = BindingVariables(R.layout.vehicle_realtimetracking_fragment)
        .setVariable(BindingIds.viewModel, viewModel)

    override fun loadData() {
        // Runs first because it creates mConverter, geoCoder and routeOptions, which updateTrack
        // needs on the first status.
        initMap()
        mBinding.bridgeRealtimeData.loadUrl(WebUrls.REALTIME_DATA)
        refreshHandler = RefreshHandler(this)

        mEngineStateAdapter = RealTimeVehicleStateAdapter(activity, VehicleLocalData.getVehicleEngineState())
        mBinding.recyclerviewEnginestate.apply {
            layoutManager = GridLayoutManager(requireContext(), 2).apply { spanCount = 2 }
            addItemDecoration(VehicleRealTimeDataDivider(requireContext()))
            adapter = mEngineStateAdapter
        }

        mBodyStateAdapter = RealTimeVehicleStateAdapter(activity, VehicleLocalData.getVehicleBodyState())
        mBinding.recyclerviewVehiclebodystate.apply {
            layoutManager = GridLayoutManager(requireContext(), 2).apply { spanCount = 2 }
            addItemDecoration(VehicleRealTimeDataDivider(requireContext()))
            adapter = mBodyStateAdapter
        }

        mFaultMsgAdapter = RealTimeVehicleFaultMsgAdapter(activity, VehicleLocalData.getVehicleFaultMsg())
        mBinding.recyclerviewFaultmsg.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(VehicleRealTimeDataDivider(requireContext()))
            adapter = mFaultMsgAdapter
        }

        userToken = AccountManager.getInstance().getUser()?.loginToken.toString()
        viewModel.engineStatus.observe(this) {
            shareEntity.title = it?.lpn ?: getString(R.string.vehicle_locationshare_title)
            shareEntity.shareTime = it?.shareLastTime
            // For example, carSpeed "62.5" gives "62.5km/h", and a null status gives "0.0km/h".
            shareEntity.speed = (it?.carSpeed ?: "0.0")+ "km/h"
            mEngineStateAdapter.setDataList(it?.engineStatus)
            mEngineStateAdapter.notifyDataSetChanged()
            mBodyStateAdapter.setDataList(it?.vehicleBodyStatus)
            mBodyStateAdapter.notifyDataSetChanged()
            updateTrack(it)
            // Removing before re-sending keeps at most one pending tick, so each result schedules
            // the next poll 10 seconds later instead of stacking timers.
            refreshHandler?.removeMessages(1)
            refreshHandler?.sendEmptyMessageDelayed(1, 10 * 1000L)
            pushToWebView(it)
        }
        viewModel.vehicleStates.observe(this) {
            mFaultMsgAdapter.setDataList(it)
            mFaultMsgAdapter.notifyDataSetChanged()
        }
        // Message 1 from RefreshHandler also lands here, so this observer reloads on both errors
        // and timer ticks. Without a network, or when not resumed, it only waits another 10
        // seconds. An out-of-service truck is neither reloaded nor polled.
        viewModel.errorMessage.observe(this) {
            if (mBinding.serviceView.visibility == View.VISIBLE) {
                return@observe
            }
            if (isResumed && NetworkUtils.isNetworkAvailable(requireActivity())) {
                viewModel.loadVehicleStates(mVin)
                viewModel.loadEngineStatus(mVin)
            } else {
                refreshHandler?.sendEmptyMessageDelayed(1, 10 * 1000L)
            }
        }
        AppLiveEventBus.getEvent("VEHICLE_SHARE_LOADINGSTATE").observe(this) {
            // Any value other than a Boolean true, including null or a non-Boolean, dismisses.
            if (it.getValue() as? Boolean == true) {
                show()
            } else {
                dismiss()
            }
        }
        mBinding.rlVehicleShareMap.setOnClickListener {
            if (ClickUtils.isIntervalElapsed()) {
                // The dialog receives the current shareEntity, whose fields come from the latest
                // status and geocode result.
                ShareDialog(requireActivity(), shareEntity).apply {
                    observeLifecycle(lifecycle)
                }.show()
            }

        }
    }

    override fun initView() {
        super.initView()
        baiduMap = mBinding.viewBaidumap.map
        // Clearing the points and overlays first keeps the new truck's trail from joining the
        // previous truck's last position.
        AppLiveEventBus.getEvent("VEHICHE_DETAIL_REFRESH").observe(this) {
            trackPoints.clear()
            baiduMap?.clear()
            // The event value must be a DriverTruckListEntity, otherwise this cast throws.
            val truck = it.getValue() as DriverTruckListEntity
            mVin = truck.truck?.vin ?: ""
            // Only an explicit false counts as out of service; a null isService loads like a
            // serviced truck.
            if (truck.isService == false) {
                mBinding.serviceView.visibility = View.VISIBLE
                // Cancelling the pending tick, together with the early return in the errorMessage
                // observer, stops polling for this truck.
                refreshHandler?.removeMessages(1)
            } else {
                mBinding.serviceView.visibility = View.GONE
                viewModel.loadVehicleStates(mVin)
                viewModel.loadEngineStatus(mVin)
            }
        }
        lifecycle.addObserver(TextureMapObserver(mBinding.viewBaidumap))
    }

    override fun createViewModel(): VehicleRealTimeTrackingViewModel {
        return getFragmentViewModel(VehicleRealTimeTrackingViewModel::class.java)
    }

    /**
     * Turns one status into a map update: record the raw GPS position for sharing, convert it for
     * the map, request its address, append it to the trail, then redraw marker and line and
     * recenter.
     */
    private fun updateTrack(status: VehicleEngineStatusEntity?) {
        // With either coordinate missing, nothing is added to the trail; the share position
        // becomes 0.0/0.0 and the map moves to the fixed default view.
        if (status?.location?.latitude == null || status.location?.longitude == null) {
            shareEntity.latitude = 0.0
            shareEntity.longitude = 0.0
            moveToDefaultLocation()
            return
        }

        val original = LatLng(status.location!!.latitude!!.toDouble(), status.location!!.longitude!!.toDouble())
        val vehicleLatLng = original.also {
            shareEntity.latitude = it.latitude
            shareEntity.longitude = it.longitude
        }

        // shareEntity keeps the raw GPS values, while the map, geocoder and trail all use the
        // converted coordinates.
        mConverter.coord(LatLng(vehicleLatLng.latitude, vehicleLatLng.longitude))
        val convertedLatLng = mConverter.convert()
        requestAddress(convertedLatLng)
        trackPoints.add(convertedLatLng)
        // The first point gets only a marker anchored at its bottom centre; a polyline needs at
        // least two points.
        if (trackPoints.size == 1) {
            val marker = MarkerOptions()
                .position(convertedLatLng)
                .icon(carMarkerIcon)
                .perspective(false)
                .anchor(0.5f, 1.0f)
                .zIndex(1)
            this.mMarker = baiduMap?.addOverlay(marker) as Marker
            centerMap(convertedLatLng)
            return
        }

        // From the second point on, the old marker is replaced by a centre-anchored one that can
        // rotate with the heading.
        mMarker.remove()

        // The polyline overlay is added once, on the second point; later points replace its point
        // list with the whole trail.
        if (trackPoints.size == 2) {
            routeOptions?.points(trackPoints)
            routeLine = baiduMap?.addOverlay(routeOptions) as Polyline?
        } else {
            routeLine?.points = trackPoints
        }

        val vehicleOverlay = MarkerOptions()
            .position(convertedLatLng)
            .icon(carMarkerIcon)
            .perspective(false)
            .zIndex(10)
            .anchor(0.5f, 0.5f)
        // The heading comes from the last two trail points, so rotation reflects the most recent
        // movement only.
        val previous = trackPoints[trackPoints.size - 2]
        val current = trackPoints[trackPoints.size - 1]
        this.mMarker = baiduMap?.addOverlay(vehicleOverlay) as Marker
        this.mMarker.position = current
        this.mMarker.rotate =
            LocationHelper.computeBearing(
                previous.latitude,
                previous.longitude,
                current.latitude,
                current.longitude
            ).toFloat()
        centerMap(convertedLatLng)
    }


    private fun centerMap(latLng: LatLng) {
        // Only the target changes, so the current zoom is kept.
        val statusUpdate: MapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
            MapStatus.Builder().target(latLng).build()
        )
        baiduMap?.animateMapStatus(statusUpdate)
    }

    /**
     * Used when a status lacks coordinates; it sets both target and zoom 12.
     */
    private fun moveToDefaultLocation() {
        val mapStatus = MapStatus.Builder()
            .target(LatLng(39.929986, 116.395645))
            .zoom(12f)
            .build()
        baiduMap?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
    }

    private fun initMap() {

        mBinding.viewBaidumap.showZoomControls(false)
        mBinding.viewBaidumap.removeViewAt(1)
        val statusUpdate: MapStatusUpdate = MapStatusUpdateFactory.newMapStatus(
            MapStatus.Builder().zoom(15f).build()
        )
        baiduMap?.setMapStatus(statusUpdate)
        mConverter = CoordinateConverter()
        // Status coordinates are treated as GPS, and convert() yields the map's own coordinate
        // system.
        mConverter.from(CoordinateConverter.CoordType.GPS)
        geoCoder = GeoCoder.newInstance()
        routeOptions = PolylineOptions().width(10)
            .color(ResourceUtils.getColor2(R.color.common_task_03A3B6))
        // Keeps the parent from intercepting touches while the map is being dragged
        baiduMap?.setOnMapTouchListener(object : BaiduMap.OnMapTouchListener {
            override fun onTouch(event: MotionEvent) {
                if (event.action == MotionEvent.ACTION_UP) {
                    mBinding.rootView.requestDisallowInterceptTouchEvent(false)
                } else {
                    mBinding.rootView.requestDisallowInterceptTouchEvent(true)
                }
            }
        })
    }

    /**
     * The address arrives asynchronously in ReverseGeoCodeListener, which writes it into
     * shareEntity; binding on every call keeps the listener pointing at this fragment.
     */
    private fun requestAddress(latLng: LatLng) {
        reverseGeoListener.bindFragment(this)
        geoCoder?.setOnGetGeoCodeResultListener(reverseGeoListener)
        geoCoder?.reverseGeoCode(ReverseGeoCodeOption().location(latLng))
    }

    override fun isLazyLoad() = true
    override fun isRefreshable() = true

    /**
     * Tears down in order: pending ticks, the web bridge, the geocoder, then map overlays.
     * Clearing refreshHandler means later status results no longer schedule polls.
     */
    override fun onDetach() {
        super.onDetach()
        refreshHandler?.removeMessages(1)
        refreshHandler?.removeCallbacksAndMessages(null)
        refreshHandler = null
        mBinding.bridgeRealtimeData.release()
        geoCoder?.destroy()
        geoCoder = null

        baiduMap?.apply {
            clear()
            setMyLocationEnabled(false)
        }
        baiduMap = null
    }

    /**
     * The web side's reply to "jsGetData" is ignored.
     */
    object JsDataCallback : ResultCallback {
        override fun onResult(result: String) {
        }
    }

    /**
     * Each gauge value goes through parseRoundedInt and falls back to 0 when the status or the
     * field is null; the JSON string is sent under "jsGetData".
     */
    private fun pushToWebView(data: VehicleEngineStatusEntity?) {
        val jsonObject = JSONObject()
        jsonObject.put("speedValue", data?.carSpeed?.parseRoundedInt() ?: 0)
        jsonObject.put("revesValue", data?.revolvingSpeed?.parseRoundedInt() ?: 0)
        jsonObject.put("oilValue", data?.oilConsumption?.parseRoundedInt() ?: 0)
        mBinding.bridgeRealtimeData.send("jsGetData", jsonObject.toString(), JsDataCallback)
    }

    // Asks the view model for a refresh when message 1 arrives
    class RefreshHandler(fragment: VehicleRealTimeTrackingFragment?) :
        Handler(
            Looper.myLooper()!!
        ) {
        /**
         * The weak reference keeps a pending delayed message from holding the fragment in memory
         * after it is gone.
         */
        private val fragmentRef: WeakReference<VehicleRealTimeTrackingFragment?> =
            WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val fragment = fragmentRef.get()
                if (fragment != null) {
                    fragment.viewModel?.apply {
                        // Writes "1" to errorMessage; the errorMessage observer in loadData treats
                        // any value as a request to reload.
                        errorMessage.value = msg.what.toString()
                    }
                }
            }
        }
    }

    class ReverseGeoCodeListener : OnGetGeoCoderResultListener {
        /**
         * Stays null until bindFragment is first called, so a result arriving before that is
         * dropped.
         */
        private var fragmentRef: WeakReference<VehicleRealTimeTrackingFragment?>? = null

        fun bindFragment(fragment: VehicleRealTimeTrackingFragment?) {
            this.fragmentRef = WeakReference(fragment)
        }

        override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {

        }

        override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {
            // A failed lookup leaves the previously stored address in place.
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                return
            }
            this.fragmentRef?.get()?.shareEntity?.address = result.address
        }
    }
}
