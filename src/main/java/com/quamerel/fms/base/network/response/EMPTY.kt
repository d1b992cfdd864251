package com.quamerel.fms.base.network.response

/**
 * @Description: 空数据
 */
object EMPTY : State()
