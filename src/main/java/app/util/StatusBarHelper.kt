/*
 * Adjusts an activity window's status bar: tinting it, making it transparent with content drawn
 * beneath, switching to dark icons, and reading its height, which setTranslucent uses to push a
 * view below the bar.
 */
package app.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏工具：颜色、透明（内容延伸到状态栏下）、深色文字、高度
 */
object StatusBarHelper {

    /** 状态栏颜色，alpha 为叠加的黑色透明度 0-255 */
    fun setStatusBarColor(activity: Activity, color: Int, alpha: Int) {
        // a is the share of the colour left after darkening; each channel is scaled toward black.
        // Example: alpha 51 gives a = 0.8, so a red of 200 becomes 160.
        val a = 1 - alpha / 255f
        val red = (Color.red(color) * a).toInt()
        val green = (Color.green(color) * a).toInt()
        val blue = (Color.blue(color) * a).toInt()
        activity.window.apply {
            // The translucent flag is cleared and bar backgrounds are drawn by the window;
            // statusBarColor depends on both.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.rgb(red, green, blue)
        }
    }

    /** 透明状态栏，布局延伸到状态栏下；paddingView 不为空时为它加上状态栏高度的顶部内边距 */
    fun setTranslucent(activity: Activity, paddingView: View? = null) {
        activity.window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            // OR-ing keeps flags already set, such as the light-status-bar flag from setDarkText.
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        paddingView?.apply {
            // The height is added to the view's current top padding, so each call adds it again.
            setPadding(paddingLeft, paddingTop + getStatusBarHeight(activity), paddingRight, paddingBottom)
        }
    }

    /** 浅色状态栏上的深色文字和图标 */
    fun setDarkText(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun getStatusBarHeight(activity: Activity): Int {
        // Looks up the framework's status_bar_height dimen; when it is not found, getIdentifier
        // gives 0 and the height reported is 0.
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
