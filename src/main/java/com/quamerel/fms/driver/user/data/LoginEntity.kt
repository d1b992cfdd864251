/*
 * Holds a login result (entity id, token, phone) as a LiveEvent.
 */
package com.quamerel.fms.driver.user.data

import com.jeremyliao.liveeventbus.core.LiveEvent

class LoginEntity : LiveEvent {

    var entityId = 0

    var token = ""

    var phone = ""

}
