/*
 * ViewPager adapter that pairs each fragment in a caller-supplied list with the tab title at the
 * same index.
 */
package com.quamerel.fms.driver.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * @Description ViewPager + Fragment适配器
 */
class CommonTabViewPagerAdapter(
    fm: FragmentManager,
    mFragments: MutableList<out Fragment>,
    titleList: MutableList<String?>
) :
    FragmentPagerAdapter(fm, 1) {
    //ViewPager要显示的Fragment
    private val fragments: MutableList<out Fragment>

    //标题
    private val titles: MutableList<String?>

    init {
        fragments = mFragments
        // Both lists are held by reference. titles needs at least as many entries as fragments, or
        // getPageTitle throws IndexOutOfBoundsException for the extra pages; an entry may be null.
        titles = titleList
    }

    //取得ViewPager中Fragment
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    //取得ViewPager中Fragment的总数
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItemPosition(obj: Any): Int {
        // A fragment the caller has removed from the list reports POSITION_NONE, so the ViewPager
        // drops its page on the next notifyDataSetChanged; fragments still in the list fall
        // through to the default handling.
        return if (obj is Fragment && !fragments.contains(obj)) {
            POSITION_NONE
        } else {
            super.getItemPosition(obj)
        }
    }

    //获取标题
    override fun getPageTitle(position: Int) = titles[position]
}
