package com.quamerel.fms.driver.task

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.utils.BDLocationUtils
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.common.data.UserEntity
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.common.service.LocationService
import com.quamerel.fms.driver.main.ui.main.TaskFragmentLoader
import com.quamerel.fms.driver.task.ui.detail.TaskDetailsActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Logging in through the backend's own endpoints, reading what it stored, and opening the task tab as the app does. */
object TaskTestSupport {
    const val PHONE = "13800000001"
    private var jwt = ""

    /** Fresh seed data, then the login flow (SMS code, login token, JWT) saved as the login screen saves it. */
    fun login(phone: String = PHONE) {
        AppTestSupport.backend.reset()
        jwt = ""
        post("fmsapi/user/getSmsCode.json", "phone" to phone, "type" to "3")
        val login = post("fmsapi/user/login.json", "phone" to phone, "smsCode" to AppTestSupport.backend.smsCode(phone)).asJsonObject
        val token = login["token"].asString
        jwt = post("fmsapi/security/generateToken.json", "token" to token).asString
        AccountManager.getInstance().clearUser()
        AccountManager.getInstance().saveUser(UserEntity(token, jwt, login["entityId"].asInt, 0))
        forgetLocationService()
    }

    /**
     * BDLocationUtils is an app-wide singleton that keeps the location service of the first Application it served;
     * each Robolectric test has a new Application (and device position), so the service is dropped before a test.
     */
    private fun forgetLocationService() {
        val utils = BDLocationUtils.getInstance()
        utils.stopLocation()
        BDLocationUtils::class.java.declaredFields.filter { it.type == LocationService::class.java }
            .forEach { it.isAccessible = true; it.set(utils, null) }
    }

    fun post(path: String, vararg form: Pair<String, String>): JsonElement {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(AppTestSupport.backend.baseUrl() + path).post(body)
            .apply { if (jwt.isNotEmpty()) header("Authorization", "Bearer $jwt") }.build()
        OkHttpClient().newCall(request).execute().use {
            val answer = JsonParser.parseString(it.body!!.string()).asJsonObject
            assertEquals(answer.toString(), 1, answer["code"].asInt)
            return answer["data"]
        }
    }

    /** The task's status as the backend now holds it. */
    fun status(taskId: Long): Int = post("fmsapi/task/details.json", "taskId" to "$taskId").asJsonObject["task"].asJsonObject["status"].asInt

    /** The task tab: the fragment the main screen builds for it ("/task/list"), in a host activity. */
    fun openTaskTab(): FragmentActivity {
        val host = track(Robolectric.buildActivity(FragmentActivity::class.java)).setup().get()
        val fragment: Fragment = TaskFragmentLoader()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** Keeps [controller] so that [closeAll] can destroy its activity after the test. */
    fun <T : Activity> track(controller: ActivityController<T>): ActivityController<T> = controller.also { opened += it }

    /** Destroys the screens a test opened (their observers of app-wide events stop with them) and logs out. */
    fun closeAll() {
        AppTestSupport.settle()
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        AccountManager.getInstance().clearUser()
        AppTestSupport.pauseBetweenTaps()
    }

    /** An activity started with [intent] as the app starts it, after its enter animation (when it loads its data). */
    fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        val screen = track(Robolectric.buildActivity(type, intent)).setup().get()
        screen.onEnterAnimationComplete()
        return screen
    }

    /** A task screen opened with the "taskId" extra, as the lists and notifications open it. */
    fun <T : Activity> openTask(type: Class<T>, taskId: Long): T =
        start(type, Intent(RuntimeEnvironment.getApplication(), type).putExtra("taskId", taskId))

    /** Like AppTestSupport.waitUntil, but the main looper's clock also moves on (delayed posts, timers, location scans). */
    fun waitWithClock(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** Lays a list out on a tall screen and returns the texts of each row. */
    fun rows(list: RecyclerView): List<List<String>> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .map { AppTestSupport.texts(it) }
    }

    /** Taps the task detail's button labelled [label] and confirms the dialog it asks. */
    fun tapAndConfirm(screen: TaskDetailsActivity, label: String) {
        find(screen.findViewById(R.id.mLayDbw), Button::class.java).first { it.text == label }.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        find(dialog.window!!.decorView, TextView::class.java).first { it.text == "确定" }.performClick()
    }

    fun <T : View> find(root: View, type: Class<T>): List<T> = when {
        type.isInstance(root) && root.visibility == View.VISIBLE -> listOf(type.cast(root)!!)
        root is ViewGroup && root.visibility == View.VISIBLE -> (0 until root.childCount).flatMap { find(root.getChildAt(it), type) }
        else -> emptyList()
    }
}
