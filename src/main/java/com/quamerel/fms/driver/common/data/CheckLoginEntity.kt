/*
 * isSuccess is exposed through a function returning the raw int, not as a property.
 */
package com.quamerel.fms.driver.common.data

/**
 * 手机号检测结果
 */
class CheckLoginEntity {

    /** 1：手机号可以登录 */
    private val isSuccess: Int = 0

    /** 不能登录时的原因 */
    val msg: String? = null

    fun isSuccess(): Int = isSuccess
}
