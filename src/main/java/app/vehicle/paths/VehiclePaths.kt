/*
 * Holds the relative endpoint paths for vehicle, daily statistics, fault and CAN bus lookups as
 * compile-time constants, so they can be used in annotation arguments.
 */
package app.vehicle.paths

interface VehiclePaths {
    companion object {
        const val relateTruckPath = "fmsapi/driver/relateTruck.json"
        const val findByIdPath = "fmsapi/truck/findById.json"
        const val findDailyByDayPath = "fmsapi/truck/findDailyByDay.json"
        const val listAssignByVinPath = "fmsapi/fault/listAssignByVin.json"
        const val canbusByVinPath = "fmsapi/canbus/getByVin.json"
    }
}
