/*
 * Carries one message id. When createService receives a Retrofit instance, it produces the
 * NotifyApi markRead call for that id, with a response body typed as Any.
 */
package app.messagerecord.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import app.messagerecord.service.NotifyApi
import com.quamerel.fms.base.network.response.BaseResponse
import retrofit2.Call
import retrofit2.Retrofit

class ReadMessageRequest(private val id: Int) :
    RequestOptions<Any>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<Any>> {
        return ServiceFactory.getInstance()
            .createService(retrofit, NotifyApi::class.java)
            .markRead(id)
    }

}
