package com.quamerel.fms.driver.common.weigets.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ScrollingView
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior

object BottomSheetUtils {

    /**
     * Lets a bottom sheet holding [viewPager] drag together with the list of the page on screen.
     * BottomSheetBehavior follows the first nested-scrolling view it finds, which in a pager may
     * be on another page; so whenever a page settles, only the shown page's scrolling views keep
     * nested scrolling and the sheet is laid out again to pick them up. Without a
     * BottomSheetBehavior above the pager this does nothing.
     */
    @JvmStatic
    fun setupViewPager(viewPager: ViewPager) {
        val bottomSheet = findBottomSheetParent(viewPager) ?: return
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewPager.post { followShownPage(viewPager, bottomSheet) }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    followShownPage(viewPager, bottomSheet)
                }
            }
        })
    }

    private fun followShownPage(viewPager: ViewPager, bottomSheet: View) {
        for (i in 0 until viewPager.childCount) {
            val page = viewPager.getChildAt(i)
            if ((page.layoutParams as ViewPager.LayoutParams).isDecor) {
                continue
            }
            // The pager scrolls so that the shown page's left edge sits at its padding.
            val shown = page.left - viewPager.paddingLeft == viewPager.scrollX
            setNestedScrolling(page, shown)
        }
        bottomSheet.requestLayout()
    }

    private fun setNestedScrolling(view: View, enabled: Boolean) {
        if (view is ScrollingView) {
            ViewCompat.setNestedScrollingEnabled(view, enabled)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setNestedScrolling(view.getChildAt(i), enabled)
            }
        }
    }

    private fun findBottomSheetParent(view: View): View? {
        var current: View? = view
        while (current != null) {
            val params = current.layoutParams
            if (params is CoordinatorLayout.LayoutParams && params.behavior is BottomSheetBehavior<*>) {
                return current
            }
            current = current.parent as? View
        }
        return null
    }
}
