package com.quamerel.fms.base.network.response

/**
 * @Description: 完成
 */
object COMPLETED : State()
