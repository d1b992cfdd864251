/*
 * Turns one vehicle's telemetry JSON into a VehicleEngineStatusEntity, and separately maps a list
 * of assigned fault codes onto preset fault rows. parseData takes the first element of the "data"
 * array and copies its scalar fields through parseField. It builds a location entity, then reads
 * the "codes" object and writes formatted display strings into fresh preset rows from
 * VehicleLocalData and into the entity's summary fields. Any exception inside parseData abandons
 * the whole result and gives null. parseListAssignData shares no state with parseData, so the two
 * can be called in any order.
 */
package com.quamerel.fms.driver.vehicle.data

import android.annotation.SuppressLint
import android.text.TextUtils
import app.vehicle.util.DateUtils
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Everything sits in the companion object, so callers reach both functions as
 * ParseData.parseData(...) and ParseData.parseListAssignData(...) without making an instance.
 */
class ParseData {
    companion object {
        /**
         * A missing key or a JSONObject.NULL value gives null here, and the caller's `as?` cast
         * also gives null when the runtime type differs, such as a String where a number is asked
         * for. A field of the wrong type therefore reads as absent and never throws. Long fields
         * are read as any Number, since small values come back as Integer.
         */
        private fun parseField(jsonData: JSONObject, field: String): Any? {
            return try {
                jsonData.get(field)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * The lint suppression covers the two SimpleDateFormat instances built below with the
         * default locale for the freshness checks.
         */
        @SuppressLint("SimpleDateFormat")
        fun parseData(data: String): VehicleEngineStatusEntity? {
            // A single try covers the whole parse. A missing "data" array, a missing "codes"
            // object, a non-numeric value or a missing "lastTime" each end in the catch and yield
            // null, even when the fields before the failure were read.
            try {
                val roots = JSONObject(data)
                // Only the first element of "data" is read and any later elements are ignored. An
                // empty array or a non-object element throws and leads to null.
                val get = roots.getJSONArray("data").get(0) as JSONObject
                val statusEntity = VehicleEngineStatusEntity()
                statusEntity.dataTime = parseField(get, "dataTime") as? String
                statusEntity.lpn = parseField(get, "lpn") as? String
                statusEntity.receivedTime = parseField(get, "receivedTime") as? String
                statusEntity.sn = parseField(get, "sn") as? String
                statusEntity.systemTime = parseField(get, "systemTime") as? String
                statusEntity.vin = parseField(get, "vin") as? String
                statusEntity.dataTime = parseField(get, "dataTime") as? String

                //location
                val location = VehicleLocationEntity()
                // optJSONObject gives null when "location" is absent or is not an object. In that
                // case the empty VehicleLocationEntity is still attached at the assignment to
                // statusEntity.location, so location is never null on a returned entity.
                val location1 = get.optJSONObject("location")
                if (location1 != null) {
                    if (location1.has("accOnName")) {
                        // The raw text is normalised to two states. Only an exact match with "启动"
                        // gives "ON"; any other text gives "OFF", and so does a missing key.
                        // getString also turns a numeric value into text, so a number here reads
                        // as "OFF".
                        val result = if (location1.getString("accOnName") == "启动") {
                            "ON"
                        } else {
                            "OFF"
                        }
                        location.accOnName = result
                    } else {
                        location.accOnName = "OFF"
                    }

                    location.acc = parseField(location1, "acc") as? Int
                    location.address = parseField(location1, "address") as? String
                    location.alarm = parseField(location1, "alarm") as? String
                    location.city = parseField(location1, "city") as? String
                    location.commSignal = parseField(location1, "commSignal") as? String
                    location.dataTime = parseField(location1, "dataTime") as? String
                    // Converting through Number accepts Integer, Long or Double. A Double loses
                    // its fraction in toLong, so 12.7 becomes 12.
                    location.direction = (parseField(location1, "direction") as? Number)?.toLong()
                    location.elevation = (parseField(location1, "elevation") as? Number)?.toLong()
                    location.id = (parseField(location1, "id") as? Number)?.toLong()
                    location.latitude = parseField(location1, "latitude") as? String
                    location.longitude = parseField(location1, "longitude") as? String
                    location.lpn = parseField(location1, "lpn") as? String
                    location.mileage = (parseField(location1, "mileage") as? Number)?.toLong()
                    location.noPosition = parseField(location1, "noPosition") as? String
                    location.onOff = parseField(location1, "onOff") as? Int
                    location.receivedTime = parseField(location1, "receivedTime") as? String
                    location.satelliteNum = parseField(location1, "satelliteNum") as? Int
                    location.sendTime = parseField(location1, "sendTime") as? String
                    location.sn = parseField(location1, "sn") as? String
                    location.status = parseField(location1, "status") as? String
                    location.stop = parseField(location1, "stop") as? String
                    location.stopName = parseField(location1, "stopName") as? String
                    location.velocity = parseField(location1, "velocity") as? String
                    location.vin = parseField(location1, "vin") as? String
                    // The list is created even when the key is absent, so location.deviceStatusSet
                    // ends up as an empty list rather than null.
                    val deviceStatusSet: MutableList<String> = ArrayList()
                    if (location1.has("deviceStatusSet")) {
                        // getJSONArray throws when the key holds something other than an array,
                        // which aborts the whole parse.
                        val deviceSet = location1.getJSONArray("deviceStatusSet")
                        val deviceSetLength = deviceSet.length()
                        for (i in 0 until deviceSetLength) {
                            // Elements that are not strings, including JSONObject.NULL, fail the
                            // cast and are skipped. An array such as ["a", 5, "b"] therefore
                            // yields ["a", "b"].
                            val state = deviceSet.get(i) as? String
                            if (state != null) {
                                deviceStatusSet.add(state)
                            }
                        }
                    }
                    location.deviceStatusSet = deviceStatusSet
                }

                statusEntity.location = location


                //codes
                val codes = get.getJSONObject("codes")
                // Each parse starts from fresh preset rows, and a slot is written only when its code
                // is present. A code absent from this payload leaves the slot at its preset "--".
                val engineStatus = VehicleLocalData.getVehicleEngineState()
                if (codes.has("1010008")) {
                    val string =codes.getJSONObject("1010008").getString("value")
                    val power = string.toDouble()
                    // %.0f rounds half up, so "87.5" shows as "88%" and "87.4" as "87%".
                    engineStatus[0].num = String.format("%.0f", power) + "%"

                }
                if (codes.has("1010069")) {
                    val string = codes.getJSONObject("1010069").getString("value")
                    val power = string.toDouble()
                    engineStatus[1].num = String.format("%.0f", power) + "V"
                }
                if (codes.has("1010006")) {
                    val string = codes.getJSONObject("1010006").getString("value")
                    val engineTemp = string.toDouble()
                    // Slot 2 is filled only while the reading is fresh. The current time is
                    // formatted as "yyyy-MM-dd HH:mm:ss", and DateUtils.minutesBetween is applied
                    // to it and the code's "lastTime". A result of at most 30 shows the
                    // temperature, and anything larger shows "--".
                    val dataTime =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                    val receiveTime = codes.getJSONObject("1010006").getString("lastTime")
                    val durationTime = DateUtils.minutesBetween(dataTime, receiveTime)
                    if (durationTime.toDouble() <= 30) {
                        engineStatus[2].num = String.format("%.0f", engineTemp) + "℃"
                    } else {
                        engineStatus[2].num = "--"
                    }
                }
                if (codes.has("1010020")) {
                    val string =codes.getJSONObject("1010020").getString("value")
                    val fuel = string.toDouble()
                    engineStatus[3].num = String.format("%.0f", fuel) + "%"
                } else if (codes.has("8020076") && "--" == engineStatus[3].num) {
                    val string = codes.getJSONObject("8020076").getString("value")
                    val fuel = string.toDouble()
                    engineStatus[3].num = String.format("%.0f", fuel) + "%"
                }
                if (codes.has("1010068")) {
                    val string =codes.getJSONObject("1010068").getString("value")
                    val acceleratePedal = string.toDouble()
                    engineStatus[4].num = String.format("%.0f", acceleratePedal) + "%"
                }
                statusEntity.engineStatus = engineStatus

                //bodyStatus
                val vehicleBodyState = VehicleLocalData.getVehicleBodyState()
                // Slots 0, 1 and 3 show "OFF" only for a value of 0 and "ON" for any other
                // integer. toInt needs an integer string, so "1.0" throws and aborts the parse.
                if (codes.has("8080027")) {
                    vehicleBodyState[0].num = if (codes.getJSONObject("8080027").getString("value").toInt() == 0) {
                        "OFF"
                    } else {
                        "ON"
                    }
                }
                if (codes.has("1010038")) {
                    vehicleBodyState[1].num = if (codes.getJSONObject("1010038").getString("value").toInt() == 0) {
                        "OFF"
                    } else {
                        "ON"
                    }
                }
                if (codes.has("8080025")) {
                    // This slot uses the opposite test: a value of 1 gives "OFF" and any other
                    // integer, including 0, gives "ON".
                    vehicleBodyState[2].num = if (codes.getJSONObject("8080025").getString("value").toInt() == 1) {
                        "OFF"
                    } else {
                        "ON"
                    }
                }
                if (codes.has("2020001")) {
                    vehicleBodyState[3].num = if (codes.getJSONObject("2020001").getString("value").toInt() == 0) {
                        "OFF"
                    } else {
                        "ON"
                    }
                }
                // Slot 4 is written on every parse. Values 0 to 3 select one of four labels, and
                // both an unknown value such as 7 and a missing code fall back to the label for 0.
                vehicleBodyState[4].num = if (codes.has("8080023")) {
                    when (codes.getJSONObject("8080023").getString("value").toInt()) {
                        0 -> "空载"
                        1 -> "半载"
                        2 -> "重载"
                        3 -> "超载"
                        else -> "空载"
                    }
                } else "空载"
                statusEntity.vehicleBodyStatus = vehicleBodyState


                // Speed keeps one decimal, so "45.67" becomes "45.7". When the code is absent,
                // carSpeed is "0.0" and shareLastTime is an empty string rather than null.
                if (codes.has("1010027")) {
                    val string = codes.getJSONObject("1010027").getString("value")
                    val tempSpeed = string.toDouble()
                    val temp = String.format("%.1f", tempSpeed)
                    statusEntity.carSpeed = temp
                    statusEntity.shareLastTime = codes.getJSONObject("1010027").getString("lastTime")
                } else {
                    statusEntity.carSpeed = "0.0"
                    statusEntity.shareLastTime = ""
                }
                // When present, the value is formatted with one decimal, as in "1500.0". When the
                // code is absent, the default is "0" with no decimal, so callers see two different
                // shapes.
                if (codes.has("80802298")) {
                    val string = codes.getJSONObject("80802298").getString("value")
                    val tempRevolvingSpeed = string.toDouble()
                    statusEntity.revolvingSpeed = String.format("%.1f", tempRevolvingSpeed)
                } else {
                    statusEntity.revolvingSpeed = "0"
                }
                if (codes.has("1020002")) {
                    val string =codes.getJSONObject("1020002").getString("value")
                    val tempOilConsumption = string.toDouble()
                    statusEntity.oilConsumption = String.format("%.1f", tempOilConsumption)
                } else {
                    statusEntity.oilConsumption = "0"
                }


                // totalOil is assigned in every branch of the chain below, and leftOil keeps "--"
                // unless one of its six codes is present.
                var leftOil = "--"
                var totalOil: String
                // The four codes are tried in order and only the first one present is used. Its
                // value is divided by 1000 and rounded, so "123456" becomes 123.456 and shows
                // "123km", while "1500" becomes 1.5 and shows "2km".
                if (codes.has("8080225")) {
                    val string = codes.getJSONObject("8080225").getString("value")
                    totalOil = string.toDouble().div(1000).let {
                        "${String.format("%.0f", it)}km"
                    }
                } else if (codes.has("8080226")) {
                    val string = codes.getJSONObject("8080226").getString("value")
                    totalOil = string.toDouble().div(1000).let {
                        "${String.format("%.0f", it)}km"
                    }
                } else if (codes.has("8080227")) {
                    val string =codes.getJSONObject("8080227").getString("value")
                    totalOil = string.toDouble().div(1000).let {
                        "${String.format("%.0f", it)}km"
                    }
                } else if (codes.has("1030002")) {
                    val string = codes.getJSONObject("1030002").getString("value")
                    totalOil = string.toDouble().div(1000).let {
                        "${String.format("%.0f", it)}km"
                    }
                } else {
                    totalOil = "--"
                }
                // 剩余油量
                if (codes.has("8020016")) {
                    // The remaining level tries six codes in order, and the first present one
                    // wins. No scaling is applied, so "42.4" shows "42%". If none of the six is
                    // present, the value stays "--".
                    val string = codes.getJSONObject("8020016").getString("value")
                    leftOil = string.toDouble().let {
                        "${String.format("%.0f", it)}%"
                    }
                } else if (codes.has("8020078")) {
                    val string = codes.getJSONObject("8020078").getString("value")
                    leftOil = string.toDouble().let {
                        "${String.format("%.0f", it)}%"
                    }
                } else if (codes.has("8020080")) {
                    val string =codes.getJSONObject("8020080").getString("value")
                    leftOil = string.toDouble().let {
                        "${String.format("%.0f", it)}%"
                    }
                } else if (codes.has("8020017")) {
                    val string = codes.getJSONObject("8020017").getString("value")
                    leftOil = string.toDouble().let {
                        "${String.format("%.0f", it)}%"
                    }
                } else if (codes.has("8020007")) {
                    val string =codes.getJSONObject("8020007").getString("value")
                    leftOil = string.toDouble().let {
                        "${String.format("%.0f", it)}%"
                    }
                } else if (codes.has("8020079")) {
                    val string = codes.getJSONObject("8020079").getString("value")
                    leftOil = string.toDouble().let {
                        "${String.format("%.0f", it)}%"
                    }
                }
                // totalDistance receives the distance string built above, so it is never null on a
                // returned entity.
                statusEntity.totalDistance = totalOil
                statusEntity.leftOil = leftOil
                // 冷却液水温
                if (codes.has("1010010")) {
                    val coolantTemperatureObject = codes.getJSONObject("1010010")
                    val dataTime =  SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                    val temp = coolantTemperatureObject.getString("value").toDouble()
                    statusEntity.coolantTemperature = if (DateUtils.minutesBetween(dataTime, coolantTemperatureObject.getString("lastTime")).toDouble() <= 30) {
                        "${String.format("%.0f", temp)}℃"
                    } else "--"
                }
                return statusEntity
            } catch (e: Exception) {
                // The stack trace is the only record of which field failed, because the caller
                // receives only null.
                e.printStackTrace()
                return null
            }

        }

        /**
         * Fault flags start from fresh "正常" rows and are only set to "故障" here. A code with a
         * count of 0 leaves its slot at "正常".
         */
        fun parseListAssignData(assignList: List<VehicleListAssignByVinEntity>): List<VehicleStateEntity>? {
            // Each call starts from new rows, so flags set by an earlier call never carry over. An
            // empty list returns these rows untouched.
            val vehicleFaultMsg = VehicleLocalData.getVehicleFaultMsg()
            if (assignList.isEmpty()) {
                return vehicleFaultMsg
            }
            for (i in assignList.indices) {
                // TextUtils.isEmpty is true for both null and "", so entries without a count are
                // skipped before the count is parsed.
                if (TextUtils.isEmpty(assignList[i].count)) {
                    continue
                }
                // Codes not listed here are ignored. When a code appears more than once, any
                // nonzero count sets its flag, and a later count of 0 does not clear it, because
                // nothing here writes "正常" back.
                when(assignList[i].code){

                    "F000003226000" -> {
                        // The count is parsed as an integer. A count of "3" sets slot 1 to "故障",
                        // while "0" leaves the slot as it was.
                        if (assignList[i].count?.toInt() != 0) {
                            vehicleFaultMsg[1].num = "故障"
                        }
                    }
                    "F000000091002" -> {
                        if (assignList[i].count?.toInt() != 0) {
                            vehicleFaultMsg[0].num = "故障"
                        }
                    }
                    "F000000100018" -> {
                        if (assignList[i].count?.toInt() != 0) {
                            vehicleFaultMsg[7].num = "故障"
                        }
                    }
                    "F000000102003" -> {
                        if (assignList[i].count?.toInt() != 0) {
                            vehicleFaultMsg[3].num = "故障"
                        }
                    }
                    "F000000110000" -> {
                        if (assignList[i].count?.toInt() != 0) {
                            vehicleFaultMsg[5].num = "故障"
                        }
                    }
                    "F000000111001" -> {
                        if (assignList[i].count?.toInt() != 0) {
                            vehicleFaultMsg[4].num = "故障"
                        }
                    }
                    "F000000157016" -> {
                        if (assignList[i].count?.toInt() != 0) {
                            vehicleFaultMsg[6].num = "故障"
                        }
                    }
                    "F000000190000" -> {
                        if (assignList[i].count?.toInt() != 0) {
                            vehicleFaultMsg[2].num = "故障"
                        }
                    }
                }
              }
            // The rows come back in VehicleLocalData's slot order, not in the order of assignList.
            return vehicleFaultMsg
        }
    }
}
