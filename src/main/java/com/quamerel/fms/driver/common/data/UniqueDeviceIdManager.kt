/*
 * Returns a device id kept under DEVICE_ID in the device.sp store; when none is stored, a random
 * UUID is created, saved and returned.
 */
package com.quamerel.fms.driver.common.data

import app.util.SpUtils
import java.util.UUID

/**
 * 设备标识：首次使用时生成并保存，之后一直沿用
 */
object UniqueDeviceIdManager {

    fun getUniqueDeviceId(): String {
        val store = SpUtils.getInstance("device.sp")
        // takeUnless treats an empty stored string like a missing one, so it is replaced by a new
        // UUID.
        return store.getString("DEVICE_ID").takeUnless { it.isNullOrEmpty() }
            ?: UUID.randomUUID().toString().also { store.putString("DEVICE_ID", it) }
    }
}
