package app.user.repository.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.retrofit.RequestManager
import app.net.callback.BaseCallback
import app.user.repository.UserRepository
import app.user.request.LoginRequest
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.user.data.LoginEntity

/**
 * 用户远程数据源
 * 负责通过网络请求执行用户相关操作并通过LiveData返回结果
 */
class UserRemoteDataSource : UserRepository {

    /**
     * 执行登录请求
     * @param mobile 手机号
     * @param smsCode 短信验证码
     * @return 返回包含登录状态和结果的LiveData
     */
    override fun login(mobile: String, smsCode: String): LiveData<SourceData<LoginEntity>> {
        // 创建LiveData用于传递登录结果
        val loginData = MutableLiveData<SourceData<LoginEntity>>()

        // 发起登录网络请求
        RequestManager.getInstance().enqueue(
            LoginRequest(mobile, smsCode),
            object : BaseCallback<LoginEntity>() {
                // 请求成功回调
                override fun onSuccess(entity: LoginEntity?, msg: String?) {
                    // 传递成功结果
                    loginData.value = SourceData.success(entity, msg)
                }

                // 请求开始回调
                override fun onStart() {
                    // 设置加载状态
                    loginData.value = SourceData.loading()
                }

                // 请求完成回调
                override fun onFinish() {
                    // 设置完成状态
                    loginData.value = SourceData.completed()
                }
            })

        // 返回登录结果LiveData
        return loginData
    }
}
