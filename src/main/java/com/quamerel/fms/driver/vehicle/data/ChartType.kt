package com.quamerel.fms.driver.vehicle.data

/**
 * The three series of the driving statistics chart, in the order of the chart tabs.
 */
enum class ChartType(val type: Int) {
    TravelMileage(0),
    TravelFrequently(1),
    TravelOil(2)
}
