package app.util2

import android.content.Context

/**
 * 应用信息
 */
object AppInfoHelper {

    /** 当前安装包的版本名，取不到时为空串 */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
