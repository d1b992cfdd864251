/*
 * Turns each repository call into an asynchronous network request and reports its progress through
 * a fresh LiveData. Every method builds a MutableLiveData that already holds loading, wraps its
 * arguments in a request object, enqueues that object on the RequestManager singleton with a
 * BaseCallback, and returns the LiveData before any response arrives. The callback maps success,
 * error and finish to SourceData success, error and completed values on that same LiveData.
 * Nothing is cached or shared between calls, so each call issues a new request, and observers must
 * keep hold of the returned LiveData.
 */
package app.messagerecord.repository.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.callback.BaseCallback
import network.error.ResponseStatus
import app.network.retrofit.RequestManager
import app.messagerecord.repository.MessageRecordRepository
import app.messagerecord.request.NewestByTaskRequest
import app.messagerecord.request.NewestPageRequest
import app.messagerecord.request.ReadMessageRequest
import app.messagerecord.request.TaskListRequest
import app.messagerecord.request.TaskStatusRequest
import app.messagerecord.request.UnreadListRequest
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.notify.data.NewestEntity
import com.quamerel.fms.driver.notify.data.TaskEntity

/**
 * 描述:负责请求服务器端的网络请求
 */
internal class RemoteMessageRecordDataSource : MessageRecordRepository {

    /**
     * Assigning value uses setValue, which LiveData permits only on the main thread, so this
     * method and the callbacks below must run there; loading is set before enqueue so the LiveData
     * is never returned without a value.
     */
    override fun getNewestPage(pageNo: Int, pageSize: Int): LiveData<SourceData<List<NewestEntity>>> {
        val data = MutableLiveData<SourceData<List<NewestEntity>>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance()
            .enqueue(NewestPageRequest(pageNo, pageSize), object :
                BaseCallback<List<NewestEntity>>() {
                // onFinish overwrites whatever success or error value was set before it; if it
                // runs after them, an observer that attaches later gets only completed, because
                // LiveData keeps just the latest value.
                override fun onFinish() {
                    data.value = SourceData.completed()
                }

                // super.onError runs the base handling first; the observer then receives only the
                // error's message, not the ResponseStatus itself.
                override fun onError(err: ResponseStatus) {
                    super.onError(err)
                    data.value = SourceData.error(err.message)
                }

                // obj may be null; it is passed on with the server message without any check.
                override fun onSuccess(obj: List<NewestEntity>?, msg: String?) {
                    data.value = SourceData.success(obj, msg)
                }
            })
        return data
    }


    /**
     * Follows the same loading, enqueue and callback pattern as getNewestPage, typed as Any, and
     * the request it enqueues is UnreadListRequest.
     */
    override fun getUnreadList(): LiveData<SourceData<Any>> {
        val data = MutableLiveData<SourceData<Any>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance()
            .enqueue(UnreadListRequest(), object : BaseCallback<Any>() {
                override fun onFinish() {
                    data.value = SourceData.completed()
                }

                override fun onError(err: ResponseStatus) {
                    super.onError(err)
                    data.value = SourceData.error(err.message)
                }

                override fun onSuccess(obj: Any?, msg: String?) {
                    data.value = SourceData.success(obj, msg)
                }
            })
        return data
    }

    /**
     * Sends the given id through ReadMessageRequest; the callback mapping matches the other
     * methods, with the payload typed as Any.
     */
    override fun readMessage(id: Int): LiveData<SourceData<Any>> {
        val data = MutableLiveData<SourceData<Any>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance()
            .enqueue(ReadMessageRequest(id),
                object : BaseCallback<Any>() {
                    override fun onFinish() {
                        data.value = SourceData.completed()
                    }

                    override fun onError(err: ResponseStatus) {
                        super.onError(err)
                        data.value = SourceData.error(err.message)
                    }

                    override fun onSuccess(obj: Any?, msg: String?) {
                        data.value = SourceData.success(obj, msg)
                    }
                })
        return data
    }

    /**
     * Wraps taskId in TaskStatusRequest and reports its outcome through the same loading, success,
     * error and completed values.
     */
    override fun updateTaskStatus(taskId: Int): LiveData<SourceData<Any>> {
        val data = MutableLiveData<SourceData<Any>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance()
            .enqueue(TaskStatusRequest(taskId),
                object : BaseCallback<Any>() {
                    override fun onFinish() {
                        data.value = SourceData.completed()
                    }

                    override fun onError(err: ResponseStatus) {
                        super.onError(err)
                        data.value = SourceData.error(err.message)
                    }

                    override fun onSuccess(obj: Any?, msg: String?) {
                        data.value = SourceData.success(obj, msg)
                    }
                })
        return data
    }

    /**
     * Fetches the records for one task through NewestByTaskRequest; on success the result list may
     * be null.
     */
    override fun getNewestByTask(taskId: Int): LiveData<SourceData<List<NewestEntity>>> {
        val data = MutableLiveData<SourceData<List<NewestEntity>>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance()
            .enqueue(NewestByTaskRequest(taskId),
                object : BaseCallback<List<NewestEntity>>() {
                    override fun onFinish() {
                        data.value = SourceData.completed()
                    }

                    override fun onError(err: ResponseStatus) {
                        super.onError(err)
                        data.value = SourceData.error(err.message)
                    }

                    override fun onSuccess(obj: List<NewestEntity>?, msg: String?) {
                        data.value = SourceData.success(obj, msg)
                    }
                })
        return data
    }

    /**
     * Passes the time-range strings and paging values unchanged into TaskListRequest; no format or
     * range is checked here.
     */
    override fun getTaskList(startTime:String, endTime:String, pageNo: Int, pageSize: Int): LiveData<SourceData<List<TaskEntity>>> {
        val data = MutableLiveData<SourceData<List<TaskEntity>>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance()
            .enqueue(TaskListRequest(startTime, endTime, pageNo, pageSize), object : BaseCallback<List<TaskEntity>>() {
                override fun onFinish() {
                    data.value = SourceData.completed()
                }

                override fun onError(err: ResponseStatus) {
                    super.onError(err)
                    data.value = SourceData.error(err.message)
                }

                override fun onSuccess(obj: List<TaskEntity>?, msg: String?) {
                    data.value = SourceData.success(obj, msg)
                }
            })
        return data
    }
}
