/*
 * Login screen that binds LoginViewModel and turns its results into a signed-in session. The
 * observers set in initData recompute button states as input changes, let a TimerViewModel
 * countdown gate resending, and react to loginResult, loginKey and userInfo in turn to verify the
 * token, save the user, set the push alias and open the main route. mTimerViewModel is lateinit
 * and is assigned in createViewModel, so that must run before initData.
 */
package com.quamerel.fms.driver.user.ui.login

import app.activity.ActivityStack
import app.databinding.BindingVariables
import app.util.ResourceUtils
import app.util.StatusBarHelper
import app.util2.CheckUtils
import app.util2.JPushAliasHelper
import com.quamerel.fms.driver.BR
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.common.bridge.state.TimerViewModel
import com.quamerel.fms.driver.common.data.UserEntity
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.user.R
import com.quamerel.fms.driver.user.bridge.state.LoginViewModel
import com.quamerel.fms.driver.user.databinding.UserActivityLoginToBinding

@Route(path = "/user/login")
class LoginActivity : BaseMvvmActivity<UserActivityLoginToBinding, LoginViewModel>() {

    private var pressTime: Long = 0

    private lateinit var mTimerViewModel: TimerViewModel

    private var lastExitTime: Long = 0

    override fun initView() {
        super.initView()
        // Asks ActivityStack to finish the activities other than this one.
        ActivityStack.getInstance().finishOthers(this)
    }

    override fun initStatusBar() {
        StatusBarHelper.setStatusBarColor(
            this,
            ResourceUtils.getColor2(R.color.white),
            0
        )
        StatusBarHelper.setDarkText(this)
    }


    override fun createViewModel(): LoginViewModel {
        mTimerViewModel = obtainViewModel(TimerViewModel::class.java)
        return obtainViewModel(LoginViewModel::class.java)
    }

    override fun onBackPressed() {
        pressTime = System.currentTimeMillis()
        // Two presses within 2000 ms exit the app. A first press at 10000 shows a toast and stores
        // 10000; a press at 11500 gives 1500, so super.onBackPressed and exitApp run.
        if (pressTime - lastExitTime > 2000) {
            ToastUtils.show("再按一次退出程序")
            lastExitTime = pressTime
        } else {
            super.onBackPressed()
            ActivityStack.getInstance().exitApp()
        }
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.user_activity_login_to).setVariable(
            BR.viewModel, viewModel
        )
    }

    override fun lazyLoad() {}

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initData() {
        viewModel.mMobile.observe(this) {
            // At this point login needs only a non-empty phone plus a valid code; full phone
            // validation is left to login().
            viewModel.loginEnabled.set(
                !it.isNullOrEmpty() && CheckUtils.isCodeValid(viewModel.mSmsCode.value)
            )
            viewModel.sendCodeEnabled.set(
                CheckUtils.isPhoneNumber(it) && (mTimerViewModel.countData.value ?: 0) <= 0
            )
        }

        viewModel.mSmsCode.observe(this) {
            viewModel.loginEnabled.set(!viewModel.mMobile.value.isNullOrEmpty() && CheckUtils.isCodeValid(it))
        }


        mTimerViewModel.countData.observe(this) {
            // At 0 the send button re-enables only for a valid phone; other values show the
            // remaining seconds, so 42 becomes "42s".
            if (it == 0) {
                viewModel.sendCodeEnabled.set(CheckUtils.isPhoneNumber(viewModel.mMobile.value))
                viewModel.sendCodeText.set("重新获取")
            } else {
                viewModel.sendCodeText.set(String.format("%ds", it))
            }
        }
        viewModel.smsSendResult.observe(this) {
            // Any emission, whatever its text, starts a 60-second countdown and disables sending
            // until countData returns to 0.
            mTimerViewModel.startCountdown(60)
            viewModel.sendCodeEnabled.set(false)
        }

        viewModel.loginResult.observe(this) {
            // Runs for both network and debug logins; a null entity sends an empty token.
            viewModel.verifyLoginCode(it?.token ?: "")
        }

        viewModel.loginKey.observe(this) {
            // The key is paired with the current loginResult; if that is null, nothing is saved
            // and the chain stops here.
            val result = viewModel.loginResult.value ?: run {
                ToastUtils.show("登录失败，获取用户信息失败")
                return@observe
            }
            // Saves the token, the key, -1 and entityId in that argument order, then requests user
            // info.
            AccountManager.getInstance().saveUser(
                UserEntity(
                    result.token, it,
                    -1, result.entityId
                )
            )
            viewModel.fetchUserInfo()
        }

        viewModel.userInfo.observe(this) {
            // A missing userInfo or entityId becomes -1, which stops the flow with a toast.
            val entityId: Int = viewModel.userInfo.value?.entityId ?: -1
            if (entityId < 0) {
                ToastUtils.show("登录失败，获取用户id失败")
                return@observe
            }
            AccountManager.getInstance().setEntityId(entityId)
            // Navigation to /main/main and finish() happen only inside the alias callback, so the
            // screen stays open until that callback runs.
            JPushAliasHelper.getInstance().setAlias(
                this@LoginActivity,
                AccountManager.getInstance().jPushId().toString()
            ) {
                ARouter.getInstance().build("/main/main")
                    .navigation(this@LoginActivity)
                finish()
            }
        }
    }
}
