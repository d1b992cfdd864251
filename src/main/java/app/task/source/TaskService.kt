/*
 * Declares the task operations the driver app can request: searching, counting and paging tasks,
 * starting and finishing a task, reporting a vehicle position, and reading vehicle tracks, status
 * lists, task details and events. Every method hands back a LiveData of SourceData, so callers
 * observe the returned object for the result instead of getting a value directly.
 */
package app.task.source

import androidx.lifecycle.LiveData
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

interface TaskService {
    /**
     * 任务搜索
     */
    fun searchTasks(taskSearchBtnReq: TaskSearchBtnReq): LiveData<SourceData<List<TaskListDataEntity>>>

    /**
     * 获取任务数量
     */
    fun getTaskCount(): LiveData<SourceData<TaskCountEntity>>

    /**
     * 获取司机行车轨迹
     */
    fun getCarTrack(
        vin: String,
        startDate: String,
        endDate: String,
    ): LiveData<SourceData<List<CarTrackEntity>>>

    /**
     * 任务开始
     */
    fun startTask(taskId: Long): LiveData<SourceData<Any>>

    /**
     * 任务结束
     */
    fun finishTask(taskId: Long): LiveData<SourceData<Any>>

    /**
     * 上报车辆位置
     */
    fun reportLocation(
        latLng: LatLng,
        type: Int,
        taskId: Long,
    ): LiveData<SourceData<Any>>

    /**
     * APP车辆任务分页
     */
    fun getTaskPage(
        pageSize: Int,
        pageNo: Int,
        searchType: Int,
    ): LiveData<SourceData<List<TaskListDataEntity>>>

    /**
     * 任务状态集合
     */
    fun getTaskStatusList(): LiveData<SourceData<List<TaskStatusListEntity>>>

    /**
     * 车辆任务列表
     */
    fun getCarTaskList(
        vin: String,
        parseAddress: Boolean,
    ): LiveData<SourceData<List<TaskCarListEntity>>>

    /**
     * 单个任務详情
     */
    fun getTaskById(taskId: Long): LiveData<SourceData<TaskByTaskIdEntity>>

    /**
     * Looks up a task by the same taskId as getTaskById but yields a TaskDetailsDataEntity, a
     * different entity type from that method's TaskByTaskIdEntity.
     */
    fun getTaskDetails(taskId: Long): LiveData<SourceData<TaskDetailsDataEntity>>

    /**
     * Takes the task id together with a Long type value and yields a list of TaskEventListEntity
     * for that pair.
     */
    fun getTaskEvents(taskId: Long, type: Long): LiveData<SourceData<List<TaskEventListEntity>>>

}
