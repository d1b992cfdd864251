/*
 * A ViewPager whose swiping stays off until scrollable is set true. While it is off, touches are
 * ignored and setCurrentItem jumps to the page without animation. It also keeps an id-to-view map,
 * created on first use, for repeated child lookups.
 */
package com.quamerel.fms.driver.main.weigets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

@Suppress("MemberVisibilityCanBePrivate")
class CanScrollViewPager : ViewPager {

    /**
     * Read on every touch and on every setCurrentItem call. It starts false, so a new pager
     * ignores swipes until a caller turns it on.
     */
    var scrollable = false
    private var viewCache: HashMap<Int, View>? = null
    private var scrollLocked = false

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false without calling super means the pager never takes a gesture from its
        // children, so taps still reach the page content.
        return if (!scrollable) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!scrollable) {
            // Returning false reports the event as not consumed, so this view gets no more events
            // from that gesture.
            false
        } else {
            super.onTouchEvent(ev)
        }
    }

    override fun setCurrentItem(item: Int) {
        if (scrollable) {
            super.setCurrentItem(item)
        } else {
            // Changing pages from code still works while swiping is off. It just skips the smooth
            // scroll.
            super.setCurrentItem(item, false)
        }
    }

    fun clearCache() {
        // Only empties the map. Later lookups fill it again.
        viewCache?.clear()
    }

    // Looks up a child view by id once and keeps it for later calls.
    fun findCachedView(id: Int): View? =
        (viewCache ?: HashMap<Int, View>().also {
            viewCache = it
        }).run {
            val cachedView = get(id)

            if (cachedView != null) {
                cachedView
            } else {
                // On a miss, the view is looked up with findViewById in this pager's subtree and
                // stored under its id.
                val view = findViewById<View>(id)
                this[id] = view
                view
            }
        }
}
