package app.user.repository

import androidx.lifecycle.LiveData
import com.quamerel.fms.base.network.response.SourceData
import com.quamerel.fms.driver.user.data.LoginEntity

/**
 * 用户仓库接口（抽象层）
 * 定义用户相关数据操作的标准
 */
interface UserRepository {
    /**
     * 登录
     * @param mobile 手机号
     * @param smsCode 短信验证码
     * @return 登录结果LiveData
     */
    fun login(mobile: String, smsCode: String): LiveData<SourceData<LoginEntity>>
}
