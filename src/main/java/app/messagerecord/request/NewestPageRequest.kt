/*
 * Holds a page number and page size. When createService is called with a Retrofit instance, it
 * builds NotifyApi through ServiceFactory and returns the fetchUnreadList call for those values,
 * typed as a NewestEntity list.
 */
package app.messagerecord.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import app.messagerecord.service.NotifyApi
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.notify.data.NewestEntity
import retrofit2.Call
import retrofit2.Retrofit

class NewestPageRequest(private val pageNo: Int, private val pageSize: Int) :
    RequestOptions<List<NewestEntity>>() {

    override fun createService(retrofit: Retrofit): Call<BaseResponse<List<NewestEntity>>> {
        return ServiceFactory.getInstance()
            .createService(retrofit, NotifyApi::class.java)
            .fetchUnreadList(pageNo, pageSize)
    }
}
