package app.user.repository

import androidx.lifecycle.LiveData
import app.user.repository.remote.UserRemoteDataSource
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.user.data.LoginEntity

/**
 * 用户仓库实现类 - 单例模式
 *
 * 把登录请求委托给远程数据源
 */
class UserRepositoryImpl private constructor() : UserRepository {

    // 远程数据源实例（处理网络请求的具体实现）
    private val remoteSource = UserRemoteDataSource()

    /**
     * 执行登录操作
     *
     * @param mobile 手机号
     * @param smsCode 验证码
     * @return 返回 LiveData
     */
    override fun login(mobile: String, smsCode: String): LiveData<SourceData<LoginEntity>> {
        // 委托给远程数据源执行实际的网络请求
        return remoteSource.login(mobile, smsCode)
    }

    // 单例模式实现 - 使用懒加载
    companion object {
        // 懒加载实例，线程安全的单例创建
        @JvmStatic
        val instance: UserRepositoryImpl by lazy { UserRepositoryImpl() }
    }
}
