package com.quamerel.fms.driver.common.data

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import app.user.api.UserApi
import com.quamerel.fms.base.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Requests the current user's details through UserApi; the callback gets null data when the
 * server sends none, so callers must handle a missing entity.
 */
class UserBaseInfoOptions : RequestOptions<UserBaseInfoEntity>() {
    override fun createService(retrofit: Retrofit): Call<BaseResponse<UserBaseInfoEntity>>? {
        return ServiceFactory.getInstance()
            .createService(retrofit, UserApi::class.java)
            .getUserInfo()
    }
}
