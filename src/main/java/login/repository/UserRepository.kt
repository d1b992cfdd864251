/*
 * Declares the login account calls as asynchronous operations that each return a LiveData of
 * SourceData at once, so callers observe loading, result and completion instead of receiving a
 * value directly.
 */
package login.repository

import androidx.lifecycle.LiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.common.data.UserBaseInfoEntity
import com.quamerel.fms.driver.common.data.UserEventSaveEntity
import java.io.File

interface UserRepository {

    //验证手机短信验证码
    fun verifySms(mobile: String, smsCode: String): LiveData<SourceData<Any>>

    /**
     * Records one user operation event; UserDataSource also calls this itself after each token
     * attempt.
     */
    fun saveUserEvent(userEventSaveEntity: UserEventSaveEntity): LiveData<SourceData<Any>>
    //用登录令牌换取JWT（登录与自动登录）
    fun generateToken(operation: String, token: String): LiveData<SourceData<String>>

    //发送短信验证码
    fun sendSms(mobile: String, isCheckPhone: Boolean = true): LiveData<SourceData<Any>>

    //上传文件
    fun uploadFile(file: File, type: String): LiveData<SourceData<String>>

    fun getUserInfo(): LiveData<SourceData<UserBaseInfoEntity>>
}
