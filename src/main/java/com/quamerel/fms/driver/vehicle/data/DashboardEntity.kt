/*
 * Pairs a URL string with a ParamBean; neither has a default, so both must be passed.
 */
package com.quamerel.fms.driver.vehicle.data

data class DashboardEntity(
    var url: String,
    var param: ParamBean
)
