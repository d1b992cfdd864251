package com.quamerel.fms.base.network.response

/**
 * @Description: 正在加载
 */
object LOADING : State()
