/*
 * Exposes one process-wide MainRepository that forwards every load to a lazily built
 * MainLiveRepository, giving callers one shared entry point.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.data.repository.impl.MainLiveRepository
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.main.data.AppVersionEntity

class MainRepositoryImpl private constructor(): MainRepository{

    companion object {

        /**
         * 唯一实例：惰性创建
         */
        @JvmStatic
        val instance: MainRepositoryImpl by lazy {
            MainRepositoryImpl()
        }

        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    private val liveRepository: MainLiveRepository by lazy {
        MainLiveRepository()
    }

    override fun loadTaskCount(): LiveData<SourceData<Int>> {
        return liveRepository.loadTaskCount()
    }

    override fun loadAppVersion(): LiveData<SourceData<AppVersionEntity>> {
        return liveRepository.loadAppVersion()
    }

    override fun loadMessageCount(): LiveData<SourceData<Int>> {
        return liveRepository.loadMessageCount()
    }
}
