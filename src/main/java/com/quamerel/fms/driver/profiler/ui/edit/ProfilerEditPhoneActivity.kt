/*
 * Runs a two-step phone number change. In old-number mode the screen checks the current number by
 * SMS code, then opens a second instance of itself in new-number mode. That instance's result is
 * passed back through the first. LiveData observers set in initView recompute whether the confirm
 * and get-code buttons are enabled from the phone text, the code text and TimerViewModel's
 * countdown. A checkResult event starts the countdown, and a submitResult event either launches
 * the new-number step or returns the new number.
 */
package com.quamerel.fms.driver.profiler.ui.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.databinding.BindingVariables
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.driver.common.bridge.state.TimerViewModel
import app.util2.CheckUtils
import app.util2.ClickUtils
import com.quamerel.fms.driver.profiler.bridge.state.EditPhoneViewModel
import com.quamerel.fms.driver.BR
import com.quamerel.tms.driver.profiler.R
import com.quamerel.tms.driver.profiler.databinding.ProfilerActivityEditPhoneBinding
import org.jetbrains.anko.intentFor

class ProfilerEditPhoneActivity : BaseMvvmActivity<ProfilerActivityEditPhoneBinding, EditPhoneViewModel>() {

    /**
     * False means the screen is checking the existing number; true means it takes the new one.
     */
    private var isNewPage = false
    private var oldPhone: String? = null
    //手机验证码的计时器的viewModel
    private lateinit var mTimerViewModel: TimerViewModel

    override fun createViewModel(): EditPhoneViewModel {
        // Assigned here because the field is lateinit and later read in initView, lazyLoad and the
        // observers.
        mTimerViewModel = obtainViewModel(TimerViewModel::class.java)
        return obtainViewModel(EditPhoneViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code 111 matches the launch of the new-number step in the submitResult
        // observer. The nested result's phone is forwarded, so the caller receives
        // RESULT_KEY_NEW_PHONE from the first screen.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            val it = Intent()
            it.putExtra("RESULT_KEY_NEW_PHONE",data?.getStringExtra("RESULT_KEY_NEW_PHONE"))
            setResult(RESULT_OK, it)
            finish()
        }
    }

    override fun handleArguments(bundle: Bundle) {
        bundle.apply {
            //是否是新建界面，默认为否
            isNewPage = getBoolean("INTENT_KEY_EDIT_PROFILER_IS_NEW_PAGE", false)
            oldPhone = getString("INTENT_KEY_EDIT_PROFILER_OLD_PHONE")

            mViewModel.phoneChecking.set(isNewPage)
        }
    }

    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.profiler_activity_edit_phone)
                .setVariable(BR.viewModel, mViewModel)
                .setVariable(BR.clickHandler, PhoneClickHandler())
    }

    override fun initView() {

        // Confirm needs a valid number and a non-empty code. Get-code needs a valid number and a
        // count of 0 or less, with a null count treated as 0.
        mViewModel.phoneText.observe(this, Observer {
            //手机号编辑界面的确定按钮的显示逻辑
            mViewModel.confirmEnabled.set(
                    (CheckUtils.isPhoneNumber(it) &&
                            !mViewModel.smsCodeText.value.isNullOrEmpty()))
            //原手机号验证界面的获取验证码按钮的显示逻辑
            mViewModel.codeButtonEnabled.set(CheckUtils.isPhoneNumber(it) &&
                    (mTimerViewModel.countData.value ?: 0) <= 0)
        })

        mViewModel.smsCodeText.observe(this, Observer {
            //手机号编辑界面的确定按钮的显示逻辑
            mViewModel.confirmEnabled.set(
                    (!it.isNullOrEmpty() &&
                            CheckUtils.isPhoneNumber(mViewModel.phoneText.value)))
        })

        // At 0, get-code is re-enabled only for a valid number and the button reads "重新获取". For
        // example, a count of 5 shows "5s".
        mTimerViewModel.countData.observe(this, Observer {
            //通过TimerViewModel中的Livedata来实现倒计时逻辑的统一
            if (it == 0) {
                mViewModel.codeButtonEnabled.set(CheckUtils.isPhoneNumber(mViewModel.phoneText.value))
                mViewModel.verifyButtonText.set("重新获取")
            } else {
                mViewModel.verifyButtonText.set(String.format("%ds", it))
            }
        })

        // Any checkResult emission starts the countdown and disables get-code until the count
        // returns to 0.
        mViewModel.checkResult.observe(this, Observer {
            mTimerViewModel.startCountdown()
            mViewModel.codeButtonEnabled.set(false)
        })

        // In old-number mode this opens the new-number step instead of finishing, and its answer
        // arrives in onActivityResult.
        mViewModel.submitResult.observe(this, Observer {
            if (!isNewPage) {
                startActivityForResult(intentFor<ProfilerEditPhoneActivity>(
                        "INTENT_KEY_EDIT_PROFILER_IS_NEW_PAGE" to true), 111)
            } else {
                val it = Intent()
                it.putExtra("RESULT_KEY_NEW_PHONE",mViewModel.phoneText.value ?: "")
                setResult(RESULT_OK, it)
                finish()
            }
        })
    }

    override fun lazyLoad() {
        // New-number mode cancels any countdown and clears both fields, so entry starts blank with
        // the default button text.
        if (isNewPage) {
            mTimerViewModel.cancelCountdown()
            mViewModel.verifyButtonText.set("获取验证码")
            mViewModel.originalPhoneHint.set("请输入新手机号")
            mViewModel.phoneText.value = ""
            mViewModel.smsCodeText.value = ""
        } else {
            mViewModel.phoneText.value = oldPhone
        }
    }

    inner class PhoneClickHandler {
        fun submit() {
            //校验验证码
            mViewModel.sendSmsCode()
        }

        fun sendCode() {
            //检查手机号并获取验证码
            if (ClickUtils.isWithinInterval()) return
            mViewModel.checkPhone(!isNewPage)
        }
    }
}
