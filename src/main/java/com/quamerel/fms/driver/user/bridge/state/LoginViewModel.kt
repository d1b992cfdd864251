/*
 * Drives SMS-code login by validating the bound mMobile and mSmsCode fields and attaching
 * repository LiveData to MediatorLiveData outputs that the screen observes. login publishes
 * loginResult, the screen sends its token to verifyLoginCode to get loginKey, and fetchUserInfo
 * then fills userInfo. The attached sources share one loading flag: LOADING shows it with the
 * message, COMPLETED hides it, and only SUCCESS forwards a result to the output.
 */
package com.quamerel.fms.driver.user.bridge.state

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import login.repository.UserRepositoryImpl
import app.user.UserConstants
import app.util2.CheckUtils
import app.util2.ClickUtils
import app.user.repository.UserRepositoryImpl as LoginRepository
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadingDao
import com.quamerel.fms.base.network.response.COMPLETED
import com.quamerel.fms.base.network.response.ERROR
import com.quamerel.fms.base.network.response.LOADING
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.common.data.UserBaseInfoEntity
import com.quamerel.fms.driver.user.data.LoginEntity

class LoginViewModel : BaseViewModel() {

    companion object {
        // Test account that signs in without an SMS code, in debug builds only
        private const val debugEntityId = 10320
        private const val debugToken = "YOUR_TEST_TOKEN"
        private const val debugPhone = "13100000000"
    }

    /**
     * The activity observes these in order (loginResult, then loginKey, then userInfo), and each
     * is also a mediator so repository sources can be attached to it.
     */
    val loginResult = MediatorLiveData<LoginEntity>()
    val smsSendResult = MediatorLiveData<String>()
    val loginKey = MediatorLiveData<String>()
    val userInfo = MediatorLiveData<UserBaseInfoEntity>()

    /**
     * Bound input fields; wherever they are read, null is treated as an empty string.
     */
    val mMobile = MutableLiveData<String>()
    val mSmsCode = MutableLiveData<String>()

    val loginEnabled = ObservableBoolean(false)

    val sendCodeText = ObservableField<String?>("获取验证码")

    val sendCodeEnabled = ObservableBoolean(false)

    fun verifyLoginCode(token: String) {
        // The tag string and the login token are passed to generateToken; this is the only source
        // here whose ERROR state shows a toast, using the response message.
        loginKey.addSource(
            UserRepositoryImpl.instance.generateToken(
                "FMS_VERIFICATIO_CODE_LOGIN", token
            )
        ) {
            if (it.state == LOADING) {
                loadingLiveData.value = LoadingDao(true, it.msg)
            } else if (it.state == COMPLETED) {
                loadingLiveData.value = LoadingDao(false)
            } else if (it.state == SUCCESS) {
                loginKey.value = it.data
            } else if (it.state == ERROR) {
                ToastUtils.show(it.msg)
            }
        }
    }


    fun sendSmsCode() {
        // Returns silently, before any validation or toast, when ClickUtils.isWithinInterval() is
        // true.
        if (ClickUtils.isWithinInterval()) {
            return
        }
        val phone = mMobile.value ?: ""
        if (!CheckUtils.isPhoneNumber(phone)) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        smsSendResult.addSource(UserRepositoryImpl.instance.sendSms(phone)) {
            if (it.state == LOADING) {
                loadingLiveData.value = LoadingDao(true, it.msg)
            } else if (it.state == COMPLETED) {
                loadingLiveData.value = LoadingDao(false)
            } else if (it.state == SUCCESS) {
                // The response message is published, not data; the screen treats any emission as
                // the cue to start its 60-second countdown.
                smsSendResult.value = it.msg
            }
        }
    }


    fun fetchUserInfo() {
        userInfo.addSource(
            UserRepositoryImpl.instance.getUserInfo()
        ) {
            // Only SUCCESS is handled, so this request never touches the loading flag.
            if (it.state == SUCCESS) {
                userInfo.value = it.data
            }
        }
    }

    fun login() {
        val phone = mMobile.value ?: ""
        val code = mSmsCode.value ?: ""
        // The phone is checked before the debug branch, so the debug phone must also pass
        // CheckUtils.isPhoneNumber.
        if (!CheckUtils.isPhoneNumber(phone)) {
            ToastUtils.show("请输入正确的手机号")
            return
        }
        // In debug builds the test account is signed in directly with fixed credentials
        if (UserConstants.DEBUG && TextUtils.equals(phone, debugPhone)) {
            // Setting the value directly skips the code check and the network, yet still triggers
            // the screen's loginResult observer, which calls verifyLoginCode with the debug token.
            loginResult.value = LoginEntity().also {
                it.entityId = debugEntityId
                it.phone = debugPhone
                it.token = debugToken
            }
            return
        }
        // This is only a length check: "123" and "12345" stop here, while any four characters go
        // on to the server.
        if (code.length != 4) {
            ToastUtils.show("验证码输入错误，请重新输入")
            return
        }

        // Uses the aliased LoginRepository, while the other requests use the other
        // UserRepositoryImpl.
        loginResult.addSource(LoginRepository.instance.login(phone, code)) {
            if (it.state == LOADING) {
                loadingLiveData.value = LoadingDao(true, it.msg)
            } else if (it.state == COMPLETED) {
                loadingLiveData.value = LoadingDao(false)
            } else if (it.state == SUCCESS) {
                loginResult.value = it.data
            }
        }
    }

}
