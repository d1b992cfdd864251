/*
 * Builds the notification tab as a view pager with a newest list and a task list, linked to a tab
 * strip. The layout is bound to the view model and to a refresher object that the layout can call
 * to reload content. Once data loading starts, each change to the view model's content data posts
 * a read event with value 0 on the app event bus.
 */
package com.quamerel.fms.driver.notify.ui

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamerel.fms.base.ui.fragment.BaseMvvmFragment
import com.quamerel.fms.driver.common.adapter.CommonTabViewPagerAdapter
import com.quamerel.fms.driver.notify.R
import com.quamerel.fms.driver.notify.bridge.state.NotifyViewModel
import com.quamerel.fms.driver.notify.databinding.NotifyFragmentBinding
import com.quamerel.fms.driver.notify.ui.list.NewestFragment
import com.quamerel.fms.driver.notify.ui.list.TaskFragment
import app.databinding.BindingVariables
import com.quamerel.fms.driver.BR
import app.event.AppLiveEvent
import app.event.AppLiveEventBus
import app.util.ResourceUtils

/**
 * 通知 tab
 */

@Route(path = "/notify/list")
class NotifyFragment : BaseMvvmFragment<NotifyFragmentBinding, NotifyViewModel>() {

    override fun createViewModel(): NotifyViewModel {
        return getFragmentViewModel(NotifyViewModel::class.java)
    }

    override fun getViewConfig(): BindingVariables {
        return BindingVariables(R.layout.notify_fragment)
            .setVariable(BR.vm, viewModel)
            .setVariable(BR.click, ViewModelRefresher())
    }

    /**
     * Bound to the layout as the click variable; refresh reloads content through the enclosing
     * fragment's view model.
     */
    inner class ViewModelRefresher {
        fun refresh() {
            this@NotifyFragment.viewModel.loadContent()
        }
    }

    override fun loadData() {
        viewModel.contentData.observe(this, ReadEventObserver)
    }

    /**
     * A single stateless observer that ignores the value, so every content change, null included,
     * posts the same read event.
     */
    object ReadEventObserver : Observer<Any?> {
        override fun onChanged(it: Any?) {
            AppLiveEventBus.postEvent(
                "EVENT_TYPE_NOTIFY_READ",
                AppLiveEvent(0)
            )
        }
    }

    override fun onPrepare() {
        // Pads the root layout so it is not covered by the status bar.
        adjustPaddingForStatusBar(mBinding.rootLayout)
        //tab 标题
        val stringArray = mutableListOf<String?>(
            ResourceUtils.getString2(R.string.notify_title_news),
            ResourceUtils.getString2(R.string.notify_title_task)
        )
        //创建fragment
        val listFragment = arrayListOf<BaseMvvmFragment<*, *>>(
            NewestFragment(),
            TaskFragment()
        )
        // Titles and fragments are paired by index, so both lists must keep the same length and
        // order.
        mBinding.viewPager.adapter = CommonTabViewPagerAdapter(
            childFragmentManager,
            listFragment,
            stringArray
        )
        // Set to the page count, two, so neither page is destroyed while the other is shown.
        mBinding.viewPager.offscreenPageLimit = listFragment.size
        //设置 viewpager
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
