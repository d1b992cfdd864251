/*
 * Loads the profile page for the signed-in driver as a chain. loadUserBaseInfo fetches the base
 * user info, and on success it stores the entity id in AccountManager, publishes userBaseInfo, and
 * then starts the detail and grade requests for that id. Each request feeds a MediatorLiveData
 * field through addSource. Each successful base-info reply starts the detail and grade requests
 * again.
 */
package com.quamerel.fms.driver.profiler.bridge.state

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import com.quamerel.fms.base.bridge.BaseViewModel
import com.quamerel.fms.base.network.response.SUCCESS
import com.quamerel.fms.driver.common.data.UserBaseInfoEntity
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.profiler.data.GradeEntity
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import login.repository.UserRepositoryImpl
import profiler.repository.ProfilerRepositoryProxy

class MyViewModel : BaseViewModel() {

    /**
     * 加载分级
     */
    private fun loadGrade(entityId: Int) {
        grade.addSource(
            ProfilerRepositoryProxy.getInstance().getGrade(entityId)
        ) {
            // Every emission is copied whatever its state, so grade can be set to null data while
            // a request is pending or after it fails.
            grade.value = it.data
        }
    }

    /**
     * 加载简历
     */
    private fun loadUserDetail(entityId: Int) {
        userDetail.addSource(
            ProfilerRepositoryProxy.getInstance().getUserDetail(entityId)
        ) {
            // Null data is skipped, so userDetail keeps its last value instead of being cleared.
            if (it.data != null) {
                userDetail.value = it.data
            }
        }
    }

    /**
     * 分级
     */
    val grade = MediatorLiveData<GradeEntity>()

    /**
     * 驾驶员详情
     */
    val userDetail = MediatorLiveData<UserDetailEntity>()

    /**
     * 驾驶员基础信息
     */
    val userBaseInfo = MediatorLiveData<UserBaseInfoEntity>()

    /**
     * 用户姓名
     */
    val userName = ObservableField<String>()

    /**
     * id
     */
    val idNumber = ObservableField<String>()

    /**
     * 地区
     */
    val address = ObservableField<String>()

    /**
     * 所属机构
     */
    val department = ObservableField<String>()

    /**
     * 分级id
     */
    val gradeId = ObservableInt()

    /**
     * 驾驶员来源
     */
    val entityType = ObservableInt()

    fun loadUserBaseInfo() {
        userBaseInfo.addSource(
            UserRepositoryImpl.instance.getUserInfo()
        ) {
            if (it.state == SUCCESS) {
                // A missing entity id becomes 0. AccountManager is updated only for a non-zero id
                // that differs from the stored one. For example, stored 5 and returned 7 stores 7,
                // while returned 0 keeps 5.
                val entityId = it.data?.entityId ?: 0
                if (entityId != 0 && AccountManager.getInstance().entityId() != entityId) {
                    AccountManager.getInstance().setEntityId(entityId)
                }
                userBaseInfo.value = it.data
                // Detail and grade use the returned id, not the stored one, and are requested even
                // when it is 0.
                loadUserDetail(entityId)
                loadGrade(entityId)
            }
        }
    }

}
