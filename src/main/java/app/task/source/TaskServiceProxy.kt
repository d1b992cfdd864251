/*
 * Provides a process-wide TaskService that hands every call, with its arguments unchanged, to a
 * single TaskRepositoryImpl and returns that repository's LiveData as is. The proxy itself is
 * created lazily through the companion object, and it creates the repository lazily on the first
 * forwarded call. Java code reaches the shared object through instanceOf and Kotlin code through
 * the instance property; both read the same Lazy, so they return the same object.
 */
package app.task.source

import androidx.lifecycle.LiveData
import app.task.source.impl.TaskRepositoryImpl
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

/**
 * The private constructor means the companion's lazy holder is the only place that builds this
 * class.
 */
class TaskServiceProxy private constructor() : TaskService {

    companion object {

        /**
         * Kotlin's lazy defaults to synchronized initialization, so threads that race on the first
         * access still share one proxy.
         */
        private val instanceLazy: Lazy<TaskServiceProxy> = lazy {
            TaskServiceProxy()
        }

        /**
         * 获取TaskServiceProxy对象
         */
        @JvmStatic
        @JvmName("instanceOf")
        fun getInstance(): TaskServiceProxy = instanceLazy.value

        /**
         * Property form of getInstance for Kotlin callers; reading it triggers the same one-time
         * creation.
         */
        val instance: TaskServiceProxy
            get() = instanceLazy.value

        /**
         * java中需要调用此方法，确保静态变量初始化成功
         */
        @JvmStatic
        fun init() {
            //do nothing
        }
    }

    /**
     * 用于创建TaskRepositoryImpl对象的Lazy类型对象
     */
    private val apiLazy: Lazy<TaskRepositoryImpl> = lazy {
        // Built on the first forwarded call, not when the proxy is constructed; because the proxy
        // is a singleton, the app shares this one repository.
        TaskRepositoryImpl()
    }

    /**
     * 任务搜索
     */
    override fun searchTasks(taskSearchBtnReq: TaskSearchBtnReq): LiveData<SourceData<List<TaskListDataEntity>>> {
        // Like every method below, this only forwards to the repository and adds no caching or
        // checks of its own.
        return apiLazy.value.searchTasks(taskSearchBtnReq)
    }

    /**
     * 获取任务数量
     */
    override fun getTaskCount(): LiveData<SourceData<TaskCountEntity>> {
        return apiLazy.value.getTaskCount()
    }

    /**
     * 获取司机行车轨迹
     */
    override fun getCarTrack(
        vin: String,
        startDate: String,
        endDate: String,
    ): LiveData<SourceData<List<CarTrackEntity>>> {
        return apiLazy.value.getCarTrack(vin, startDate, endDate)
    }

    /**
     * 任务开始
     */
    override fun startTask(taskId: Long): LiveData<SourceData<Any>> {
        return apiLazy.value.startTask(taskId)
    }

    /**
     * 任务结束
     */
    override fun finishTask(taskId: Long): LiveData<SourceData<Any>> {
        return apiLazy.value.finishTask(taskId)
    }

    /**
     * 上报车辆位置
     */
    override fun reportLocation(
        latLng: LatLng,
        type: Int,
        taskId: Long,
    ): LiveData<SourceData<Any>> {
        // The LatLng, type and taskId reach the repository exactly as the caller passed them.
        return apiLazy.value.reportLocation(latLng, type, taskId)
    }

    /**
     * APP车辆任务分页
     */
    override fun getTaskPage(
        pageSize: Int,
        pageNo: Int,
        searchType: Int,
    ): LiveData<SourceData<List<TaskListDataEntity>>> {
        // The paging values are passed through as given; the proxy does not check or adjust them.
        return apiLazy.value.getTaskPage(pageSize, pageNo, searchType)
    }

    /**
     * 任务状态集合
     */
    override fun getTaskStatusList(): LiveData<SourceData<List<TaskStatusListEntity>>> {
        return apiLazy.value.getTaskStatusList()
    }

    /**
     * 车辆任务列表
     */
    override fun getCarTaskList(
        vin: String,
        parseAddress: Boolean,
    ): LiveData<SourceData<List<TaskCarListEntity>>> {
        return apiLazy.value.getCarTaskList(vin, parseAddress)
    }

    /**
     * 单个任務详情
     */
    override fun getTaskById(taskId: Long): LiveData<SourceData<TaskByTaskIdEntity>> {
        return apiLazy.value.getTaskById(taskId)
    }

    /**
     * Forwards in the same way as getTaskById, but to the repository's details lookup.
     */
    override fun getTaskDetails(taskId: Long): LiveData<SourceData<TaskDetailsDataEntity>> {
        return apiLazy.value.getTaskDetails(taskId)
    }

    /**
     * The return type is inferred from the repository's getTaskEvents, so that method must keep a
     * type compatible with the interface declaration for this override to compile.
     */
    override fun getTaskEvents(taskId: Long, type: Long) =
        apiLazy.value.getTaskEvents(taskId, type)
}
