/*
 * Runs the splash screen's version lookup and automatic login, and exposes their outcomes as
 * LiveData. Each call adds a repository LiveData as a source and acts on its state. SUCCESS
 * publishes the data, ERROR publishes null, and any other state is ignored.
 */
package com.quamerel.fms.driver.main.bridge

import androidx.lifecycle.MediatorLiveData
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.network.response.ERROR
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.main.data.AppVersionEntity
import app.data.repository.MainRepositoryImpl
import login.repository.UserRepositoryImpl

class SplashViewModel : BaseViewModel() {

    /**
     * 获取版本更新信息
     */
    val versionInfo = MediatorLiveData<AppVersionEntity>()

    val versionError = MediatorLiveData<String>()

    /**
     * 获取登录Token
     */
    val loginToken = MediatorLiveData<String>()

    /**
     * 获取版本信息
     */
    fun checkVersion() {
        versionInfo.addSource(MainRepositoryImpl.getInstance().loadAppVersion()) {
            when (it.state) {
                SUCCESS -> versionInfo.value = it.data
                // Errors surface on versionError rather than versionInfo, so observers of
                // versionInfo only ever receive successful results.
                ERROR -> versionError.value = null
                else -> {}
            }
        }
    }

    /**
     * 自动登录请求
     */
    fun autoLogin() {
        val userRepository = UserRepositoryImpl.getInstance()
        val token = AccountManager.getInstance().loginToken()
        // Sends the stored login token, or an empty string when none is saved; a failed request
        // sets loginToken to null so observers can tell failure from success.
        loginToken.addSource(userRepository.generateToken("FMS_AUTO_LOGIN", token ?: "")) {
            when (it.state) {
                SUCCESS -> this.loginToken.value = it.data
                ERROR -> this.loginToken.value = null
                else -> {}
            }
        }
    }
}
