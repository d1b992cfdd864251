package com.quamerel.fms.driver.profiler

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerDataBuilder
import com.quamerel.fms.driver.profiler.ui.detail.ProfilerActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Logging in through the backend's own endpoints, reading what it stored, and driving the profile screens. */
object ProfilerTestSupport {
    const val PHONE = "13800000001"

    /** Fresh seed data, then signed in as the login screen leaves the app. */
    fun login() {
        AppTestSupport.backend.reset()
        AppTestSupport.signIn(PHONE)
    }

    fun post(path: String, vararg form: Pair<String, String>): JsonElement {
        val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(AppTestSupport.backend.baseUrl() + path).post(body)
            .header("Authorization", "Bearer ${AccountManager.getInstance().jwtToken()}").build()
        OkHttpClient().newCall(request).execute().use {
            val answer = JsonParser.parseString(it.body!!.string()).asJsonObject
            assertEquals(answer.toString(), 1, answer["code"].asInt)
            return answer["data"]
        }
    }

    /** The driver as the backend now holds it. */
    fun driver(): JsonObject = post("fmsapi/driver/get.json").asJsonObject

    /** The profile screen, opened as the my tab opens it, once its rows show the loaded detail. */
    fun openProfile(): ProfilerActivity {
        val activity = Robolectric.buildActivity(ProfilerActivity::class.java).setup().get()
        AppTestSupport.waitUntil { content(activity, 2) == "张伟" }
        return activity
    }

    /** The row view of the profile list for a row flag (rows are laid out on the tall test screen). */
    fun row(activity: Activity, flag: Int): ViewGroup {
        val position = ProfilerDataBuilder.instance.getList().indexOfFirst { it.flag == flag }
        val list = activity.findViewById<RecyclerView>(com.quamerel.tms.driver.profiler.R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
    }

    /** The content text a row shows (the title is the first text, the content the second). */
    fun content(activity: Activity, flag: Int): String = AppTestSupport.texts(row(activity, flag)).getOrElse(1) { "" }

    fun tapRow(activity: Activity, flag: Int) {
        AppTestSupport.pauseBetweenTaps()
        row(activity, flag).performClick()
        AppTestSupport.waitUntil { true }
    }

    /** Waits until the backend holds [value] under [key], then until the row shows [shown]. */
    fun awaitSaved(activity: Activity, flag: Int, key: String, value: String, shown: String) {
        AppTestSupport.waitUntil { driver()[key]?.takeIf { !it.isJsonNull }?.asString == value }
        AppTestSupport.waitUntil { content(activity, flag) == shown }
    }

    /** Starts the screen [activity] asked for last; also gives the request code it asked with. */
    fun <T : Activity> nextScreen(activity: Activity, type: Class<T>): Pair<T, Int> {
        AppTestSupport.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        return Robolectric.buildActivity(type, started.intent).setup().get() to started.requestCode
    }

    /** Hands the result [screen] finished with back to [caller], as Android does. */
    fun returnResult(caller: Activity, screen: Activity, requestCode: Int) {
        assertTrue(screen.isFinishing)
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        AppTestSupport.waitUntil { true }
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Clicks the view showing [text] inside [root]. */
    fun click(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text } ?: error("no \"$text\" shown")
        while (view != null && !view.hasOnClickListeners() && view !is CompoundButton) view = view.parent as? View
        view!!.performClick()
        AppTestSupport.waitUntil { true }
    }

    fun find(root: View, match: (View) -> Boolean): View? = when {
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
        else -> null
    }

    /** Sets the picker's wheels (first wheel first) and confirms. */
    fun pick(vararg values: Int) {
        val root = latestDialog().window!!.decorView
        val wheels = mutableListOf<NumberPicker>()
        fun collect(v: View) {
            if (v is NumberPicker && v.visibility == View.VISIBLE) wheels.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(root)
        values.forEachIndexed { i, value -> wheels[i].value = value }
        click(root, "确定")
    }

    /** The photo dialog's album button, then the image the gallery would hand back for request 188. */
    fun pickFromAlbum(caller: Activity, name: String): File {
        Thread.sleep(810) // PictureSelector ignores an open within 800 ms (real time) of the one before
        click(latestDialog().window!!.decorView, "从相册选择")
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(188, started.requestCode)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val media = LocalMedia().apply { path = file.path }
        shadowOf(caller).callOnActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        return file
    }
}
