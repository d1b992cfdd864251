/*
 * Draws a twelve-spoke spinner whose spokes grow more opaque around the circle, and turns it in
 * 30-degree jumps driven by a ValueAnimator. The animator is built once in init. It writes a
 * snapped angle into rotation and calls invalidateSelf. draw then reads that angle together with
 * baseAlpha, which setAlpha sets. Callers start and stop the motion through the Animatable
 * methods.
 */
package app.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt

class LoadingDrawable : Drawable(), Animatable {
    private var animator: ValueAnimator? = null
    private var rotation: Int = 0
    private var baseAlpha: Int = 255
    private val path: Path = Path()
    private val paint: Paint = Paint()

    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = -0x555556
        createAnimator()
    }

    private fun createAnimator() {
        // Counts from 30 to 3600 over 10 seconds, which is ten full turns. Integer division snaps
        // each value down to a multiple of 30, so 47 becomes 30 and 89 becomes 60, and the spokes
        // step instead of gliding. Because 3600 is a multiple of 360, restarting at 30 continues
        // the cycle with no visible jump.
        val valueAnimator = ValueAnimator.ofInt(30, 3600)
        valueAnimator.addUpdateListener { animation ->
            val curValue = animation.animatedValue as Int
            // 以 30 度为步长跳转旋转角度
            rotation = curValue / 30 * 30
            invalidateSelf()
        }
        valueAnimator.duration = 10000
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.RESTART
        animator = valueAnimator
    }

    fun getHeight(): Int {
        return getBounds().height()
    }

    /**
     * 设置颜色
     *
     * @param color 颜色值
     */
    fun setColor(@ColorInt color: Int) {
        paint.color = color
    }

    fun getWidth(): Int {
        return getBounds().width()
    }

    override fun draw(canvas: Canvas) {
        val bounds = getBounds()
        val width = bounds.width()
        val height = bounds.height()

        canvas.save()
        canvas.rotate(
            rotation.toFloat(),
            width.toFloat() / 2f,
            height / 2f
        ) //旋转画布，传入degrees大于0的值时顺时针旋转，小于0时逆时针旋转
        // The spoke radius is a twentieth of the width, at least 1 pixel. For a 100-pixel width it
        // is 5, which gives a capsule from x 70 to 100, centred vertically.
        val cirR = (width / 20).coerceAtLeast(1)
        for (i in 0..11) {
            path.reset()
            path.addCircle(
                width.toFloat() - cirR,
                height / 2f,
                cirR.toFloat(),
                Path.Direction.CW
            )
            path.addRect(
                width.toFloat() - cirR * 5,
                (height / 2 - cirR).toFloat(),
                width.toFloat() - cirR,
                (height / 2 + cirR).toFloat(),
                Path.Direction.CW
            )
            path.addCircle(
                width.toFloat() - cirR * 5,
                height / 2f,
                cirR.toFloat(),
                Path.Direction.CW
            )
            // Each spoke is more opaque than the one before. At full alpha the first (i = 0) gets
            // 255 * 5 / 15 = 85, and each later spoke adds 17.
            paint.alpha = 255 * (5 + i) / 15 * baseAlpha / 255
            // Rotating before each draw spreads the twelve spokes 30 degrees apart around a full
            // circle. The save and restore around the loop undo all of these turns.
            canvas.rotate(30f, width.toFloat() / 2f, height / 2f)
            canvas.drawPath(path, paint)
        }
        canvas.restore()
    }

    @SuppressLint("WrongConstant")
    override fun setAlpha(alpha: Int) {
        baseAlpha = alpha
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.setColorFilter(cf)
    }


    override fun start() {
        if (animator == null || !animator!!.isRunning) {
            animator!!.start()
        }
    }

    override fun stop() {
        if (animator!!.isRunning) {
            animator!!.cancel()
        }
    }

    override fun isRunning(): Boolean {
        return animator!!.isRunning
    }
}
