/*
 * Hosts the main screen: a tab bar over a ViewPager with four pages whose Fragments are resolved
 * lazily through ARouter loaders. MainViewModel is bound into the layout, and task and message
 * counts are observed on each resume. Notification status is checked on lazyLoad, and a settings
 * dialog appears when notifyPrompt turns true. Back presses use a two-step exit tracked in two
 * timestamp fields.
 */
package com.quamerel.fms.driver.main.ui.main

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.common.adapter.CommonPageAdapter
import com.quamerel.fms.driver.common.utils.dialog.SystemDialog
import com.quamerel.fms.driver.main.R
import com.quamerel.fms.driver.main.bridge.MainViewModel
import com.quamerel.fms.driver.main.databinding.ActivityMainBinding
import app.activity.ActivityStack
import app.util.StatusBarHelper
import app.databinding.BindingVariables
import app.config.AppConfig

@Route(path = "/main/main")
class MainActivity : BaseMvvmActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Each loader object is a () -> Fragment, so it serves directly as the lazy initializer and
     * its route is resolved only on first access.
     */
    private val taskFragment: Fragment by lazy(TaskFragmentLoader)
    private val notifyFragment: Fragment by lazy(NotifyFragmentLoader)
    private val vehicleFragment: Fragment by lazy(VehicleFragmentLoader)
    private val myFragment: Fragment by lazy(MyFragmentLoader)

    override fun initData() {
        // init Pages
        val pageViews: ArrayList<Fragment> = arrayListOf()
        pageViews.add(taskFragment)
        pageViews.add(notifyFragment)
        pageViews.add(vehicleFragment)
        pageViews.add(myFragment)

        // Adapter
        val pageAdapter = CommonPageAdapter(supportFragmentManager, pageViews)
        mBinding.mainPage.run {
            adapter = pageAdapter
            // A limit equal to the page count keeps every page retained while switching tabs.
            offscreenPageLimit = pageViews.size
        }
        mBinding.tabLayout.setupWithViewPager(mBinding.mainPage)

        // Tabs
        val tabValues = arrayListOf<Int>()
        tabValues.add(R.layout.main_tab_view_task)
        tabValues.add(R.layout.main_tab_view_msg)
        tabValues.add(R.layout.main_tab_view_vehicle)
        tabValues.add(R.layout.main_tab_view_my)
        mBinding.tabLayout.run {
            // setupWithViewPager creates default tabs from the adapter; these are removed and
            // replaced by custom views, one per page, in the same order.
            removeAllTabs()
            for (value in tabValues) {
                val tab = mBinding.tabLayout.newTab()
                tab.setCustomView(value)
                mBinding.tabLayout.addTab(tab)
            }
        }
    }

    override fun initStatusBar() {
        StatusBarHelper.setTranslucent(this, null)
        StatusBarHelper.setDarkText(this)
    }

    override fun createViewModel(): MainViewModel {
        return obtainViewModel(MainViewModel::class.java)
    }

    override fun onBackPressed() {
        backPressTime = System.currentTimeMillis()
        // A press more than 2000 ms after the last recorded one only shows a toast and records its
        // time, while a press within that window exits. Example: presses at 10000 and 11500 differ
        // by 1500, so the second exits.
        if (backPressTime - lastBackPressTime > 2000) {
            ToastUtils.show("再按一次退出程序")
            lastBackPressTime = backPressTime
        } else {
            super.onBackPressed()
            ActivityStack.getInstance().exitApp()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.observeTaskCount()
        viewModel.observeMessageCount()
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.activity_main)
            .setVariable(AppConfig.viewModelId, viewModel)
    }

    override fun lazyLoad() {
        viewModel.checkNotifyStatus()
    }

    override fun initView() {
        // The dialog shows only for a true value and cannot be cancelled; only the submit button
        // has a handler, which opens notification settings.
        viewModel.notifyPrompt.observe(this) {
            if (it) {
                SystemDialog(this)
                    .setCancelEnabled(false)
                    .setDialogTitle("通知")
                    .setDescText("是否开启通知？")
                    .setSubmitText("去设置")
                    .setCancelText("不再提醒")
                    .setClickListener(object : SystemDialog.OnDialogClickListener {
                        override fun onSubmit() {
                            viewModel.openNotifySettings(this@MainActivity)
                        }
                    }).show()
            }
        }
    }

    private var backPressTime: Long = 0
    private var lastBackPressTime: Long = 0
}
