/*
 * Sends one UserEventSaveEntity through UserApi.saveUserEvent. The entity sits in a mutable
 * property, so whatever it holds when createService runs is what gets sent.
 */
package com.quamerel.fms.driver.common.data

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import app.user.api.UserApi
import com.quamerel.fms.base.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Retrofit

class UserEventOptions(var userEventSaveEntity: UserEventSaveEntity) :
    RequestOptions<Any>() {
    override fun createService(retrofit: Retrofit): Call<BaseResponse<Any>> {
        return ServiceFactory.getInstance()
            .createService(retrofit, UserApi::class.java)
            .saveUserEvent(userEventSaveEntity)
    }
}
