/*
 * Draws per-item divider lines for a RecyclerView, with the four sides of each item configured by
 * a c object that subclasses return from getDivider. For each side whose e() is true,
 * getItemOffsets reserves a gap of b.a(context, d()) pixels on that side, and onDraw paints a
 * filled rectangle of the same computed thickness into that gap. In both methods b() feeds the
 * left side, d() the top, c() the right and a() the bottom. getDivider is therefore called twice
 * per item per pass and must give the same answer for a position each time. One shared Paint is
 * recolored before every rectangle.
 */
package com.quamerel.fms.driver.common.view.recyclerview.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import f.l.a.b
import f.l.a.c

abstract class BaseDividerItemDecoration(private var context: Context?) :
    RecyclerView.ItemDecoration() {
    /**
     * Shared by all four draw helpers, each of which sets its color right before drawing; the FILL
     * style set in init makes drawRect paint solid rectangles.
     */
    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        mPaint.style = Paint.Style.FILL
    }

    private fun drawChildTopHorizontal(
        child: View, canvas: Canvas, parent: RecyclerView, @ColorInt color: Int,
        lineWidthPx: Int, startPaddingPx: Int, endPaddingPx: Int
    ) {
        // Padding normalization, repeated in all four helpers: a start padding of zero or less
        // becomes -lineWidthPx, pulling the line's start back by one line width, while a positive
        // end padding is negated so it pulls the end in. Example with child.left 100, child.right
        // 500, no margins and lineWidthPx 2: paddings 0 and 0 give left 98 and right 502, and
        // paddings 30 and 30 give left 130 and right 470.
        var startPaddingPx = startPaddingPx
        var endPaddingPx = endPaddingPx
        if (startPaddingPx <= 0) {
            startPaddingPx = -lineWidthPx
        }
        if (endPaddingPx <= 0) {
            endPaddingPx = lineWidthPx
        } else {
            endPaddingPx = -endPaddingPx
        }
        val layoutParams =
            child.layoutParams as RecyclerView.LayoutParams

        val left: Int = child.left - layoutParams.leftMargin + startPaddingPx
        val right: Int = child.right + layoutParams.rightMargin + endPaddingPx

        // The line sits just outside the child's top margin, spanning lineWidthPx upward from it
        // into the space getItemOffsets reserved there.
        val bottom: Int = child.top - layoutParams.topMargin
        mPaint.color = color

        canvas.drawRect(
            left.toFloat(),
            bottom.toFloat() - lineWidthPx,
            right.toFloat(),
            bottom.toFloat(),
            mPaint
        )
    }

    private fun drawChildLeftVertical(
        child: View, canvas: Canvas, parent: RecyclerView, @ColorInt color: Int,
        lineWidthPx: Int, startPaddingPx: Int, endPaddingPx: Int
    ) {
        var startPaddingPx = startPaddingPx
        var endPaddingPx = endPaddingPx
        if (startPaddingPx <= 0) {
            startPaddingPx = -lineWidthPx
        }
        if (endPaddingPx <= 0) {
            endPaddingPx = lineWidthPx
        } else {
            endPaddingPx = -endPaddingPx
        }
        val layoutParams =
            child.layoutParams as RecyclerView.LayoutParams

        val top: Int = child.top - layoutParams.topMargin + startPaddingPx
        val bottom: Int = child.bottom + layoutParams.bottomMargin + endPaddingPx

        // Mirrors the top case on the left: the rectangle ends at the outer edge of the left
        // margin and extends lineWidthPx further left.
        val right: Int = child.left - layoutParams.leftMargin
        mPaint.color = color

        canvas.drawRect(
            right.toFloat() - lineWidthPx,
            top.toFloat(),
            right.toFloat(),
            bottom.toFloat(),
            mPaint
        )
    }

    private fun drawChildRightVertical(
        child: View, canvas: Canvas, parent: RecyclerView, @ColorInt color: Int,
        lineWidthPx: Int, startPaddingPx: Int, endPaddingPx: Int
    ) {
        var startPaddingPx = startPaddingPx
        var endPaddingPx = endPaddingPx
        if (startPaddingPx <= 0) {
            startPaddingPx = -lineWidthPx
        }
        if (endPaddingPx <= 0) {
            endPaddingPx = lineWidthPx
        } else {
            endPaddingPx = -endPaddingPx
        }
        val layoutParams =
            child.layoutParams as RecyclerView.LayoutParams

        val top: Int = child.top - layoutParams.topMargin + startPaddingPx
        val bottom: Int = child.bottom + layoutParams.bottomMargin + endPaddingPx

        // Starts at the outer edge of the right margin and extends lineWidthPx to the right.
        val left: Int = child.right + layoutParams.rightMargin
        mPaint.color = color

        canvas.drawRect(
            left.toFloat(),
            top.toFloat(),
            left.toFloat() + lineWidthPx,
            bottom.toFloat(),
            mPaint
        )
    }

    private fun drawChildBottomHorizontal(
        child: View, canvas: Canvas, parent: RecyclerView, @ColorInt color: Int,
        lineWidthPx: Int, startPaddingPx: Int, endPaddingPx: Int
    ) {
        var startPaddingPx = startPaddingPx
        var endPaddingPx = endPaddingPx
        if (startPaddingPx <= 0) {
            startPaddingPx = -lineWidthPx
        }
        if (endPaddingPx <= 0) {
            endPaddingPx = lineWidthPx
        } else {
            endPaddingPx = -endPaddingPx
        }
        val layoutParams =
            child.layoutParams as RecyclerView.LayoutParams

        val left: Int = child.left - layoutParams.leftMargin + startPaddingPx
        val right: Int = child.right + layoutParams.rightMargin + endPaddingPx

        // Starts below the bottom margin and extends lineWidthPx downward.
        val top: Int = child.bottom + layoutParams.bottomMargin
        mPaint.color = color

        canvas.drawRect(
            left.toFloat(),
            top.toFloat(),
            right.toFloat(),
            top + lineWidthPx.toFloat(),
            mPaint
        )
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // viewLayoutPosition is the item's adapter position as of the latest layout pass, and it
        // is the key passed to getDivider.
        val position: Int =
            (view.layoutParams as RecyclerView.LayoutParams)
                .viewLayoutPosition

        val divider: c = getDivider(position, parent)

        // Arguments follow Rect.set order left, top, right, bottom; any side whose e() is false
        // adds no space.
        outRect.set(
            if (divider.b().e()) b.a(
                context,
                divider.b().d()
            ) else 0,
            if (divider.d().e()) b.a(context, divider.d().d())
            else 0,
            if (divider.c().e()) b.a(
                context,
                divider.c().d()
            ) else 0,
            if (divider.a().e()) b.a(context, divider.a().d()) else 0
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only views currently attached to the parent are visited, so items scrolled off screen
        // draw nothing; widths and paddings are resolved through b.a on every frame for every
        // child.
        for (i in 0 until parent.childCount) {
            val child: View = parent.getChildAt(i)
            val position: Int =
                (child.layoutParams as RecyclerView.LayoutParams)
                    .viewLayoutPosition

            val divider: c = getDivider(position, parent)

            // Each side is checked and drawn independently, so an item can get any combination of
            // its four lines; each block passes the side's c() and b() through b.a as start and
            // end padding.
            if (divider.b().e()) {
                val lineWidthPx: Int = b.a(
                    context, divider.b().d()
                )
                val startPaddingPx: Int = b.a(
                    context, divider.b().c()
                )
                val endPaddingPx: Int = b.a(
                    context, divider.b().b()
                )
                drawChildLeftVertical(
                    child,
                    c,
                    parent,
                    divider.b().a(),
                    lineWidthPx,
                    startPaddingPx,
                    endPaddingPx
                )
            }

            if (divider.d().e()) {
                val lineWidthPx: Int = b.a(
                    context, divider.d().d()
                )
                val startPaddingPx: Int = b.a(
                    context, divider.d().c()
                )
                val endPaddingPx: Int = b.a(
                    context, divider.d().b()
                )
                drawChildTopHorizontal(
                    child,
                    c,
                    parent,
                    divider.b.a(),
                    lineWidthPx,
                    startPaddingPx,
                    endPaddingPx
                )
            }

            if (divider.c().e()) {
                val lineWidthPx: Int = b.a(
                    context, divider.c().d()
                )
                val startPaddingPx: Int = b.a(
                    context, divider.c().c()
                )
                val endPaddingPx: Int = b.a(
                    context, divider.c().b()
                )
                drawChildRightVertical(
                    child,
                    c,
                    parent,
                    divider.c().a(),
                    lineWidthPx,
                    startPaddingPx,
                    endPaddingPx
                )
            }
            // Bottom lines are stretched in the same way as top lines, so with both paddings zero
            // a bottom line is two line widths longer than the item including its margins.
            if (divider.a().e()) {
                val lineWidthPx: Int = b.a(
                    context, divider.a().d()
                )
                val paddingLeftPx: Int = b.a(
                    context, divider.a().c()
                )
                val paddingRightPx: Int = b.a(
                    context, divider.a().b()
                )
                drawChildBottomHorizontal(
                    child,
                    c,
                    parent,
                    divider.a().a(),
                    lineWidthPx,
                    paddingLeftPx,
                    paddingRightPx
                )
            }
        }
    }

    /**
     * 返回该位置的分割线，分割线可以设置是否有padding
     */
    abstract fun getDivider(itemPosition: Int, parent: RecyclerView): c
}
