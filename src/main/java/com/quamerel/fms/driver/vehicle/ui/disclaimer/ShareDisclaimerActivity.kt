/*
 * Shows a static disclaimer screen opened through the router path, with a white status bar. The
 * title bar's back area and the confirm button both just finish the activity.
 */
package com.quamerel.fms.driver.vehicle.ui.disclaimer

import android.widget.Button
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.quamerel.fms.base.ui.activity.BaseActivity
import com.quamerel.fms.driver.vehicle.R
import com.quamerel.fms.driver.vehicle.databinding.VehiceActivitySharedisclaimerBinding
import app.databinding.BindingVariables
import app.util.ResourceUtils
import app.util.StatusBarHelper

@Route(path = "/vehicle/list/disclaimer")
class ShareDisclaimerActivity : BaseActivity<VehiceActivitySharedisclaimerBinding>() {

    override fun initStatusBar() {
        StatusBarHelper.setStatusBarColor(
            this,
            ResourceUtils.getColor2(R.color.white),
            0
        )
        StatusBarHelper.setTranslucent(this)
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.vehice_activity_sharedisclaimer)
    }

    /**
     * Both views are looked up by id rather than through the binding. Each click only closes the
     * screen, so no result is returned to the caller.
     */
    override fun lazyLoad() {
        findViewById<RelativeLayout>(R.id.rl_title_back)
            .setOnClickListener { finish() }
        findViewById<Button>(R.id.btn_ok)
            .setOnClickListener { finish() }
    }
}
