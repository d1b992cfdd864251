/*
 * Declares the message-record operations, each returning a LiveData of SourceData, so callers
 * observe a request's state instead of receiving a value directly; both the singleton repository
 * and the remote data source implement it.
 */
package app.messagerecord.repository

import androidx.lifecycle.LiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.notify.data.NewestEntity
import com.quamerel.fms.driver.notify.data.TaskEntity

/**
 * 描述:负责消息记录管理
 */
interface MessageRecordRepository {

    fun getNewestPage(pageNo: Int, pageSize: Int): LiveData<SourceData<List<NewestEntity>>>

    fun getUnreadList(): LiveData<SourceData<Any>>

    fun readMessage(id: Int): LiveData<SourceData<Any>>

    fun updateTaskStatus(taskId: Int): LiveData<SourceData<Any>>

    fun getNewestByTask(taskId: Int): LiveData<SourceData<List<NewestEntity>>>


    fun getTaskList(
        startTime: String,
        endTime:String,
        pageNo: Int,
        pageSize: Int
    ): LiveData<SourceData<List<TaskEntity>>>
}
