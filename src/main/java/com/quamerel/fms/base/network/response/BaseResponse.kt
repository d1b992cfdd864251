package com.quamerel.fms.base.network.response

/**
 * @Description: 数据返回实体类
 */
data class BaseResponse<T>(
    val code: Int?,
    val msg: String?,
    var data: T?,
    val content: String?,
    val info: String?
)
