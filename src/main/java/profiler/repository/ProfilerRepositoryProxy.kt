/*
 * Exposes one process-wide ProfilerRepository that forwards every call unchanged to a single
 * ProfilerRepositoryImpl it owns. Callers must go through getInstance because the constructor is
 * private. The proxy adds no caching, so each call still starts a new request and returns a new
 * LiveData.
 */
package profiler.repository

import androidx.lifecycle.LiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.profiler.data.CityEntity
import com.quamerel.fms.driver.profiler.data.CommonTypeEntity
import com.quamerel.fms.driver.profiler.data.GradeEntity
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody
import kotlin.jvm.JvmStatic
import profiler.repository.impl.ProfilerRepositoryImpl

/**
 * 功能：
 *    驾驶员资料仓库
 */
class ProfilerRepositoryProxy private constructor() : ProfilerRepository {

    /**
     * Created once together with the proxy, so all callers share this one implementation instance.
     */
    private val repository: ProfilerRepositoryImpl = ProfilerRepositoryImpl()

    override fun getCities(): LiveData<SourceData<List<CityEntity>>> {
        return repository.getCities()
    }

    override fun getGrade(entityId: Int): LiveData<SourceData<GradeEntity>> {
        return repository.getGrade(entityId)
    }

    override fun getDrivingVehicleTypes(): LiveData<SourceData<List<CommonTypeEntity>>> {
        return repository.getDrivingVehicleTypes()
    }

    override fun submitProfile(body: ProfilerBody): LiveData<SourceData<Int>> {
        return repository.submitProfile(body)
    }

    override fun fetchToken(token: String): LiveData<SourceData<String>> {
        return repository.fetchToken(token)
    }

    override fun getVehicleTypeList(): LiveData<SourceData<List<CommonTypeEntity>>> {
        return repository.getVehicleTypeList()
    }

    override fun getUserDetail(entityId: Int): LiveData<SourceData<UserDetailEntity>> {
        return repository.getUserDetail(entityId)
    }

    companion object {

        @JvmStatic
        fun getInstance(): ProfilerRepositoryProxy {
            // Reading value builds the proxy on the first call and returns that same object on
            // every later call.
            return instanceLazy.value
        }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls from several threads
         * still produce only one instance.
         */
        private val instanceLazy: Lazy<ProfilerRepositoryProxy> = lazy {
            ProfilerRepositoryProxy()
        }
    }
}
