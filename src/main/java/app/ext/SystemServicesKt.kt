/*
 * Gives any Context shortcut properties for platform services. Each read is a fresh
 * ContextCompat.getSystemService lookup by manager class, with nothing cached. Every result is
 * nullable because ContextCompat returns null when the running API level has no service for that
 * class. The reified function covers any class not listed here.
 */
package app.ext

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.DownloadManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.SearchManager
import android.app.UiModeManager
import android.app.job.JobScheduler
import android.content.ClipboardManager
import android.content.Context
import android.hardware.SensorManager
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaRouter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.PowerManager
import android.os.Vibrator
import android.os.storage.StorageManager
import android.telephony.CarrierConfigManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

/**
 * Inside an Activity, the member getWindowManager wins over this extension because Kotlin prefers
 * members, so this lookup only runs for other Context types.
 */
val Context.windowManager: WindowManager?
    get() = ContextCompat.getSystemService(this, WindowManager::class.java)

val Context.accessibilityManager: AccessibilityManager?
    get() = ContextCompat.getSystemService(this, AccessibilityManager::class.java)

val Context.activityManager: ActivityManager?
    get() = ContextCompat.getSystemService(this, ActivityManager::class.java)

val Context.alarmManager: AlarmManager?
    get() = ContextCompat.getSystemService(this, AlarmManager::class.java)

val Context.audioManager: AudioManager?
    get() = ContextCompat.getSystemService(this, AudioManager::class.java)

val Context.batteryManager: BatteryManager?
    get() = ContextCompat.getSystemService(this, BatteryManager::class.java)

val Context.carrierConfigManager: CarrierConfigManager?
    get() = ContextCompat.getSystemService(this, CarrierConfigManager::class.java)

/**
 * This is the android.content ClipboardManager, not the older android.text class.
 */
val Context.clipboardManager: ClipboardManager?
    get() = ContextCompat.getSystemService(this, ClipboardManager::class.java)

/**
 * Each read does a new lookup, so keep the result in a local when it is used several times in a
 * row.
 */
val Context.connectivityManager: ConnectivityManager?
    get() = ContextCompat.getSystemService(this, ConnectivityManager::class.java)

val Context.downloadManager: DownloadManager?
    get() = ContextCompat.getSystemService(this, DownloadManager::class.java)

val Context.inputMethodManager: InputMethodManager?
    get() = ContextCompat.getSystemService(this, InputMethodManager::class.java)

val Context.jobScheduler: JobScheduler?
    get() = ContextCompat.getSystemService(this, JobScheduler::class.java)

val Context.keyguardManager: KeyguardManager?
    get() = ContextCompat.getSystemService(this, KeyguardManager::class.java)

/**
 * Inside an Activity, the member getLayoutInflater shadows this property in the same way, so there
 * the value is never null.
 */
val Context.layoutInflater: LayoutInflater?
    get() = ContextCompat.getSystemService(this, LayoutInflater::class.java)

val Context.locationManager: LocationManager?
    get() = ContextCompat.getSystemService(this, LocationManager::class.java)

/**
 * MediaRouter here is the platform android.media class, not the androidx media router.
 */
val Context.mediaRouter: MediaRouter?
    get() = ContextCompat.getSystemService(this, MediaRouter::class.java)

val Context.notificationManager: NotificationManager?
    get() = ContextCompat.getSystemService(this, NotificationManager::class.java)

val Context.powerManager: PowerManager?
    get() = ContextCompat.getSystemService(this, PowerManager::class.java)

val Context.searchManager: SearchManager?
    get() = ContextCompat.getSystemService(this, SearchManager::class.java)

val Context.sensorManager: SensorManager?
    get() = ContextCompat.getSystemService(this, SensorManager::class.java)

val Context.storageManager: StorageManager?
    get() = ContextCompat.getSystemService(this, StorageManager::class.java)

val Context.subscriptionManager: SubscriptionManager?
    get() = ContextCompat.getSystemService(this, SubscriptionManager::class.java)

/**
 * The reified type lets callers write getSystemService<ClipboardManager>() with no Class argument.
 * Because the function is inline, the class literal is fixed at each call site.
 */
inline fun <reified T> Context.getSystemService(): T? {
    return ContextCompat.getSystemService(this, T::class.java)
}

val Context.telephonyManager: TelephonyManager?
    get() = ContextCompat.getSystemService(this, TelephonyManager::class.java)

val Context.uiModeManager: UiModeManager?
    get() = ContextCompat.getSystemService(this, UiModeManager::class.java)

val Context.vibrator: Vibrator?
    get() = ContextCompat.getSystemService(this, Vibrator::class.java)

val Context.wifiManager: WifiManager?
    get() = ContextCompat.getSystemService(this, WifiManager::class.java)
