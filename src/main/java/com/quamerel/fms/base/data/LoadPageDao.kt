package com.quamerel.fms.base.data

import com.quamerel.fms.base.network.response.State

/**
 * @Description: 设置页面状态加载
 */
data class LoadPageDao(
    var state: State,
    val msg: String? = null,
    var imgId: Int? = null
)
