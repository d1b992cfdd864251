/*
 * Holds one mutable integer id, which is zero unless set, and gets data-class equality and copy.
 */
package com.quamerel.fms.driver.vehicle.data

data class CarInfoEntity(
    var id: Int = 0
)
