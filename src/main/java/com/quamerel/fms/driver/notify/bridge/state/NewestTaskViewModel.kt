/*
 * Turns repository requests for pushed messages and tasks into LiveData for screens to observe.
 * Each load method adds the repository's LiveData as a source of one mediator. Its callback sends
 * data to that mediator, errors to errorMessage or a toast, and loading and completion to
 * loadingLiveData from BaseViewModel or to completed. Where a load takes showLoading, that flag
 * decides whether completion hides the spinner or sets completed.
 */
package com.quamerel.fms.driver.notify.bridge.state

import androidx.lifecycle.MediatorLiveData
import app.messagerecord.repository.MessageRecordRepositoryImpl
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadingDao
import com.quamerel.fms.base.network.response.COMPLETED
import com.quamerel.fms.base.network.response.ERROR
import com.quamerel.fms.base.network.response.LOADING
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.common.bridge.livedata.EventMediatorLiveData
import com.quamerel.fms.driver.notify.data.NewestEntity
import com.quamerel.fms.driver.notify.data.TaskEntity

class NewestTaskViewModel : BaseViewModel() {
    val newestPage = EventMediatorLiveData<List<NewestEntity>>()
    val taskPage = EventMediatorLiveData<List<TaskEntity>>()
    val newestByTask = EventMediatorLiveData<List<NewestEntity>>()
    val detail = MediatorLiveData<Any>()
    val taskDetail = MediatorLiveData<Any>()

    /**
     * Set by the newest-by-task load and both page loads. loadDetail shows a toast instead, and
     * loadTaskDetail has no error branch.
     */
    val errorMessage = MediatorLiveData<String>()
    /**
     * Set to true only at COMPLETED of a call made with showLoading false. Calls made with
     * showLoading true leave it untouched.
     */
    val completed = MediatorLiveData<Boolean>()


    fun loadNewestByTask(taskId: Int, showLoading: Boolean) {
        newestByTask.addSource(MessageRecordRepositoryImpl.getInstance().getNewestByTask(taskId)) { data ->
            when (data.state) {
                // showLoading is passed through, so a call with it false still posts a LoadingDao,
                // with false as its first value.
                LOADING -> loadingLiveData.value = LoadingDao(showLoading, data.msg)
                SUCCESS -> newestByTask.value = data.data
                ERROR -> errorMessage.value = data.msg
                // Example: with showLoading true, LoadingDao(false) is posted to close the
                // spinner. With it false, completed becomes true instead. Exactly one of the two
                // is notified.
                COMPLETED -> if (showLoading) loadingLiveData.value =
                    LoadingDao(false) else if (!showLoading) completed.value = true
                else -> {}
            }
        }
    }

    fun loadDetail(id: Int) {
        this.detail.addSource(MessageRecordRepositoryImpl.getInstance().readMessage(id)) { data ->
            when (data.state) {
                // This always shows the spinner. A failed read shows its message as a toast and
                // leaves the list as it is.
                LOADING -> loadingLiveData.value = LoadingDao(true, data.msg)
                // The result is stored as Any, so observers must cast it.
                SUCCESS -> detail.value = data.data
                ERROR -> ToastUtils.show(data.msg)
                COMPLETED -> loadingLiveData.value = LoadingDao(false)
                else -> {}
            }
        }
    }

    fun loadTaskDetail(taskId: Int) {
        // Fed by updateTaskStatus, so the detail comes from the status-update request. An ERROR
        // state falls to the else branch and does nothing.
        this.taskDetail.addSource(MessageRecordRepositoryImpl.getInstance().updateTaskStatus(taskId)) { data ->
            when (data.state) {
                LOADING -> loadingLiveData.value = LoadingDao(true, data.msg)
                SUCCESS -> taskDetail.value = data.data
                COMPLETED -> loadingLiveData.value = LoadingDao(false)
                else -> {}
            }
        }
    }

    fun loadTaskPage(
        startTime: String,
        endTime: String,
        pageNo: Int,
        pageSize: Int,
        showLoading: Boolean
    ) {
        // The time strings go to the repository unchanged. With no LOADING branch, this call never
        // posts a LoadingDao that shows the spinner.
        this.taskPage.addSource(
            MessageRecordRepositoryImpl.getInstance().getTaskList(
                startTime, endTime, pageNo, pageSize
            )
        ) { data ->
            when (data.state) {
                SUCCESS -> taskPage.value = data.data
                ERROR -> errorMessage.value = data.msg
                COMPLETED -> if (showLoading) loadingLiveData.value =
                    LoadingDao(false) else if (!showLoading) completed.value = true
                else -> {}
            }
        }
    }


    fun loadNewestPage(
        pageNo: Int, pageSize: Int,
        showLoading: Boolean
    ) {
        // Works like loadTaskPage, with paging only and no time range.
        this.newestPage.addSource(
            MessageRecordRepositoryImpl.getInstance()
                .getNewestPage(pageNo, pageSize)
        ) { data ->
            when (data.state) {
                SUCCESS -> newestPage.value = data.data
                ERROR -> errorMessage.value = data.msg
                COMPLETED -> if (showLoading) loadingLiveData.value =
                    LoadingDao(false) else if (!showLoading) completed.value = true
                else -> {}
            }

        }
    }
}
