/*
 * Reports whether notifications are allowed for this app and opens the system screen where the
 * user can change that, choosing the screen by API level.
 */
package app.core.module.driver.common.notify

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * 通知开关：查询是否允许通知，打开本应用的通知设置页
 */
object NotificationUtil {

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun openNotificationSettings(context: Context) {
        // From Android O (API 26) there is a per-app notification settings screen addressed by a
        // package extra; older versions fall back to the app's details page, addressed by a
        // package: URI.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        }
        // NEW_TASK is added so the call also works from a non-Activity context such as the
        // application context.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
