/*
 * Stores the user as a JSON string under one key in a SpUtils file and keeps the parsed object in
 * memory. getUser loads it from storage lazily. The getters return an empty string or 0 when there
 * is no user. Each setter reads the whole object, changes one field and rewrites it through
 * saveUser, so the cache and storage stay in step.
 */
package com.quamerel.fms.driver.common.data.account

import app.util.SpUtils
import com.google.gson.Gson
import com.quamerel.fms.driver.common.data.UserEntity

class LocalUserInfo:IProxyAccountData{
    private val mGson = Gson()
    private var mUserEntity: UserEntity? = null

    override fun getUser(): UserEntity? {
        // Storage is read only while the cache is empty. A missing or empty string leaves the
        // result null, so later calls read storage again.
        if (mUserEntity == null) {
            val userString: String? = SpUtils.getInstance(SP_FILE_NAME).getString(SP_USER_KEY)
            if (userString != null && userString.isNotEmpty()) {
                mUserEntity = mGson.fromJson(userString, UserEntity::class.java)
            }
        }
        return mUserEntity
    }

    override fun saveUser(entity: UserEntity?) {
        // Writes storage and replaces the cached object, so cache and storage agree after it.
        SpUtils.getInstance(SP_FILE_NAME).putString(SP_USER_KEY, mGson.toJson(entity))
        mUserEntity = entity
    }

    override fun clearUser() {
        // Clears the whole SP_FILE_NAME store, not only the user key. It then drops the cache, so
        // the next getUser reads storage again.
        SpUtils.getInstance(SP_FILE_NAME).clear()
        mUserEntity = null
    }

    override fun loginToken(): String? {
        return if (getUser() == null) {
            ""
        } else getUser()!!.loginToken
    }

    override fun jwtToken(): String? {
        return if (getUser() == null) {
            ""
        } else getUser()!!.jwtToken
    }

    override fun clearJwtToken() {
        val user = getUser()
        user?.jwtToken = ""
        saveUser(user)
    }

    override fun entityId(): Int {
        return if (getUser() == null) {
            // With no user this returns 0, and a user whose entityId is null also gives 0.
            0
        } else getUser()!!.entityId ?: 0
    }

    override fun setJwtToken(token: String) {
        val user = getUser()
        user?.jwtToken = token
        saveUser(user)
    }

    override fun setEntityId(id: Int) {
        val user = getUser()
        user?.entityId = id
        saveUser(user)
    }

    override fun jPushId(): Int {
        return if (getUser() == null) {
            0
        } else getUser()!!.pushId ?: 0
    }

    companion object {
        private const val SP_FILE_NAME = "USER.sp"
        private const val SP_USER_KEY = "SP_USER_KEY"
    }
}
