/*
 * Shows a vehicle's position as a marker on a Baidu map that cannot be dragged or zoomed by touch.
 * On share, it swaps the map for a static snapshot and captures the content layout as a bitmap to
 * send to WeChat. The entity comes from the "ShareEntity" argument in initDialog, and
 * getViewConfig binds it. onCreateView inflates the layout and keeps the binding, then initData
 * wires the clicks, sets up the map and places the marker. getViewConfig dereferences the entity
 * with !!, so initDialog must run before the view is created. The entity, map, map view and
 * binding are all held through weak references and released in dismiss.
 */
package com.quamerel.fms.driver.vehicle.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.quamerel.fms.base.BaseApplication
import com.quamerel.fms.base.ui.dialog.BaseBottomDialogFragment
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.VehicleShareEntity
import com.quamerel.fms.driver.vehicle.databinding.VehicleDialogLocationshareBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.ext.gone as setGone
import app.ext.visible as setVisible
import app.util.BitmapUtils
import app.util.ResourceUtils
import app.event.AppLiveEvent
import app.event.AppLiveEventBus
import app.databinding.BindingVariables
import com.quamerel.fms.driver.BR as BindingIds
import f.d.a.b.d.j.share.ShareHelper
import java.lang.ref.WeakReference

class ShareLocationDialog2 : BaseBottomDialogFragment<VehicleDialogLocationshareBinding>(),
    View.OnTouchListener {

    /**
     * Read by addCarMarker and getViewConfig; getViewConfig throws if this reference or its target
     * is null.
     */
    private var entityRef: WeakReference<VehicleShareEntity>? = null

    private var mapRef: WeakReference<BaiduMap?>? = null

    private var mapViewRef: WeakReference<TextureMapView?>? = null

    private var bindingRef: WeakReference<VehicleDialogLocationshareBinding>? = null

    /**
     * Created in initMap with GPS as the source type; addCarMarker converts through it, so before
     * initMap the converted point is null.
     */
    private var converter: CoordinateConverter? = null

    /**
     * Only sets the target, and does nothing once mapRef has been cleared by dismiss.
     */
    private fun animateMapTo(ll: LatLng?) {
        val update: MapStatusUpdate =
            MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(ll).build())
        mapRef?.get()?.animateMapStatus(update)
    }

    private fun initMap() {
        val binding = this.bindingRef?.get()

        this.mapViewRef = WeakReference<TextureMapView?>(binding?.mapView)
        this.mapViewRef?.get()?.showZoomControls(false)
        // Drops the map view's child at index 1 from its view group.
        this.mapViewRef?.get()?.removeViewAt(1)
        this.mapRef = WeakReference(this.mapViewRef?.get()?.getMap())

        val update: MapStatusUpdate =
            MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(15f).build())
        this.mapRef?.get()?.setMapStatus(update)

        this.converter = CoordinateConverter()
        val cc = this.converter
        cc?.from(CoordinateConverter.CoordType.GPS)

        val uiSettings = mapRef?.get()?.getUiSettings()
        // With gestures off, the map stays centred where addCarMarker puts it, which is the frame
        // that takeMapSnapshot captures.
        uiSettings?.setAllGesturesEnabled(false)
    }

    private fun addCarMarker() {
        // Skips the marker when either coordinate is null, zero or negative; for example latitude
        // 0.0 or longitude -73.9 leaves the map at its default centre.
        if ((this.entityRef?.get()?.latitude
                ?: 0.0) <= 0.0 || (this.entityRef?.get()?.longitude ?: 0.0) <= 0.0
        ) return

        converter?.coord(
            LatLng(this.entityRef?.get()?.latitude!!, this.entityRef?.get()?.longitude!!)
        )
        val targetLatLng = converter?.convert()

        val markerOptions = MarkerOptions()
            .position(targetLatLng)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.common_icon_car_marker))
            .perspective(false)
            .anchor(0.5f, 1f)
            .zIndex(1)
        val marker = mapRef?.get()?.addOverlay(markerOptions) as Marker

        // Centres on the converted coordinate, not the raw GPS one, so the camera matches the
        // marker.
        this.animateMapTo(targetLatLng)
    }

    /**
     * 将地图生成图片
     */
    private fun takeMapSnapshot() {
        // On success the live map view is hidden and the bitmap shown instead, so the
        // drawing-cache capture of shareContentLayout contains the map image. On a null bitmap the
        // user only gets a toast and nothing is shared.
        this.mapRef?.get()?.snapshotScope(null) { bitmap ->
            if (bitmap != null) {
                mapViewRef?.get()?.setGone()
                bindingRef?.get()?.mapPicture?.setVisible()
                bindingRef?.get()?.mapPicture?.setImageBitmap(bitmap)

                // 等图片显示后再截取分享内容
                bindingRef?.get()?.mapPicture?.post {
                    bindingRef?.get()?.shareContentLayout?.let { captureAndShare(it) }
                }
            } else {
                ToastUtils.show(ResourceUtils.getString2(R.string.vehicle_share_buildpic_failed))
            }
        }
    }

    /**
     * Posts a loading-on event, builds the drawing cache, then reads it in a posted block. The
     * finally block always posts loading-off, even if requireActivity throws. If compression
     * returns null, nothing is shared and no message is shown.
     */
    private fun captureAndShare(rootView: LinearLayout) {
        // 展示等待弹出框
        AppLiveEventBus.postEvent(
            "VEHICLE_SHARE_LOADINGSTATE",
            AppLiveEvent(true)
        )

        rootView.isDrawingCacheEnabled = true
        rootView.buildDrawingCache()
        rootView.post {
            try {
                val snapBitmap = rootView.drawingCache
                val activity = this.requireActivity()

                // 压缩图片后再分享
                val shareBitmap = BitmapUtils.compressToLimit(snapBitmap)
                shareBitmap?.let {
                    // 是否安装微信
                    if (UMShareAPI.get(BaseApplication.mAppContext)
                            .isInstall(activity, SHARE_MEDIA.WEIXIN)
                    ) {
                        ShareHelper.share(activity, shareBitmap, SHARE_MEDIA.WEIXIN)

                        // Dismisses only after a share attempt; without WeChat the dialog stays
                        // open with a hint.
                        dismiss()
                    } else {
                        ToastUtils.show(ResourceUtils.getString2(R.string.vehicle_install_wx_tip))
                    }
                }

                // Reached only when no exception occurs above; otherwise the cache stays built.
                rootView.destroyDrawingCache()
            } finally {
                // 隐藏等待弹出框
                AppLiveEventBus.postEvent(
                    "VEHICLE_SHARE_LOADINGSTATE",
                    AppLiveEvent(false)
                )
            }
        }
    }

    override fun initDialog() {
        super.initDialog()
        // The cast throws if the argument is missing or of another type, because the target type
        // is non-null.
        val entity = arguments?.get("ShareEntity") as VehicleShareEntity
        entityRef = WeakReference(entity)
    }

    override fun dismiss() {
        // Runs super first, then releases the map and clears the references. A later onDestroyView
        // then finds mapViewRef null and does not call onDestroy a second time.
        super.dismiss()
        mapRef?.get()?.isMyLocationEnabled = false
        mapRef?.get()?.clear()
        mapRef = null
        mapViewRef?.get()?.onDestroy()
        mapViewRef = null
        bindingRef?.get()?.lifecycleOwner = null
        bindingRef = null
    }

    override fun onDestroyView() {
        mapViewRef?.get()?.onDestroy()
        mapViewRef = null
        super.onDestroyView()
    }

    override fun getViewConfig(): BindingVariables {
        return BindingVariables(R.layout.vehicle_dialog_locationshare).setVariable(
            BindingIds.shareEntity,
            entityRef?.get()!!
        )
    }

    override fun initData() {
        this.bindingRef?.get()?.cancelText?.setOnClickListener {
            this.dismissFragment(true)
        }

        this.bindingRef?.get()?.shareButton?.setOnClickListener {
            // Sharing needs the disclaimer checkbox ticked; otherwise a toast asks the user to
            // agree.
            val checked = this.bindingRef?.get()?.shareCheckBox?.isChecked!!
            if (checked) {
                this.takeMapSnapshot()
            } else {
                ToastUtils.show(requireContext().getString(R.string.vehicle_agree_disclaimer))
            }
        }

        // 车辆免责声明
        this.bindingRef?.get()?.disclaimerText?.setOnClickListener(DisclaimerClickListener())

        // initMap must come first because it sets mapRef and converter, which addCarMarker reads.
        this.initMap()
        this.addCarMarker()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // With showsDialog false, DialogFragment.onActivityCreated skips its own dialog setup. The
        // steps below redo that setup with custom touch and key handling, then the flag is
        // restored.
        val showsDialog = this.showsDialog
        this.showsDialog = false
        super.onActivityCreated(savedInstanceState)
        this.showsDialog = showsDialog

        val view = view
        if (view != null) {
            if (view.parent != null) {
                throw IllegalStateException(
                    "DialogFragment can not be attached to a container view"
                )
            }
            dialog!!.setContentView(view)
        }

        val activity = activity
        if (activity != null) {
            dialog!!.setOwnerActivity(activity)
        }

        // Disables the Dialog's own cancel handling. Outside dismissal goes through onTouch
        // instead, gated by this fragment's cancelable field.
        dialog!!.setCancelable(false)

        val window: Window = dialog!!.window!!
        // Touches reaching the window's decor view are sent to onTouch, which can dismiss the
        // dialog.
        window.decorView.setOnTouchListener(this)

        dialog!!.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            when (keyCode) {
                // Back and Escape always dismiss, regardless of the cancelable field; all other
                // keys are left unhandled.
                KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                    this.dismiss()
                    return@OnKeyListener true
                }
            }

            return@OnKeyListener false
        })

        // Restores the dialog's own state if it was saved under this bundle key.
        val savedDialogState = savedInstanceState?.getBundle("android:savedDialogState")
        if (savedDialogState != null) {
            dialog!!.onRestoreInstanceState(savedDialogState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewConfig = this.getViewConfig()

        // A layout id of 0 falls back to the base view; otherwise the layout is inflated with data
        // binding.
        if (viewConfig.layout == 0) {
            return super.onCreateView(inflater, container, savedInstanceState)
        } else {
            val vehicleDialogLocationshareBinding: VehicleDialogLocationshareBinding? = DataBindingUtil.inflate(
                inflater,
                viewConfig.layout,
                container,
                false)

            this.bindingRef = WeakReference<VehicleDialogLocationshareBinding>(vehicleDialogLocationshareBinding)
            this.bindingRef?.get()?.lifecycleOwner = this

            // Applies every variable collected in the config, such as shareEntity from
            // getViewConfig, to the new binding.
            for (i in 0 until viewConfig.bindings.size()) {
                this.bindingRef?.get()?.setVariable(viewConfig.bindings.keyAt(i), viewConfig.bindings.valueAt(i))
            }
            return this.bindingRef?.get()?.root
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Consumes the touch and dismisses only when cancelable is set and the dialog is showing;
        // dialog!! throws if the fragment has no dialog.
        if (this.cancelable) {
            if (this.dialog!!.isShowing) {
                this.dismiss()
                return true
            }
        }
        return false
    }

    override fun setCancelable(mCancelable: Boolean) {
        // Only stores the flag and does not call super, so it affects onTouch alone.
        this.cancelable = mCancelable
    }

    private class DisclaimerClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Opens the disclaimer screen through ARouter's route table; the dialog stays open.
            ARouter.getInstance().build("/vehicle/list/disclaimer").navigation()
        }
    }

    /**
     * Defaults to true, so touches on the decor view dismiss the dialog until setCancelable(false)
     * is called.
     */
    private var cancelable = true
}
