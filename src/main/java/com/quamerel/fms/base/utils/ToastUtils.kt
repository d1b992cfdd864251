/*
 * Shows a short toast from any calling thread by posting it to the main thread; null or empty
 * messages show nothing.
 */
package com.quamerel.fms.base.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.quamerel.fms.base.BaseApplication

/**
 * Toast 工具：可在任意线程调用（如 OkHttp 的回调线程），总是在主线程显示
 */
object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * JvmStatic lets Java code call ToastUtils.show directly.
     */
    @JvmStatic
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        mainHandler.post { Toast.makeText(BaseApplication.mAppContext, msg, Toast.LENGTH_SHORT).show() }
    }
}
