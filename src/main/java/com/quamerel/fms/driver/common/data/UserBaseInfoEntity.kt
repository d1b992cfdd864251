/*
 * Holds one user's nullable details (type, name, phone, entity and fleet ids, fleet name) as
 * mutable fields. It is the data type of the user-details request.
 */
package com.quamerel.fms.driver.common.data

/**
 * 用户详情
 */
class UserBaseInfoEntity(
    type: Int?,
    name: String?,
    phone: String?,
    entityId: Int?,
    fleetId: Int?,
    fleetName: String?,
    id: Int?
) {
    /**
     * 用户类型
     */
    var type: Int? = null

    /**
     * 姓名
     */
    var name: String? = null

    /**
     * 手机号
     */
    var phone: String? = null

    /**
     * 实体id
     */
    var entityId: Int? = null

    /**
     * 所属车队
     */
    var fleetId: Int? = null

    /**
     * 所属车队名称
     */
    var fleetName: String? = null

    var id: Int? = null

    /**
     * Copies each constructor argument into its field. The field initializers run first, so each
     * field starts as null.
     */
    init {
        this.type = type
        this.name = name
        this.phone = phone
        this.entityId = entityId
        this.fleetId = fleetId
        this.fleetName = fleetName
        this.id = id
    }
}
