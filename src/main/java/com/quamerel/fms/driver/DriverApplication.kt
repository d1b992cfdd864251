/*
 * Sets up the process at start: resolves the server base URL, builds the network layer with the
 * auth-header and token-refresh interceptors, then initialises the router.
 */
package com.quamerel.fms.driver

import app.network.AuthHeaderInterceptor
import app.network.TokenRefreshInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.quamerel.fms.base.BaseApplication
import com.quamerel.fms.driver.common.data.consts.BaseApi
import network.helper.NetworkHelper

/**
 * 应用入口：网络（服务器地址可由系统属性 fms.base.url 指定）、鉴权与 Token 刷新拦截器、路由
 */
class DriverApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // A system property fms.base.url, when set, overrides the default. It is written back to
        // BaseApi.BASE_URL so the field and the network layer use the same address.
        BaseApi.BASE_URL = System.getProperty("fms.base.url") ?: BaseApi.BASE_URL
        // The interceptors are handed over in list order, auth header first.
        NetworkHelper.initWithInterceptors(
            this, BaseApi.BASE_URL, isDebuggable(),
            listOf(AuthHeaderInterceptor(), TokenRefreshInterceptor())
        )
        ARouter.init(this)
    }
}
