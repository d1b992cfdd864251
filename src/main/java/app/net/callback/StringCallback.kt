package app.net.callback

import com.quamerel.fms.base.network.response.BaseStringResponse

/**
 * 返回String类型的回调
 */
abstract class StringCallback : BaseCallback<BaseStringResponse>()
