/*
 * Exposes one process-wide repository that forwards every call unchanged to a single
 * UserDataSource, so all callers share that source's userEvent record. The sendSms override keeps
 * the interface's default of true for isCheckPhone, because Kotlin overrides inherit default
 * values.
 */
package login.repository

import androidx.lifecycle.LiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.common.data.UserBaseInfoEntity
import com.quamerel.fms.driver.common.data.UserEventSaveEntity
import java.io.File
import login.repository.impl.UserDataSource

class UserRepositoryImpl private constructor() : UserRepository {

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls still create only one
         * instance.
         */
        val instance: UserRepositoryImpl by lazy { UserRepositoryImpl() }

        /**
         * The property's JVM getter is already named getInstance, so this function needs another
         * JVM name to avoid a declaration clash; Java calls it as instanceOf on the companion.
         */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    private val dataSource: UserDataSource = UserDataSource()

    override fun verifySms(mobile: String, smsCode: String): LiveData<SourceData<Any>> {
        return dataSource.verifySms(mobile, smsCode)
    }

    override fun saveUserEvent(userEventSaveEntity: UserEventSaveEntity): LiveData<SourceData<Any>> {
        return dataSource.saveUserEvent(userEventSaveEntity)
    }

    override fun generateToken(operation: String, token: String): LiveData<SourceData<String>> {
        return dataSource.generateToken(operation, token)
    }

    override fun sendSms(mobile: String, isCheckPhone: Boolean): LiveData<SourceData<Any>> {
        return dataSource.sendSms(mobile, isCheckPhone)
    }

    override fun uploadFile(file: File, type: String): LiveData<SourceData<String>> {
        return dataSource.uploadFile(file, type)
    }

    override fun getUserInfo(): LiveData<SourceData<UserBaseInfoEntity>> {
        return dataSource.getUserInfo()
    }
}
