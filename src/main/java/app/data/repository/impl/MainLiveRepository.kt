/*
 * Turns each network request into a LiveData. A load method creates an empty MutableLiveData,
 * enqueues the matching request through RequestManager, and returns the holder at once. The result
 * only arrives later, when the callback stores a SourceData value.
 */
package app.data.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.MainRepository
import app.data.version.request.AppVersionRequest
import app.data.version.request.MessageCountRequest
import app.data.version.request.TaskCountRequest
import app.net.callback.BaseCallback
import network.error.ResponseStatus
import app.network.retrofit.RequestManager
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.main.data.AppVersionEntity

/**
 * @description 任务数量、消息数量及版本信息liveData处理类
 */
class MainLiveRepository : MainRepository {

    override fun loadTaskCount(): LiveData<SourceData<Int>> {
        val data = MutableLiveData<SourceData<Int>>()
        val request = TaskCountRequest()
        //2.enqueue
        RequestManager.getInstance().enqueue(request, object : BaseCallback<Int>() {
            override fun onSuccess(t: Int?, msg: String?) {
                // Assigning value must happen on the main thread, so onSuccess has to be called
                // there; a null t is passed into SourceData unchanged.
                data.value = SourceData.success(t, msg)
            }

            override fun onError(err: ResponseStatus) {
            }
        })
        // Returned before the request finishes, so observers see no value until onSuccess runs;
        // every call starts a new request with its own LiveData.
        return data
    }

    override fun loadAppVersion(): LiveData<SourceData<AppVersionEntity>> {
        val data = MutableLiveData<SourceData<AppVersionEntity>>()
        // Requests the latest version for the app registered as "fms_driver" with osType 1; both
        // values are sent as form fields.
        val request = AppVersionRequest("fms_driver", 1)
        //2.enqueue
        RequestManager.getInstance().enqueue(request, object : BaseCallback<AppVersionEntity>() {
            override fun onSuccess(t: AppVersionEntity?, msg: String?) {
                data.value = SourceData.success(t, msg)
            }

            override fun onError(err: ResponseStatus) {
                // A failure is stored as SourceData.error with only the status message, so
                // observers can tell a failed check from one still pending.
                data.value = SourceData.error(err.message)
            }
        })
        return data
    }

    override fun loadMessageCount(): LiveData<SourceData<Int>> {
        val data = MutableLiveData<SourceData<Int>>()
        val request = MessageCountRequest()
        //2.enqueue
        RequestManager.getInstance().enqueue(request, object : BaseCallback<Int>() {
            override fun onSuccess(t: Int?, msg: String?) {
                data.value = SourceData.success(t, msg)
            }

            override fun onError(err: ResponseStatus) {
            }
        })
        return data
    }
}
