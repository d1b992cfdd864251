/*
 * Holds the main screen's badge counts and notification prompt flag as LiveData for MainActivity
 * to observe. The counts are fed by adding repository LiveData as sources of the MediatorLiveData
 * fields. A missing response or missing data becomes zero. The prompt flag is computed on demand
 * from the system notification setting.
 */
package com.quamerel.fms.driver.main.bridge

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.quamerel.fms.base.bridge.BaseViewModel
import com.jeremyliao.liveeventbus.utils.AppUtils
import app.data.repository.MainRepositoryImpl
import app.core.module.driver.common.notify.NotificationUtil
import app.util2.OnceChecker

class MainViewModel : BaseViewModel() {

    /**
     * 任务数量
     */
    val taskCount: MediatorLiveData<Int> = MediatorLiveData()

    /**
     * 通知数量
     */
    val messageCount: MediatorLiveData<Int> = MediatorLiveData()

    /**
     * 通知提示
     */
    val notifyPrompt: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 检查通知状态
     */
    fun checkNotifyStatus() {
        val application = AppUtils.getApp()
        // When notifications are already enabled, the prompt is always suppressed; otherwise
        // OnceChecker's answer for the key notify decides whether it shows.
        if (NotificationUtil.isNotificationEnabled(application)) {
            notifyPrompt.value = false
        } else {
            notifyPrompt.value = OnceChecker.getInstance().shouldRunOnce("notify")
        }
    }

    fun observeTaskCount() {
        taskCount.addSource(MainRepositoryImpl.getInstance().loadTaskCount()) {
            taskCount.value = it?.data ?: 0
        }
    }

    fun observeMessageCount() {
        messageCount.addSource(MainRepositoryImpl.getInstance().loadMessageCount()) {
            messageCount.value = it?.data ?: 0
        }
    }

    fun openNotifySettings(context: Context) {
        NotificationUtil.openNotificationSettings(context)
    }
}
