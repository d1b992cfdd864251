package app.ext

import com.quamerel.fms.base.BaseApplication

/**
 * dp(dip）转换成 pix(像素)
 */
val Float.dp: Int
    get() = (this * BaseApplication.mAppContext.resources.displayMetrics.density + 0.5f).toInt()

/**
 * dp(dip）转换成 pix(像素)
 */
val Int.dp: Int
    get() = (this * BaseApplication.mAppContext.resources.displayMetrics.density + 0.5f).toInt()

/**
 * px转dp
 */
val Float.px2dp: Int get() = (this / BaseApplication.mAppContext.resources.displayMetrics.density + 0.5f).toInt()

/**
 * px转dp
 */
val Int.px2dp: Int get() = (this / BaseApplication.mAppContext.resources.displayMetrics.density + 0.5f).toInt()

/**
 * sp转换为px
 */
val Float.sp: Float get() = (this * BaseApplication.mAppContext.resources.displayMetrics.scaledDensity + 0.5f).toInt().toFloat()

/**
 * sp转换为px
 */
val Int.sp: Int get() = (this * BaseApplication.mAppContext.resources.displayMetrics.scaledDensity + 0.5f).toInt()
