/*
 * Takes no parameters. Its createService builds NotifyApi through ServiceFactory and returns the
 * markAllRead call, whose response body is typed as Any.
 */
package app.messagerecord.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import app.messagerecord.service.NotifyApi
import com.quamerel.fms.base.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Retrofit

class UnreadListRequest :
    RequestOptions<Any>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<Any>> {
        return ServiceFactory.getInstance()
            .createService(retrofit, NotifyApi::class.java)
            .markAllRead()
    }

}
