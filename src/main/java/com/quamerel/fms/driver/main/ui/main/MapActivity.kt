/*
 * Shows a Baidu map and, once it has loaded, registers a JPush alias, adds a marker and animates
 * the camera onto it. Alias registration goes through the handler. onMapLoaded posts a message
 * whose text the handler passes to setAlias. When the result code is 6002, tagAliasCallback posts
 * the same alias back to that handler one minute later. The share button sends an image and text
 * to WeChat through Umeng, and ShareListener reports the outcome. onDestroy empties the handler
 * queue so no delayed retry runs after the activity is gone.
 */
package com.quamerel.fms.driver.main.ui.main

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.util.Log

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback

import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.driver.main.R
import com.quamerel.fms.driver.main.bridge.MainMapViewModel
import com.quamerel.fms.driver.main.databinding.ActivityMapBinding
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import app.databinding.BindingVariables
import app.util.StatusBarHelper


@Route(path = "/main/map")
class MapActivity : BaseMvvmActivity<ActivityMapBinding, MainMapViewModel>() {

    //message code for setting the jpush alias
    private val messageWhat = 1003
    /**
     * Sent through toString() as the alias text once the map loads.
     */
    val mapCode = 0x0304
    @SuppressLint("HandlerLeak")
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only messages with messageWhat carry an alias in obj; any other what value is just
            // logged.
            if (msg.what == messageWhat) {
                val text = msg.obj.toString()
                Log.e("application", "Unhandled msg - $text")
                Log.e("application", "Unhandled msg - $text")
                JPushInterface.setAlias(this@MapActivity, text, tagAliasCallback)
            } else {
                Log.e("application", "Unhandled msg - ${msg.what}")
            }
        }
    }

    /**
     * JPush calls this with the result of setAlias; on a retry the alias it passes back is reused,
     * so the same text is registered again.
     */
    private val tagAliasCallback = TagAliasCallback { code, alias, _ ->
        when (code) {
            0 -> {
                Log.e("application", "Set tag and alias success")
            }
            //超时后60秒再次设置别名
            6002 -> {
                Log.e(
                    "application",
                    "Failed to set alias and tags due to timeout. Try again after 60s."
                )
                // The delay is 1000 * 60 = 60000 ms; the message goes back through handleMessage,
                // which calls setAlias again, so repeated timeouts keep retrying.
                handler.sendMessageDelayed(
                    handler.obtainMessage(
                        messageWhat,
                        alias
                    ), 1000 * 60.toLong()
                )
            }
            else -> {
                Log.e("application", "Failed with errorCode = $code")
            }
        }
    }

    override fun initStatusBar() {
        StatusBarHelper.setTranslucent(this, null)
        StatusBarHelper.setDarkText(this)
    }

    override fun createViewModel() = obtainViewModel(MainMapViewModel::class.java)

    override fun getDataBindingConfig() = BindingVariables(R.layout.activity_map)

    override fun lazyLoad() {
        mBinding.mapView.showZoomControls(false)
        mBinding.mapView.removeViewAt(1)
        //地图自定义显示与控制
        val baiduMap: BaiduMap = mBinding.mapView.map
        val uiSettings = baiduMap.uiSettings
        uiSettings.setRotateGesturesEnabled(false)//地图旋转手势:false 可禁用旋转手势

        //地图加载完成监听
        baiduMap.setOnMapLoadedCallback(object : BaiduMap.OnMapLoadedCallback {
            override fun onMapLoaded() {
                // Alias registration waits for the map to load, so it runs only when this callback
                // fires.
                handler.sendMessage(handler.obtainMessage(messageWhat, mapCode.toString()))
                var mapPois = LatLng(39.963175, 116.400244)
                var bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.driver_logo)
                var options = MarkerOptions()
                    .position(mapPois)
                    .icon(bitmap)
                baiduMap.addOverlay(options)

                // The target is the marker position and the zoom is 13, so the animation centres
                // the view on the marker just added.
                var builder = MapStatus.Builder()
                    .target(mapPois)
                    .zoom(13.0f)
                    .build()
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder))
            }
        })
        mBinding.btnMapShare.setOnClickListener {
            var image = UMImage(this, R.mipmap.driver_logo)
            ShareAction(this).withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .withText("hello")//分享内容
                .setCallback(ShareListener())//回调监听器
                .share()
        }
    }

    override fun onDestroy() {
        // Clears every pending message, including a queued alias retry, before teardown.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
