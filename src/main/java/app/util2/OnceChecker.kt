/*
 * Decides per key whether a one-time step should run for the current app version, storing a JSON
 * OnceData record per key in the "once.sp" store. A true result also marks the step done for that
 * version. Example: the first call under version 2.0 returns true, later calls return false, and
 * the first call after moving to 2.1 returns true again.
 */
package app.util2

import app.util.SpUtils
import com.google.gson.Gson
import com.quamerel.fms.driver.common.data.OnceData
import com.jeremyliao.liveeventbus.utils.AppUtils

/**
 * App是否已经设置过的一次性操作存储类
 */
class OnceChecker private constructor() {

    private val spStore: SpUtils = SpUtils.getInstance("once.sp")


    companion object {
        private val instance by lazy {
            OnceChecker()
        }

        @JvmName("instanceOf")
        fun getInstance(): OnceChecker {
            return instance
        }
    }

    fun shouldRunOnce(key: String): Boolean {
        val versionName: String? = AppInfoHelper.getVersionName(AppUtils.getApp())
        // Without a version name nothing is stored, so every call returns true.
        if (versionName.isNullOrEmpty()) {
            return true
        }

        val gson = Gson()

        val oldValist = spStore.getString(key)

        if (oldValist.isNullOrEmpty()) {
            val onceData = OnceData().apply {
                this.versionName = versionName
                isOnce = false
            }
            spStore.putString(key, gson.toJson(onceData))
            return true
        } else {
            val onceData = gson.fromJson(oldValist, OnceData::class.java)

            if (onceData.versionName == versionName && !onceData.isOnce) {
                return false
            }

            onceData.apply {
                this.versionName = versionName
                this.isOnce = false
            }
            spStore.putString(key, gson.toJson(onceData))
            return true
        }


    }
}
