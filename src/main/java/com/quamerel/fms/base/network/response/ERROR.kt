package com.quamerel.fms.base.network.response

/**
 * @Description: 错误
 */
object ERROR : State()
