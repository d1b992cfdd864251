/*
 * Shows an about screen that displays the app's version and lets the user dial a service number or
 * open a website. initData writes "v" plus the version name into the view model's versionName. The
 * layout is bound to the view model and to an AboutActions presenter, whose methods read
 * servicePhone and websiteUrl from that same view model.
 */
package com.quamerel.fms.driver.profiler.ui.about

import android.content.Intent
import android.net.Uri
import app.databinding.BindingVariables
import app.util2.AppInfoHelper
import com.quamerel.fms.driver.BR
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.profiler.bridge.state.AboutViewModel
import com.quamerel.tms.driver.profiler.R
import com.quamerel.tms.driver.profiler.databinding.ProfilerActivityAboutBinding

class AboutActivity : BaseMvvmActivity<ProfilerActivityAboutBinding, AboutViewModel>() {

    override fun initData() {
        viewModel.versionName.set("v" + AppInfoHelper.getVersionName(this))
    }

    override fun createViewModel(): AboutViewModel {
        return obtainViewModel(AboutViewModel::class.java)
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.profiler_activity_about)
            .setVariable(BR.viewModel, viewModel)
            .setVariable(BR.presenter, AboutActions())
    }

    override fun lazyLoad() {
        // ignored
    }

    inner class AboutActions {

        fun dialPhone() {
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                // Every hyphen is stripped before the tel: URI is built, so "400-123-4567" becomes
                // "4001234567".
                val number = viewModel.servicePhone.get()?.replace("-".toRegex(), "")
                intent.data = Uri.parse("tel:$number")
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.show("\u65e0\u6cd5\u62e8\u6253\u7535\u8bdd")
            }
        }

        fun openLink() {
            val intent = Intent()
            // The parsed website URL becomes the data of an ACTION_VIEW intent, so the system
            // picks an app that can show it.
            intent.data = Uri.parse(viewModel.websiteUrl.get())
            intent.action = Intent.ACTION_VIEW
            startActivity(intent)
        }
    }
}
