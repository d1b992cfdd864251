/*
 * Wraps the message-count endpoint as a RequestOptions with default settings; given a Retrofit
 * instance, it creates a DriverApi proxy and returns the unstarted fetchMessageCount call.
 */
package app.data.version.request

import app.data.remote.DriverApi
import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import com.quamerel.fms.base.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Retrofit

/**
 * @description 消息数量请求服务类
 */
class MessageCountRequest : RequestOptions<Int>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<Int>>? {
        val api = ServiceFactory.getInstance()
            .createService(retrofit, DriverApi::class.java)
        return api.fetchMessageCount()
    }
}
