/*
 * Turns each task call declared by TaskService into an asynchronous network request whose progress
 * is published through LiveData. Every public method creates a fresh MutableLiveData already
 * holding a loading SourceData. It hands a request object and a matching private callback to the
 * shared RequestManager queue, then returns the LiveData at once. The callback keeps that same
 * LiveData and overwrites its value with success, completed or, in some cases, error states as the
 * response arrives. Calls share no state, so each caller observes only its own request.
 */
package app.task.source.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.baidu.mapapi.model.LatLng
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.task.data.CarTrackEntity
import com.quamerel.fms.driver.task.data.TaskByTaskIdEntity
import com.quamerel.fms.driver.task.data.TaskCarListEntity
import com.quamerel.fms.driver.task.data.TaskCountEntity
import com.quamerel.fms.driver.task.data.TaskDetailsDataEntity
import com.quamerel.fms.driver.task.data.TaskEventListEntity
import com.quamerel.fms.driver.task.data.TaskListDataEntity
import com.quamerel.fms.driver.task.data.TaskSearchBtnReq
import com.quamerel.fms.driver.task.data.TaskStatusListEntity

import app.net.callback.BaseCallback
import app.network.retrofit.RequestManager
import app.task.source.TaskService
import fms.task.request.CarTrackRequest
import fms.task.request.TaskByTaskIdRequest
import fms.task.request.TaskCarListRequest
import fms.task.request.TaskCountRequest
import fms.task.request.TaskDetailsRequest
import fms.task.request.TaskEventListRequest
import fms.task.request.TaskIdOperationRequest
import fms.task.request.TaskListRequest
import fms.task.request.TaskLocationReportRequest
import fms.task.request.TaskRejectRequest
import fms.task.request.TaskSearchRequest
import fms.task.request.TaskStatusListRequest
import network.error.ResponseStatus

/**
 * Holds no fields; all per-request state lives in the LiveData each method creates and in the
 * callback that wraps it.
 */
class TaskRepositoryImpl : TaskService {
    /**
     * Returns before the search finishes; observers first see loading, then whatever
     * TaskSearchCallback writes.
     */
    override fun searchTasks(taskSearchBtnReq: TaskSearchBtnReq): LiveData<SourceData<List<TaskListDataEntity>>> {
        // Loading is set before enqueueing, so an observer attached right after the return already
        // sees a state even if no response has come yet; assigning value goes through setValue,
        // which LiveData only allows on the main thread.
        val data = MutableLiveData<SourceData<List<TaskListDataEntity>>>().apply {
            value = SourceData.loading()
        }
        // Handing the same data instance to the callback is the only link between the returned
        // LiveData and the eventual response.
        RequestManager.getInstance().enqueue(
            TaskSearchRequest(taskSearchBtnReq),
            TaskSearchCallback(data)
        )
        return data
    }

    /**
     * Takes no arguments, so every call sends an identical TaskCountRequest but still returns its
     * own separate LiveData.
     */
    override fun getTaskCount(): LiveData<SourceData<TaskCountEntity>> {
        val data = MutableLiveData<SourceData<TaskCountEntity>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance().enqueue(
            TaskCountRequest(),
            TaskCountCallback(data)
        )
        return data
    }

    /**
     * The three strings go into CarTrackRequest unchanged; nothing here checks the date format or
     * that startDate comes before endDate.
     */
    override fun getCarTrack(
        vin: String,
        startDate: String,
        endDate: String
    ): LiveData<SourceData<List<CarTrackEntity>>> {
        val data = MutableLiveData<SourceData<List<CarTrackEntity>>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance().enqueue(
            CarTrackRequest(vin, startDate, endDate),
            CarTrackCallback(data)
        )
        return data
    }

    /**
     * The payload is typed Any, so observers receive the raw response object and must cast it
     * themselves.
     */
    override fun startTask(taskId: Long): LiveData<SourceData<Any>> {
        val data = MutableLiveData<SourceData<Any>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance().enqueue(
            TaskIdOperationRequest(taskId),
            TaskCancelCallback(data)
        )
        return data
    }

    /**
     * As with startTask, the result is a SourceData<Any> carrying whatever object the response
     * delivers for the given taskId.
     */
    override fun finishTask(taskId: Long): LiveData<SourceData<Any>> {
        val data = MutableLiveData<SourceData<Any>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance().enqueue(
            TaskRejectRequest(taskId),
            TaskStartCallback(data)
        )
        return data
    }

