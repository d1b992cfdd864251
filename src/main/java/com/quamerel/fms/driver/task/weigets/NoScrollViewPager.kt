/*
 * A ViewPager that ignores swipes and changes pages only from code, without animation.
 */
package com.quamerel.fms.driver.task.weigets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {
    private val scrollLocked = true

    /**
     * Both touch hooks return false, so drags never change pages.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollLocked) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollLocked) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }

    /**
     * Routes the one-argument form to an unanimated jump.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
