/*
 * Compile-time app settings: the debug flag, third-party service keys and the main layout's
 * binding variable id.
 */
package app.config

object AppConfig {

    /**
     * 调试模式
     */
    const val DEBUG = false

    /**
     * 第三方服务信息
     */
    const val APP_KEY = "YOUR_APP_KEY"
    const val APP_SECRET = "YOUR_APP_SECRET"
    const val WX_APP_ID = "YOUR_WX_APP_ID"

    const val THIRD_PARTY_APP_ID = "YOUR_APP_ID"

    /**
     * 主页布局中 MainViewModel 的绑定变量
     */
    const val viewModelId = com.quamerel.fms.driver.BR.vm

}
