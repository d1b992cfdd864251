package com.quamerel.fms.base.network.response

/**
 * @Description: 成功
 */
object SUCCESS : State()
