/*
 * Draws a single filled, anti-aliased circle in the title bar color, centered horizontally, with
 * its lowest point on the view's bottom edge.
 */
package com.quamerel.fms.driver.task.weigets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.quamerel.fms.driver.task.R

class HomeHeadView @JvmOverloads constructor (
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
    ) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val paint = Paint()
    private val clipPath = Path()
    private val circlePath = Path()

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = context!!.resources.getColor(R.color.common_title_bar_bg)
        paint.isAntiAlias = true
        paint.isDither = true
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        circlePath.reset()
        clipPath.reset()
        // Integer arithmetic left to right; for width 400, x = 200 * 400 / 2 / 82 = 487, and the
        // radius is the average of x and 82: (487 + 82) shr 1 = 284.
        val x = measuredWidth / 2 * measuredWidth / 2 / 82
        val targetRadius = (x + 82) shr 1
        val fx = measuredWidth / 2.toFloat()
        val fy = measuredHeight.toFloat() - targetRadius
        circlePath.addCircle(fx, fy, targetRadius.toFloat(), Path.Direction.CCW)
        canvas.drawPath(circlePath, paint)
    }


}
