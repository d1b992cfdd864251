/*
 * Wraps a task id as a request option. Given the Retrofit instance, its createService builds the
 * NotifyApi proxy through ServiceFactory and returns the unexecuted fetchMessageRecords call,
 * typed for a NewestEntity list.
 */
package app.messagerecord.request

import app.network.request.RequestOptions
import app.network.request.ServiceFactory
import app.messagerecord.service.NotifyApi
import com.quamerel.fms.base.network.response.BaseResponse
import com.quamerel.fms.driver.notify.data.NewestEntity
import retrofit2.Call
import retrofit2.Retrofit

class NewestByTaskRequest(private val taskId: Int) :
    RequestOptions<List<NewestEntity>>() {
    override fun createService(retrofit: Retrofit): Call<BaseResponse<List<NewestEntity>>> {
        return ServiceFactory.getInstance()
            .createService(retrofit, NotifyApi::class.java)
            .fetchMessageRecords(taskId)
    }

}
