/*
 * Backs the change-phone screen. The view writes the new number and the code into phoneText and
 * smsCodeText, and this view model passes them to UserRepositoryImpl. checkPhone asks the
 * repository to send a code and publishes the reply message through checkResult. sendSmsCode
 * submits the number and code for verification and publishes the reply through submitResult. Both
 * first check the number locally and show a toast instead of calling out when that check fails.
 */
package com.quamerel.fms.driver.profiler.bridge.state

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.util2.CheckUtils
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadingDao
import com.quamerel.fms.base.network.response.COMPLETED
import com.quamerel.fms.base.network.response.LOADING
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.base.utils.ToastUtils
import login.repository.UserRepositoryImpl

class EditPhoneViewModel : BaseViewModel() {

    /**
     * 获取验证码
     */
    val verifyButtonText = ObservableField("获取验证码")

    /**
     * 验证码按钮是否可用
     */
    val codeButtonEnabled = ObservableBoolean(false)

    /**
     * 验证手机号是否正在验证
     */
    val phoneChecking = ObservableBoolean(false)

    /**
     * 更换的手机号
     */
    val phoneText = MutableLiveData<String>()

    /**
     * 原手机号输入提示文字
     */
    val originalPhoneHint = ObservableField("请输入原手机号")

    /**
     * 更换的手机的验证码
     */
    val smsCodeText = MutableLiveData<String>()

    /**
     * 是否能够提交
     */
    val confirmEnabled = ObservableBoolean(false)

    /**
     * 验证手机号结果
     */
    val checkResult = MediatorLiveData<String?>()

    /**
     * 提交更改手机号
     */
    val submitResult = MediatorLiveData<Any?>()

    fun sendSmsCode() {
        // A missing number becomes an empty string, which fails the phone check below and so only
        // shows the toast.
        val phoneNumber = phoneText.value ?: ""
        // The code is not checked here, so an empty string is sent when none was entered.
        val smsCode = smsCodeText.value ?: ""
        if (!CheckUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.show("请输入正确的手机号")
        } else {
            submitResult.addSource(
                UserRepositoryImpl.instance.verifySms(phoneNumber, smsCode)
            ) {
                // Only a SUCCESS state is forwarded. Loading and other states are ignored, so this
                // request shows no loading indicator and leaves submitResult unchanged on failure.
                if (SUCCESS == it.state) {
                    submitResult.value = it.msg
                }
            }
        }
    }

    /**
     * isCheckPhone is passed to sendSms unchanged and defaults to true.
     */
    fun checkPhone(isCheckPhone: Boolean = true) {
        val phoneNumber = phoneText.value ?: ""
        if (CheckUtils.isPhoneNumber(phoneNumber)) {
            checkResult.addSource(
                UserRepositoryImpl.instance.sendSms(phoneNumber, isCheckPhone)
            ) {
                // LOADING and COMPLETED switch loadingLiveData on and off, and SUCCESS forwards
                // the message. Any other state is dropped, so checkResult keeps its previous
                // value.
                when (it.state) {
                    LOADING -> {
                        loadingLiveData.value = LoadingDao(true, it.msg)
                    }
                    COMPLETED -> {
                        loadingLiveData.value = LoadingDao(false)
                    }
                    SUCCESS -> {
                        checkResult.value = it.msg
                    }
                    else -> {}
                }
            }
        } else ToastUtils.show("请输入正确的手机号")
    }

}
