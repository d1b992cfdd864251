/*
 * Handles each ProfilerRepository call by building a request object and pairing it with a callback
 * that writes into a fresh MutableLiveData. Both are then queued on the shared RequestManager. The
 * LiveData is returned at once, and its value is set only when the callback runs. Observers
 * therefore see nothing until a response, or an onStart state, arrives.
 */
package profiler.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.retrofit.RequestManager
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.profiler.data.CityEntity
import com.quamerel.fms.driver.profiler.data.CommonTypeEntity
import com.quamerel.fms.driver.profiler.data.GradeEntity
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody
import app.profiler.request.DrivingTypeRequest
import app.profiler.request.GradeRequest
import app.profiler.request.ProfilerRequest
import app.profiler.request.ProvinceCityRequest
import app.profiler.request.QcTypeRequest
import app.profiler.request.TokenRequest
import app.profiler.request.UserDetailRequest
import profiler.repository.ProfilerRepository

/**
 * Holds no state. Every method creates its own LiveData, so repeated calls send independent
 * requests and never share or cache results.
 */
internal class ProfilerRepositoryImpl : ProfilerRepository {

    override fun getCities(): LiveData<SourceData<List<CityEntity>>> {
        val cities = MutableLiveData<SourceData<List<CityEntity>>>()
        val request = ProvinceCityRequest()
        val callback = CityListCallback(cities)
        // The callback keeps a reference to cities. That reference is how the response reaches the
        // LiveData returned below.
        RequestManager.getInstance().enqueue(request, callback)
        return cities
    }

    override fun getGrade(entityId: Int): LiveData<SourceData<GradeEntity>> {
        val ld = MutableLiveData<SourceData<GradeEntity>>()
        // entityId is passed through as is. GradeCallback accepts a null grade as a success.
        val request = GradeRequest(entityId)
        val callback = GradeCallback(ld)
        RequestManager.getInstance().enqueue(request, callback)
        return ld
    }

    override fun getDrivingVehicleTypes(): LiveData<SourceData<List<CommonTypeEntity>>> {
        val types = MutableLiveData<SourceData<List<CommonTypeEntity>>>()
        // This method pairs QcTypeRequest with DrivingTypeCallback, while getVehicleTypeList pairs
        // DrivingTypeRequest with CommonTypeListCallback. Both callbacks reject empty lists.
        val request = QcTypeRequest()
        val callback = DrivingTypeCallback(types)
        RequestManager.getInstance().enqueue(request, callback)
        return types
    }

    override fun submitProfile(body: ProfilerBody): LiveData<SourceData<Int>> {
        val status = MutableLiveData<SourceData<Int>>()
        val request = ProfilerRequest(body)
        // The submit result is an Int that the callback publishes without any check.
        val callback = ProfilerSubmitCallback(status)
        RequestManager.getInstance().enqueue(request, callback)
        return status
    }

    override fun fetchToken(token: String): LiveData<SourceData<String>> {
        val data = MutableLiveData<SourceData<String>>()
        val request = TokenRequest(token)
        // TokenCallback reports a failure as a success with an empty string and the error message.
        // Observers must test for an empty token, because no error state is set.
        RequestManager.getInstance().enqueue(request, TokenCallback(data))
        return data
    }

    override fun getVehicleTypeList(): LiveData<SourceData<List<CommonTypeEntity>>> {
        val vehicleTypeList = MutableLiveData<SourceData<List<CommonTypeEntity>>>()
        //准驾车型
        val vehicleType = DrivingTypeRequest()
        RequestManager.getInstance().enqueue(vehicleType, CommonTypeListCallback(vehicleTypeList))
        return vehicleTypeList
    }

    override fun getUserDetail(entityId: Int): LiveData<SourceData<UserDetailEntity>> {
        val userDetail = MutableLiveData<SourceData<UserDetailEntity>>()
        val request = UserDetailRequest(entityId)
        // UserDetailCallback also sets loading and completed states, so this LiveData can emit
        // several values per request, unlike the others here.
        RequestManager.getInstance().enqueue(request, UserDetailCallback(userDetail))
        return userDetail
    }
}
