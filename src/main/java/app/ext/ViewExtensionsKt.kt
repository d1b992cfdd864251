/*
 * Extension helpers for Android views: visibility switching, layout-time callbacks, delayed
 * actions, multi-click detection and rendering a view into a bitmap. The visibility setters and
 * toggles all route through gone, invisible and visible, so they only ever assign those three
 * states. toBitmap allocates through createBitmapSafely, which retries on OutOfMemoryError. The
 * click counters are top-level variables, so every view that uses clickN shares one count and one
 * timestamp.
 */
package app.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.annotation.Px
import androidx.annotation.RequiresApi

/**
 * View在GlobalLayout总回调
 */
inline fun View.afterMeasured(
    crossinline callback: View.() -> Unit
) {
    // The listener stays registered through every layout pass until both measured sizes are
    // positive, so the callback never sees a 0×0 view.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                // The listener is removed before the callback runs, so a layout triggered inside
                // the callback cannot invoke it again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback()
            }
        }
    })
}

fun View.changeVisible(visible: Boolean, needGone: Boolean = true) {
    if (visible) {
        this.visible()
    } else {
        if (needGone) gone() else invisible()
    }
}

/**
 * These counters are global, shared by all views rather than kept per view.
 */
var clickCount = 0 //点击次数
var lastClickTime: Long = 0L //上次点击时间

//连续点击targetCount次后执行action
fun View.clickN(targetCount: Int = 1, interval: Long = 1 * 1000, action: () -> Unit) {
    this.setOnClickListener {
        val thisClickTime = System.currentTimeMillis()
        // Trace with targetCount 3 and interval 1000: the first click (lastClickTime 0) sets the
        // count to 1. Clicks within 1000 ms raise it to 2 and then 3, which fires the action and
        // resets both values. A gap over 1000 ms restarts the count at 1.
        if (lastClickTime != 0L && thisClickTime - lastClickTime > interval) {
            clickCount = 1
            lastClickTime = thisClickTime
        } else {
            clickCount++
            lastClickTime = thisClickTime
            if (clickCount == targetCount) {
                //刷新计数
                clickCount = 0
                lastClickTime = 0L
                action()
            }
        }
    }
}

/**
 * 安全的创建Bitmap
 */
fun createBitmapSafely(
    width: Int,
    height: Int,
    config: Bitmap.Config,
    retryCount: Int
): Bitmap? {
    return try {
        Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        // With retryCount 1 the bitmap is attempted at most twice, with System.gc requested before
        // the second try. null is returned once retries run out.
        if (retryCount > 0) {
            System.gc()
            return createBitmapSafely(width, height, config, retryCount - 1)
        }
        null
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * 是否为GONE，设置为true时隐藏(GONE)，false时显示
 */
var View.isGone: Boolean
    get() = visibility == View.GONE
    set(value) {
        if (value) {
            this.gone()
        } else {
            this.visible()
        }
    }

/**
 * 是否为INVISIBLE，设置为true时不可见但仍占位，false时显示
 */
var View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE
    set(value) {
        if (value) {
            this.invisible()
        } else {
            this.visible()
        }
    }

/**
 * 要显示View视图，如果为True，View.VISIBLE;False，则为View.GONE
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        if (value) {
            this.visible()
        } else {
            this.gone()
        }
    }

/**
 * GlobalLayout回调一次后移除监听
 */
fun View.onGlobalLayout(callback: () -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
        override fun onGlobalLayout() {
            // Unlike afterMeasured, this removes the listener on the first layout pass, whatever
            // the view's size.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}

fun View.postDelayed(delayInMillis: Long, action: () -> Unit): Runnable {
    val runnable = object : Runnable {
        override fun run() {
            action()
        }
    }
    // The runnable is returned so the caller can cancel it with removeCallbacks.
    postDelayed(runnable, delayInMillis)
    return runnable
}

/**
 * 反转 View 的可见性
 */
fun View.reverseVisibility(needGone: Boolean = true) {
    // Only VISIBLE counts as shown here, so both INVISIBLE and GONE views become VISIBLE.
    if (this.isVisible) {
        if (needGone) this.gone() else this.invisible()
    } else {
        this.visible()
    }
}


/**
 * View四边设置相同的padding
 */
fun View.setPadding(@Px size: Int) {
    setPadding(size, size, size, size)
}

/**
 * View转换为bitmap
 */
@Deprecated(message = "use View.drawToBitmap()")
fun View.toBitmap(
    scale: Float = 1.0f,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888
): Bitmap? {
    // For a BitmapDrawable, the drawable's own bitmap is returned, ignoring scale and config.
    if (this is ImageView) {
        val d = drawable
        if (d is BitmapDrawable) {
            return d.bitmap
        }
    }
    //清除焦点
    clearFocus()
    // The size is scaled and truncated. For example, a 200×101 view at scale 0.5 gives a 100×50
    // bitmap.
    val bitmap =
        createBitmapSafely((width * scale).toInt(), (height * scale).toInt(), config, 1)
    if (bitmap != null) {
        val canvas = Canvas()
        canvas.setBitmap(bitmap)
        canvas.save()
        // draw the view on the canvas
        canvas.drawColor(Color.WHITE)
        // Scaling the canvas by the same factor makes the full-size drawing fit the smaller
        // bitmap, over the white fill.
        canvas.scale(scale, scale)
        draw(canvas)
        canvas.restore()
        // Detaching the bitmap leaves the canvas with no reference to the returned bitmap.
        canvas.setBitmap(null)
    }
    return bitmap
}
