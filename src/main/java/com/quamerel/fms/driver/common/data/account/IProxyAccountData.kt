package com.quamerel.fms.driver.common.data.account

import com.quamerel.fms.driver.common.data.UserEntity

/**
 * Account storage contract. In LocalUserInfo, getters return an empty string or 0 when no user is
 * saved, and setters then have nothing to update.
 */
interface IProxyAccountData {

    /**
     * 获取用户对象
     */
    fun getUser(): UserEntity?

    /**
     * 保存用户对象
     */
    fun saveUser(entity: UserEntity?)

    /**
     * 清除用户对象
     */
    fun clearUser()

    /**
     * 获取token
     */
    fun loginToken(): String?


    /**
     * 获取jwt token
     */
    fun jwtToken(): String?


    /**
     * 清除jwt token
     */
    fun clearJwtToken()

    /**
     * 获取用户 id
     */
    fun entityId(): Int


    /**
     * 设置jwt token
     */
    fun setJwtToken(token: String)

    /**
     * 保存用户 id
     *
     * @param id 用户id
     */
    fun setEntityId(id: Int)

    /**
     * 获取jPush id
     */
    fun jPushId(): Int
}
