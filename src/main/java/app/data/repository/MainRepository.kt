/*
 * Declares the three loads the main screen needs (task count, latest app version, message count),
 * each handed back as LiveData wrapping a SourceData result.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.main.data.AppVersionEntity

interface MainRepository {

    /**
     * 获取任务数量
     */
    fun loadTaskCount(): LiveData<SourceData<Int>>

    /**
     * 获取app最新版本
     */
    fun loadAppVersion(): LiveData<SourceData<AppVersionEntity>>


    /**
     * 获取消息数量
     */
    fun loadMessageCount(): LiveData<SourceData<Int>>
}