    override fun reportLocation(
        latLng: LatLng,
        type: Int,
        taskId: Long
    ): LiveData<SourceData<Any>> {
        val data = MutableLiveData<SourceData<Any>>().apply {
            value = SourceData.loading()
        }
        // LatLng is split into plain latitude and longitude values; for example LatLng(31.2,
        // 121.5) with type 1 and taskId 7 becomes TaskLocationReportRequest(31.2, 121.5, 1, 7).
        RequestManager.getInstance().enqueue(
            TaskLocationReportRequest(latLng.latitude, latLng.longitude, type, taskId),
            ReportLocationCallback(data)
        )
        return data
    }

    /**
     * Paging values go to TaskListRequest as given; nothing here clamps pageSize or pageNo, so
     * zero or negative values reach the request unchanged.
     */
    override fun getTaskPage(
        pageSize: Int,
        pageNo: Int,
        searchType: Int
    ): LiveData<SourceData<List<TaskListDataEntity>>> {
        val data = MutableLiveData<SourceData<List<TaskListDataEntity>>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance().enqueue(
            TaskListRequest(pageSize, pageNo, searchType),
            TaskListCallback(data)
        )
        return data
    }

    override fun getTaskStatusList(): LiveData<SourceData<List<TaskStatusListEntity>>> {
        val data = MutableLiveData<SourceData<List<TaskStatusListEntity>>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance().enqueue(
            TaskStatusListRequest(),
            TaskStatusListCallback(data)
        )
        return data
    }

    /**
     * parseAddress is only forwarded as a flag inside TaskCarListRequest; this method never reads
     * it.
     */
    override fun getCarTaskList(
        vin: String,
        parseAddress: Boolean
    ): LiveData<SourceData<List<TaskCarListEntity>>> {
        val data = MutableLiveData<SourceData<List<TaskCarListEntity>>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance().enqueue(
            TaskCarListRequest(vin, parseAddress),
            TaskCarListCallback(data)
        )
        return data
    }

    /**
     * Looks up a single task by id; unlike getTaskDetails, its callback also turns a failed
     * response into an error state.
     */
    override fun getTaskById(taskId: Long): LiveData<SourceData<TaskByTaskIdEntity>> {
        val data = MutableLiveData<SourceData<TaskByTaskIdEntity>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance().enqueue(
            TaskByTaskIdRequest(taskId),
            TaskByIdCallback(data)
        )
        return data
    }

    /**
     * TaskDetailsCallback has no onError override, so nothing in this class writes an error state
     * to this LiveData when the request fails.
     */
    override fun getTaskDetails(taskId: Long): LiveData<SourceData<TaskDetailsDataEntity>> {
        val data = MutableLiveData<SourceData<TaskDetailsDataEntity>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance().enqueue(
            TaskDetailsRequest(taskId),
            TaskDetailsCallback(data)
        )
        return data
    }

    /**
     * Both taskId and type are Long here and are passed to TaskEventListRequest in that order.
     */
    override fun getTaskEvents(taskId: Long, type: Long): LiveData<SourceData<List<TaskEventListEntity>>> {
        val data = MutableLiveData<SourceData<List<TaskEventListEntity>>>().apply {
            value = SourceData.loading()
        }
        RequestManager.getInstance().enqueue(
            TaskEventListRequest(taskId, type),
            TaskEventListCallback(data)
        )
        return data
    }

    /**
     * Relays the location-report response; with no onError override, a failed report leaves
     * observers with loading and then completed, if BaseCallback calls onFinish.
     */
    private class ReportLocationCallback(val data: MutableLiveData<SourceData<Any>>) :
        BaseCallback<Any>() {

        override fun onFinish() {
            // onFinish and onSuccess both replace the single value, so whichever of them
            // BaseCallback invokes last is what an observer keeps seeing.
            data.value = SourceData.completed()
        }

        override fun onSuccess(obj: Any?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }
    }

    /**
     * Same relay pattern as ReportLocationCallback, typed for the list of car-track points.
     */
    private class CarTrackCallback(val data: MutableLiveData<SourceData<List<CarTrackEntity>>>) :
        BaseCallback<List<CarTrackEntity>>() {

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        override fun onSuccess(obj: List<CarTrackEntity>?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }
    }

