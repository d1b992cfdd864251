/*
 * Declares the data operations behind the driver profile screens: submitting a profile, exchanging
 * a token, and loading vehicle types, user detail, cities and grade. Every method returns LiveData
 * wrapping SourceData, so callers observe a result that is filled in later rather than receiving
 * it directly.
 */
package profiler.repository

import androidx.lifecycle.LiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.profiler.data.CityEntity
import com.quamerel.fms.driver.profiler.data.CommonTypeEntity
import com.quamerel.fms.driver.profiler.data.GradeEntity
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody

interface ProfilerRepository {

    fun submitProfile(body: ProfilerBody): LiveData<SourceData<Int>>

    fun fetchToken(token: String): LiveData<SourceData<String>>

    fun getVehicleTypeList(): LiveData<SourceData<List<CommonTypeEntity>>>

    fun getUserDetail(entityId: Int): LiveData<SourceData<UserDetailEntity>>

    fun getDrivingVehicleTypes(): LiveData<SourceData<List<CommonTypeEntity>>>

    fun getCities(): LiveData<SourceData<List<CityEntity>>>

    fun getGrade(entityId: Int): LiveData<SourceData<GradeEntity>>

}
