/*
 * Drives the driver profile form. Each load, submit or upload method subscribes one of the public
 * MediatorLiveData fields to a repository LiveData and copies the payload across only when the
 * state is SUCCESS. Pending or failed responses therefore leave the fields unchanged.
 * loadUserDetail also switches the loading indicator on LOADING and off on COMPLETED. Template
 * rows come straight from ProfilerDataBuilder, and the entity id for the detail request is read
 * from AccountManager at call time.
 */
package com.quamerel.fms.driver.profiler.bridge.state

import androidx.lifecycle.MediatorLiveData
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.data.LoadingDao
import com.quamerel.fms.base.network.response.COMPLETED
import com.quamerel.fms.base.network.response.LOADING
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.driver.common.bridge.livedata.EventMediatorLiveData
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.profiler.data.CityEntity
import com.quamerel.fms.driver.profiler.data.CommonTypeEntity
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerDataBuilder
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody
import login.repository.UserRepositoryImpl
import profiler.repository.ProfilerRepositoryProxy
import java.io.File

class ProfilerViewModel : BaseViewModel() {

    /**
     * 获取 session-key
     */
    fun loadSessionKey() {
        // A missing login token becomes an empty string and is still sent to fetchToken. The
        // result feeds sessionKey, which the upload step uses.
        val phoneNumber = AccountManager.getInstance().loginToken() ?: ""
        sessionKey.addSource(
            ProfilerRepositoryProxy.getInstance().fetchToken(phoneNumber)
        ) {
            if (it.state == SUCCESS) {
                sessionKey.value = it.data
            }
        }
    }

    /**
     * The body goes to submitProfile unchanged, and on SUCCESS submitResult receives the integer
     * payload, which may be null.
     */
    fun submitDriverInfo(driverInfo: ProfilerBody) {
        submitResult.addSource(
            ProfilerRepositoryProxy.getInstance().submitProfile(driverInfo)
        ) {
            if (it.state == SUCCESS) {
                submitResult.value = it.data
            }
        }
    }

    fun loadCities() {
        cities.addSource(ProfilerRepositoryProxy.getInstance().getCities()) {
            if (it.state == SUCCESS) {
                cities.value = it.data
            }
        }
    }

    fun loadCommonTypes() {
        // commonTypes is filled from getVehicleTypeList, while vehicleTypes below is filled from
        // getDrivingVehicleTypes. Both hold CommonTypeEntity lists.
        commonTypes.addSource(ProfilerRepositoryProxy.getInstance().getVehicleTypeList()) {
            if (it.state == SUCCESS) {
                commonTypes.value = it.data
            }
        }
    }

    fun loadVehicleTypes() {
        vehicleTypes.addSource(ProfilerRepositoryProxy.getInstance().getDrivingVehicleTypes()) {
            if (it.state == SUCCESS) {
                vehicleTypes.value = it.data
            }
        }
    }

    /**
     * 加载司机档案
     */
    fun loadUserDetail() {
        // The id is whatever AccountManager holds when this runs. MyViewModel.loadUserBaseInfo
        // writes it there, so a detail request made before that write uses the earlier stored id.
        val entityId = AccountManager.getInstance().entityId()
        userDetail.addSource(ProfilerRepositoryProxy.getInstance().getUserDetail(entityId)) { data ->
            when (data.state) {
                // The indicator is cleared only on COMPLETED, so SUCCESS alone does not hide it.
                LOADING -> loadingLiveData.value = LoadingDao(true)
                SUCCESS -> userDetail.value = data.data
                COMPLETED -> loadingLiveData.value = LoadingDao(false)
                else -> {}
            }
        }
    }

    /**
     * 模板数据
     */
    fun getProfilerData(): List<ProfilerData> = ProfilerDataBuilder.instance.getList()

    /**
     * 上传图片 url
     */
    fun uploadFile(file: File, type: String) {
        // type is passed to uploadFile unchanged, and the URL returned on SUCCESS lands in
        // uploadUrl.
        uploadUrl.addSource(UserRepositoryImpl.instance.uploadFile(file, type)) {
            if (it.state == SUCCESS) {
                uploadUrl.value = it.data
            }
        }
    }

    /**
     * 上传图片的session-key
     */
    val sessionKey = MediatorLiveData<String?>()

    /**
     * 简历用户详情
     */
    val userDetail = EventMediatorLiveData<UserDetailEntity>()

    /**
     * 城市
     */
    val cities = MediatorLiveData<List<CityEntity>>()

    /**
     * 准驾车型
     */
    val commonTypes = MediatorLiveData<List<CommonTypeEntity>>()

    /**
     * 驾驶车型
     */
    val vehicleTypes = MediatorLiveData<List<CommonTypeEntity>>()

    /**
     * 创建结果
     */
    val submitResult = MediatorLiveData<Int?>()

    /**
     * 上传图片的url
     */
    val uploadUrl = MediatorLiveData<String>()

}
