/*
 * Sends JPush-style broadcasts and a WeChat response to the app's manifest-declared entry points
 * and checks what each one does. For the push receiver that means its log lines under its tag and
 * one newest-task refresh event; for the WeChat entry activity it means its log line and
 * finishing.
 */
package com.quamerel.fms.driver.main

import android.content.Intent
import android.os.Looper
import app.event.AppLiveEvent
import app.event.AppLiveEventBus
import com.quamerel.fms.driver.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The push receiver and the WeChat entry, as the manifest declares them. */
@RunWith(RobolectricTestRunner::class)
class PushEntriesTest {

    @Test
    fun pushBroadcastsReachTheManifestReceiver() {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits each broadcast to this app's receivers, so the manifest-declared
        // receiver is the one reached.
        fun push(action: String, vararg extras: Pair<String, String>) = app.sendBroadcast(
            Intent("cn.jpush.android.intent.$action").setPackage(app.packageName)
                .apply { extras.forEach { putExtra(it.first, it.second) } }
        )
        val refreshes = mutableListOf<AppLiveEvent>()
        // The observer is registered before any broadcast is sent, so the event posted for a
        // custom message is counted; it is never removed.
        AppLiveEventBus.getEvent(AppLiveEvent.NEWEST_TASK_REFRESH_KEY).observeForever { refreshes += it }
        push("REGISTRATION", "cn.jpush.android.REGISTRATION_ID" to "reg-1")
        push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE" to "hello", "cn.jpush.android.EXTRA" to "{}")
        push("NOTIFICATION_OPENED")
        // Broadcasts are delivered on the main looper, so nothing is received until the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle()

        // One line per broadcast in send order, except the custom message, which logs both its
        // text and its extra.
        assertEquals(
            listOf("接收Registration Id : reg-1", "接收到推送下来的自定义消息: hello", "接收到推送下来的自定义消息内容: {}", "用户点击打开了通知"),
            ShadowLog.getLogsForTag("JPushMsgReceiver").map { it.msg }
        )
        // a custom message refreshes the newest messages
        assertEquals(1, refreshes.size)
    }

    @Test
    fun weChatResponseReachesTheEntryActivity() {
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // An empty response is enough to reach onResp, which is expected to log and then finish
        // the activity.
        entry.onResp(SendMessageToWX.Resp())
        assertEquals(listOf("onResp"), ShadowLog.getLogsForTag("WXEntryActivity").map { it.msg })
        assertTrue(entry.isFinishing)
    }
}
