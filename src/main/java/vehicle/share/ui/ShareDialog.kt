/*
 * Presents a bottom sheet that previews a vehicle's location on a gesture-free Baidu map and
 * shares an image of that preview to WeChat. The constructor inflates the data-bound layout, wires
 * the buttons, places the marker and binds the entity, and share proceeds only once the disclaimer
 * checkbox is ticked. Sharing runs in stages: the map is snapshotted, the snapshot replaces the
 * live map view, and on a later layout pass the share layout's drawing cache is compressed and
 * handed to ShareHelper, with loading events posted around that step. On dismiss, a weakly bound
 * listener turns off location, clears the map and unbinds the layout.
 */
package vehicle.share.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.quamerel.fms.base.BaseApplication
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.common.bridge.observable.TextureMapObserver
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.data.VehicleShareEntity
import com.quamerel.fms.driver.vehicle.databinding.VehicleDialogLocationshareBinding
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.ext.gone as setGone
import app.ext.visible as setVisible
import app.util.BitmapUtils
import app.event.AppLiveEvent
import app.event.AppLiveEventBus
import f.d.a.b.d.j.share.ShareHelper
import com.quamerel.fms.driver.BR as BindingIds
import java.lang.ref.WeakReference

class ShareDialog : Dialog {
    private val binding: VehicleDialogLocationshareBinding
    private var activity: Activity
    private var map: BaiduMap? = null
    private var shareEntity: VehicleShareEntity
    private val dismissListener = ShareDismissListener()
    private lateinit var converter: CoordinateConverter

    /**
     * The dialog is held only through a WeakReference, so onDismiss does nothing if bindDialog was
     * never called or the dialog has been collected.
     */
    class ShareDismissListener : DialogInterface.OnDismissListener {
        private var dialogRef: WeakReference<ShareDialog>? = null

        fun bindDialog(dialog: ShareDialog) {
            dialogRef = WeakReference(dialog)
        }

        override fun onDismiss(dialog: DialogInterface?) {
            dialogRef?.get()?.run {
                map?.setMyLocationEnabled(false)
                map?.clear()
                // Nulling the map makes a later takeMapSnapshot call a no-op through its safe
                // call.
                map = null
                binding.unbind()
            }
        }
    }

    /**
     * A stateless singleton shared by every dialog instance; it only opens the disclaimer route.
     */
    object DisclaimerClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ARouter.getInstance().build("/vehicle/list/disclaimer").navigation()
        }

    }

    constructor(context: Activity, mVehicleShareEntity: VehicleShareEntity) : super(
        context,
        R.style.ActionSheetDialogStyle
    ) {
        this.activity = context
        shareEntity = mVehicleShareEntity
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.vehicle_dialog_locationshare, null, false)
        // Clears the decor padding and pins the window to the bottom at full width, so the sheet
        // spans the screen edge to edge.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setGravity(Gravity.BOTTOM or Gravity.RELATIVE_LAYOUT_DIRECTION)
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)


        binding.cancelText.setOnClickListener {
            dismiss()
        }
        binding.shareButton.setOnClickListener {
            // Sharing is gated on the disclaimer checkbox; when it is unticked the user only gets
            // a toast.
            if (binding.shareCheckBox.isChecked) {
                takeMapSnapshot()
            } else {
                ToastUtils.show(activity.getString(R.string.vehicle_agree_disclaimer))
            }
        }
        binding.disclaimerText.setOnClickListener(DisclaimerClickListener)
        initMap()
        binding.setVariable(BindingIds.shareEntity, shareEntity)
        // The listener must be bound to this dialog before it is registered, or dismissal would
        // find no dialog to clean up.
        dismissListener.bindDialog(this)
        setOnDismissListener(dismissListener)

    }

    private fun shareScreenshot(shareLayout: LinearLayout) {
        // The true event is posted before the cache is built; the finally block posts false even
        // if compression or sharing throws inside the posted runnable.
        AppLiveEventBus.postEvent("VEHICLE_SHARE_LOADINGSTATE", AppLiveEvent(true))
        shareLayout.isDrawingCacheEnabled = true
        shareLayout.buildDrawingCache()
        // Reading drawingCache is deferred to the view's message queue, after the cache has been
        // requested.
        shareLayout.post(Runnable {
            try {
                val bmp = shareLayout.drawingCache
                val finalBmp = BitmapUtils.compressToLimit(bmp)
                // If compression returns null, nothing is shared and no message is shown, but the
                // loading state is still cleared.
                finalBmp?.run {
                    if (UMShareAPI.get(BaseApplication.mAppContext).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                        ShareHelper.share(activity, this, SHARE_MEDIA.WEIXIN)
                        // The dialog is dismissed only after handing the image to WeChat; when
                        // WeChat is missing it stays open and shows the install tip.
                        dismiss()
                    } else {
                        ToastUtils.show(activity.getString(R.string.vehicle_install_wx_tip))
                    }
                }
                shareLayout.destroyDrawingCache()
            } finally {
                AppLiveEventBus.postEvent("VEHICLE_SHARE_LOADINGSTATE", AppLiveEvent(false))
            }
        })
    }


    private fun initMap() {
        binding.mapView.showZoomControls(false)
        binding.mapView.removeViewAt(1);
        map = binding.mapView.map

        converter = CoordinateConverter()
        // The entity's coordinates are treated as GPS and converted to Baidu's system before use,
        // so the marker lands where the map expects it.
        converter.from(CoordinateConverter.CoordType.GPS)

        map?.uiSettings?.setAllGesturesEnabled(false)

        // A latitude or longitude of zero or below skips both the marker and the camera move,
        // leaving the map at its default view.
        if (shareEntity.latitude>0&&shareEntity.longitude > 0) {
                converter.coord(LatLng(shareEntity.latitude, shareEntity.longitude))
                val convertLatLng = converter.convert()
                val option =
                    MarkerOptions().position(convertLatLng).icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.common_icon_car_marker)
                    ).perspective(false).anchor(0.5f,1.0f).zIndex(1)
                val marker = map?.addOverlay(option) as Marker
                val statusUpdate =
                    MapStatusUpdateFactory.newMapStatus(
                        MapStatus.Builder().zoom(15f).target(convertLatLng).build()
                    )
                // The camera animates to zoom level 15 centred on the converted point, e.g. a GPS
                // fix converted once and reused for both marker and target.
                map?.animateMapStatus(statusUpdate)
        }
    }

    private fun takeMapSnapshot() {
        map?.run {
            // The snapshot arrives in an asynchronous callback; a null bitmap shows the
            // build-failed toast instead of sharing.
            snapshot { bitmap ->
                // Replace the live map with its snapshot so the share layout can be drawn into a bitmap
                bitmap?.let {
                    binding.mapView.setGone()
                    binding.mapPicture.setVisible()
                    binding.mapPicture.setImageBitmap(it)
                    // Posting waits for the image view to take the new bitmap, so the share
                    // layout's cache includes the picture rather than the hidden map.
                    binding.mapPicture.post { shareScreenshot(binding.shareContentLayout) }
                } ?: ToastUtils.show(activity.getString(R.string.vehicle_share_buildpic_failed))
            }
        }
    }

    /**
     * Registers a TextureMapObserver for the map view on the given lifecycle; the constructor does
     * not do this, so a caller has to.
     */
    fun observeLifecycle(lifecycle:Lifecycle){
        lifecycle.addObserver(TextureMapObserver(binding.mapView))
    }

}
