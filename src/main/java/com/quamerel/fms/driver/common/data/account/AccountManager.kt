/*
 * Gives the app one shared entry point for account data. The shared instance forwards every
 * IProxyAccountData call unchanged to a LocalUserInfo it creates itself. Callers reach it through
 * getInstance, so they share one LocalUserInfo and therefore one cached user object.
 */
package com.quamerel.fms.driver.common.data.account

import com.quamerel.fms.driver.common.data.UserEntity

class AccountManager : IProxyAccountData {
    /**
     * 用户信息获取实现，其中真正实现是 mAccountImpl，当前类只是暴露给外部进行访问。
     */
    private val mAccountImpl: IProxyAccountData = LocalUserInfo()

    /**
     * 获取用户对象
     */
    override fun getUser(): UserEntity? {
        return mAccountImpl.getUser()
    }

    /**
     * 保存用户对象
     */
    override fun saveUser(entity: UserEntity?) {
        mAccountImpl.saveUser(entity)
    }

    /**
     * 清除用户对象
     */
    override fun clearUser() {
        mAccountImpl.clearUser()
    }

    /**
     * 获取token
     */
    override fun loginToken(): String? {
        return mAccountImpl.loginToken()
    }

    override fun jwtToken(): String? {
        return mAccountImpl.jwtToken()
    }

    override fun clearJwtToken() {
        mAccountImpl.clearJwtToken()
    }

    override fun setJwtToken(token: String) {
        mAccountImpl.setJwtToken(token)
    }

    /**
     * 获取用户 id
     */
    override fun entityId(): Int {
        return mAccountImpl.entityId()
    }

    /**
     * 保存用户 id
     *
     * @param id 用户id
     */
    override fun setEntityId(id: Int) {
        mAccountImpl.setEntityId(id)
    }

    /**
     * 获取jPush id
     */
    override fun jPushId(): Int {
        return mAccountImpl.jPushId()
    }

    companion object {
        /**
         * Volatile makes the instance written by one thread visible to other threads that read the
         * field outside the lock.
         */
        @Volatile
        private var mInstance: AccountManager? = null
        /**
         * Uses double-checked locking. The first check, made without the lock, skips locking once
         * the instance exists. The second check, inside the lock, stops two threads that both saw
         * null from each creating an instance.
         */
        fun getInstance(): AccountManager {
            if (mInstance == null) {
                synchronized(AccountManager::class.java) {
                    if (mInstance == null) {
                        mInstance = AccountManager()
                    }
                }
            }
            return mInstance!!
        }
    }
}
