/*
 * Minimal activity reusing the main layout and MainViewModel; it binds no layout variable and does
 * nothing on lazyLoad, so no tabs, counts or prompts are set up.
 */
package com.quamerel.fms.driver.main.ui.main

import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.driver.main.R
import com.quamerel.fms.driver.main.bridge.MainViewModel
import com.quamerel.fms.driver.main.databinding.ActivityMainBinding
import app.databinding.BindingVariables

class MainActivity2 : BaseMvvmActivity<ActivityMainBinding, MainViewModel>() {
    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.activity_main)
    }

    override fun lazyLoad() {

    }

    override fun createViewModel(): MainViewModel {
        return obtainViewModel(MainViewModel::class.java)
    }

    private var dirty: Boolean = false
    private fun initEmpty() {
    }
}
