/*
 * Checks and requests Android runtime permissions for a Context. hasPermissions asks the
 * PackageManager about each permission. requestPermissions reports through PermissionListener: it
 * calls onSuccess at once when everything is already granted, and otherwise runs an AndPermission
 * runtime request whose grant or denial is routed to the listener's three callbacks.
 */
package com.quamerel.fms.driver.common.utils.permissions

import android.content.Context
import android.content.pm.PackageManager

import com.yanzhenjie.permission.AndPermission

class PermissionRequestUtils(
    private val context: Context
) {
    /**
     * 是否含有所有权限
     */
    fun hasPermissions(permissions: Array<String>): Boolean {
        val pm = context.packageManager
        val packageName = context.packageName
        // Stops at the first denied permission; an empty array never enters the loop and counts as
        // fully granted.
        for (permission in permissions) {
            if (PackageManager.PERMISSION_DENIED == pm.checkPermission(permission, packageName)) {
                return false
            }
        }
        return true
    }

    /**
     * 权限回调
     */
    interface PermissionListener {
        /**
         * 权限申请成功
         */
        fun onSuccess(context: Context, data: List<String>)

        /**
         * 权限申请被拒绝
         */
        fun onFailed(context: Context, data: List<String>)

        /**
         * 权限申请被永久拒绝
         */
        fun onNotApply(context: Context, data: List<String>)
    }

    /**
     * 申请权限
     */
    fun requestPermissions(permission: Array<String>, listener: PermissionListener) {
        //首先判断此时是否已经有权限
        val has = hasPermissions(permission)
        // The short path calls onSuccess synchronously with the whole requested array and skips
        // the AndPermission request entirely.
        if (has) {
            listener.onSuccess(context, listOf(*permission))
            return
        }

        //申请权限
        AndPermission.with(context).runtime()
            .permission(*permission) //权限组尝试
            .onGranted {
                listener.onSuccess(context, it)
            }
            .onDenied {
                // The hasAlwaysDeniedPermission result decides between onNotApply and onFailed for
                // the same list.
                if (AndPermission.hasAlwaysDeniedPermission(context, it)) {
                    listener.onNotApply(context, it)
                } else {
                    listener.onFailed(context, it)
                }
            }.start()
    }
}
