/*
 * Holds a signed-in user's login and JWT tokens, entity id and push id. LocalUserInfo stores it as
 * JSON and reads it back.
 */
package com.quamerel.fms.driver.common.data

class UserEntity(
    loginToken: String?,
    jwtToken: String?,
    entityId: Int?,
    pushId: Int?
) {

    /**
     * 登录成功token
     */
    var loginToken: String? = null

    /**
     * jwt token
     */
    var jwtToken: String? = null

    /**
     * 用户 id
     */
    var entityId: Int? = null

    /**
     * JPush设备标识
     */
    var pushId: Int? = null

    init {
        this.loginToken = loginToken
        this.jwtToken = jwtToken
        this.entityId = entityId
        this.pushId = pushId
    }

}
