/*
 * Holds a truck's nickname, which may be null.
 */
package com.quamerel.fms.driver.notify.data

data class TruckVo(
    var nickName: String?//可空
)
