/*
 * Holds a read-only code plus a mutable count string and repeat count.
 */
package com.quamerel.fms.driver.vehicle.data

data class VehicleListAssignByVinEntity(val code: String? = null,
                                         var count: String? = null,
                                         var repeatTimes: Int? = null)