    /**
     * One of four callbacks here that also override onError, together with TaskCountCallback,
     * TaskListCallback and TaskSearchCallback; the other eight leave errors to BaseCallback.
     */
    private class TaskByIdCallback(val data: MutableLiveData<SourceData<TaskByTaskIdEntity>>) :
        BaseCallback<TaskByTaskIdEntity>() {

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        /**
         * Only the message of ResponseStatus is kept; any other field it carries is dropped before
         * observers see it.
         */
        override fun onError(err: ResponseStatus) {
            data.value = SourceData.error(err.message)
        }

        override fun onSuccess(obj: TaskByTaskIdEntity?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }
    }

    /**
     * Backs getCarTaskList; a null list from the response is passed straight to
     * SourceData.success.
     */
    private class TaskCarListCallback(val data: MutableLiveData<SourceData<List<TaskCarListEntity>>>) :
        BaseCallback<List<TaskCarListEntity>>() {

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        override fun onSuccess(obj: List<TaskCarListEntity>?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }
    }

    /**
     * Backs getTaskCount and reports failures through onError, so a count request can end in an
     * error state rather than only completed.
     */
    private class TaskCountCallback(val data: MutableLiveData<SourceData<TaskCountEntity>>) :
        BaseCallback<TaskCountEntity>() {

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        override fun onError(err: ResponseStatus) {
            data.value = SourceData.error(err.message)
        }

        override fun onSuccess(obj: TaskCountEntity?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }
    }

    /**
     * Backs getTaskDetails; obj is nullable, so a successful response without a body still
     * produces a success state holding null.
     */
    private class TaskDetailsCallback(val data: MutableLiveData<SourceData<TaskDetailsDataEntity>>) :
        BaseCallback<TaskDetailsDataEntity>() {

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        override fun onSuccess(obj: TaskDetailsDataEntity?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }
    }

    /**
     * Backs getTaskPage; each page request gets its own callback and LiveData, so pages arriving
     * out of order never overwrite one another.
     */
    private class TaskListCallback(val data: MutableLiveData<SourceData<List<TaskListDataEntity>>>) :
        BaseCallback<List<TaskListDataEntity>>() {

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        override fun onError(err: ResponseStatus) {
            data.value = SourceData.error(err.message)
        }

        override fun onSuccess(obj: List<TaskListDataEntity>?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }
    }

    /**
     * Declared with MutableList for the response while the LiveData holds a List; this compiles
     * because a MutableList is a List, letting onSuccess pass obj straight through.
     */
    private class TaskEventListCallback(val data: MutableLiveData<SourceData<List<TaskEventListEntity>>>) :
        BaseCallback<MutableList<TaskEventListEntity>>() {

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        override fun onSuccess(obj: MutableList<TaskEventListEntity>?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }
    }

    /**
     * Passes an untyped response through unchanged; apart from its name it is identical to
     * TaskCancelCallback and ReportLocationCallback.
     */
    private class TaskStartCallback(val data: MutableLiveData<SourceData<Any>>) :
        BaseCallback<Any>() {

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        override fun onSuccess(obj: Any?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }
    }

    /**
     * Same untyped relay as TaskStartCallback, with no error mapping of its own.
     */
    private class TaskCancelCallback(val data: MutableLiveData<SourceData<Any>>) :
        BaseCallback<Any>() {

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        override fun onSuccess(obj: Any?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }
    }

    /**
     * Backs searchTasks; it shares TaskListDataEntity with TaskListCallback and, like it, writes
     * the error message on failure.
     */
    private class TaskSearchCallback(val data: MutableLiveData<SourceData<List<TaskListDataEntity>>>) :
        BaseCallback<List<TaskListDataEntity>>() {

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        override fun onError(err: ResponseStatus) {
            data.value = SourceData.error(err.message)
        }

        override fun onSuccess(obj: List<TaskListDataEntity>?, msg: String?) {
            data.value = SourceData.success(obj, msg)
        }
    }

    /**
     * Backs getTaskStatusList and, like most relays here, writes only success and completed
     * states.
     */
    private class TaskStatusListCallback(val data: MutableLiveData<SourceData<List<TaskStatusListEntity>>>) :
        BaseCallback<List<TaskStatusListEntity>>() {

        override fun onFinish() {
            data.value = SourceData.completed()
        }

        override fun onSuccess(obj: List<TaskStatusListEntity>?, msg: String?) {
            // A null obj is not replaced by an empty list, so observers must handle a success
            // state with null data.
            data.value = SourceData.success(obj, msg)
        }
    }
}
