package com.quamerel.fms.base.network.response

/**
 * @Description: 页面状态密封类
 */
sealed class State
