package com.quamerel.fms.driver

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.quamerel.fms.driver.common.data.UserEntity
import com.quamerel.fms.driver.common.data.account.AccountManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Shared by the tests: the backend stand-in on a free port of this machine (the app reads its address from the
 * fms.base.url setting when the Application starts), and waiting on the main looper for the app's HTTP callbacks.
 */
object AppTestSupport {

    val backend: BackendServer by lazy {
        deliverHttpCallbacksOnMainThread()
        BackendServer().start(0).also { System.setProperty("fms.base.url", it.baseUrl()) }
    }

    /**
     * On a device Retrofit hands its callbacks to the main thread; it decides so once, from java.vm.name, when its
     * Platform class loads. The JVM reports another VM name, so the test host loads that class as a device would.
     */
    fun deliverHttpCallbacksOnMainThread() {
        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, AppTestSupport::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vmName)
        }
    }

    /**
     * Leaves the app signed in as [phone], as the login screen does: the backend's SMS code, login and JWT, stored
     * through AccountManager with the user's entity id. Returns the entity id.
     */
    fun signIn(phone: String = "13800000001"): Int {
        post("fmsapi/user/getSmsCode.json", "phone" to phone, "type" to "3")
        val login = post("fmsapi/user/login.json", "phone" to phone, "type" to "3", "smsCode" to backend.smsCode(phone))
            .asJsonObject
        val token = login.get("token").asString
        val entityId = login.get("entityId").asInt
        val jwt = post("fmsapi/security/generateToken.json", "token" to token).asString
        // The account store caches the user it read last; clearing first makes it take the new one.
        AccountManager.getInstance().clearUser()
        AccountManager.getInstance().saveUser(UserEntity(token, jwt, -1, entityId))
        AccountManager.getInstance().setEntityId(entityId)
        return entityId
    }

    private fun post(path: String, vararg fields: Pair<String, String>): com.google.gson.JsonElement {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(backend.baseUrl() + path).post(form).build()
        OkHttpClient().newCall(request).execute().use { response ->
            return JsonParser.parseString(response.body!!.string()).asJsonObject.get("data")
        }
    }

    /**
     * The app ignores a tap within 500 ms (real time) of any earlier one, app-wide (app.util2.ClickUtils); this stands
     * for the user's pause before the next tap.
     */
    fun pauseBetweenTaps() {
        app.util2.ClickUtils::class.java.getDeclaredField("lastTimeMillis").apply { isAccessible = true }.setLong(null, 0L)
    }

    /** Runs [block] with the app's exitProcess recorded (and refused) instead of ending the test JVM. */
    fun exitsDuring(block: () -> Unit): List<Int> {
        val exits = mutableListOf<Int>()
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit")
            }

            override fun checkPermission(perm: java.security.Permission) {}
        })
        try {
            block()
        } finally {
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
        }
        return exits
    }

    /** The launcher screen after its enter animation (when it starts its checks), the user having allowed its permissions. */
    fun launchSplash(): com.quamerel.fms.driver.main.ui.main.SplashActivity {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION
        )
        return org.robolectric.Robolectric.buildActivity(com.quamerel.fms.driver.main.ui.main.SplashActivity::class.java)
            .setup().get().also { it.onEnterAnimationComplete() }
    }

    /**
     * Waits until no HTTP call of the app is in flight (OkHttp names its thread after the call while it runs), so that
     * no answer of one test reaches the next test's main looper.
     */
    fun settle() = waitUntil { Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp http") } }

    /** Runs the main looper until [condition] holds; HTTP answers arrive on OkHttp threads and are posted to it. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Texts of the visible TextViews (buttons included; an empty field shows its [hint]) under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.ifEmpty { view.hint?.let { "[$it]" } ?: "" }.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The views of [type] under [view], in layout order. */
    fun <T> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }
}
