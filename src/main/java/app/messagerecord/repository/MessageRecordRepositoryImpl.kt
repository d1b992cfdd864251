/*
 * Exposes one shared repository that forwards every call unchanged to the single
 * RemoteMessageRecordDataSource it owns, so each call returns that source's new LiveData and
 * starts a new request.
 */
package app.messagerecord.repository

import androidx.lifecycle.LiveData
import app.messagerecord.repository.remote.RemoteMessageRecordDataSource
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.notify.data.NewestEntity
import com.quamerel.fms.driver.notify.data.TaskEntity

class MessageRecordRepositoryImpl private constructor() : MessageRecordRepository {

    companion object {
        /**
         * lazy defaults to synchronized initialization, so concurrent first accesses still create
         * only one instance, and the private constructor stops other code from making more.
         */
        @JvmStatic
        val instance: MessageRecordRepositoryImpl by lazy { MessageRecordRepositoryImpl() }

        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    private val remoteDataSource = RemoteMessageRecordDataSource()

    override fun getNewestPage(pageNo: Int, pageSize: Int): LiveData<SourceData<List<NewestEntity>>> {
        return remoteDataSource.getNewestPage(pageNo, pageSize)
    }

    override fun getUnreadList(): LiveData<SourceData<Any>> {
        return remoteDataSource.getUnreadList()
    }

    override fun readMessage(id: Int): LiveData<SourceData<Any>> {
        return remoteDataSource.readMessage(id)
    }

    override fun updateTaskStatus(taskId: Int): LiveData<SourceData<Any>> {
        return remoteDataSource.updateTaskStatus(taskId)
    }

    override fun getNewestByTask(taskId: Int): LiveData<SourceData<List<NewestEntity>>> {
        return remoteDataSource.getNewestByTask(taskId)
    }

    override fun getTaskList(
        startTime: String,
        endTime: String,
        pageNo: Int,
        pageSize: Int
    ): LiveData<SourceData<List<TaskEntity>>> {
        return remoteDataSource.getTaskList(startTime, endTime, pageNo, pageSize)
    }
}
