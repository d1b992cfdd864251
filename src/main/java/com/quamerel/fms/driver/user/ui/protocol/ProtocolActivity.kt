/*
 * Shows an agreement page whose title and content reference arrive as intent extras.
 * handleArguments stores the two strings in fields, getDataBindingConfig binds the
 * ProtocolViewState holder to the layout as viewModel, and lazyLoad copies the fields into that
 * holder's observable fields so the bound views update.
 */
package com.quamerel.fms.driver.user.ui.protocol

import android.os.Bundle
import androidx.databinding.ObservableField
import app.databinding.BindingVariables
import com.quamerel.fms.driver.BR
import app.util.ResourceUtils
import app.util.StatusBarHelper
import com.quamerel.fms.base.ui.activity.BaseActivity
import com.quamerel.fms.driver.user.R
import com.quamerel.fms.driver.user.databinding.UserActivityProtocolBinding

/**
 * 描述：显示协议标题与内容的页面
 *
 */
class ProtocolActivity : BaseActivity<UserActivityProtocolBinding>() {

    override fun initStatusBar() {
        StatusBarHelper.setStatusBarColor(
            this,
            ResourceUtils.getColor2(R.color.white),
            0
        )
        StatusBarHelper.setTranslucent(this)
    }

    override fun handleArguments(bundle: Bundle) {
        // The keys must match the extras UserAgreeView puts into its intents; a missing key leaves
        // the field null, and that null is what lazyLoad later sets.
        agreeTitle = bundle.getString("USER_INTENT_AGREE_TITLE_KEY")
        contentUrl = bundle.getString("USER_INTENT_KEY_AGREE_CONTENT_URL")
    }

    private var agreeTitle: String? = null
    private var contentUrl: String? = null

    private val state = ProtocolViewState()

    /**
     * Uses ObservableField so a set after binding refreshes the layout without rebinding.
     */
    class ProtocolViewState {
        val title: ObservableField<String> = ObservableField()
        val contentUrl: ObservableField<String> = ObservableField()
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.user_activity_protocol)
            .setVariable(
                BR.viewModel,
                state
            )
    }

    override fun lazyLoad() {
        state.title.set(agreeTitle)
        state.contentUrl.set(contentUrl)
    }
}
