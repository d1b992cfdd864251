/*
 * Feeds a ViewPager from a caller-supplied list of fragments, one page per list entry.
 */
package com.quamerel.fms.driver.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommonPageAdapter(fm: FragmentManager, mFragments: MutableList<out Fragment>) :
    FragmentPagerAdapter(fm, 1) {
    //ViewPager要显示的Fragment
    private val fragments: MutableList<out Fragment>

    init {
        // Keeps the caller's list itself rather than a copy, so changes the caller makes to it
        // appear after notifyDataSetChanged.
        fragments = mFragments
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    //取得ViewPager中Fragment的总数
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItemPosition(obj: Any): Int {
        // Returning POSITION_NONE for a fragment no longer in the list makes the ViewPager drop
        // that page when the data set changes.
        return if (obj is Fragment && !fragments.contains(obj)) {
            POSITION_NONE
        } else {
            super.getItemPosition(obj)
        }
    }
}
