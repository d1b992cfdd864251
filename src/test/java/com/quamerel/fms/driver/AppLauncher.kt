package com.quamerel.fms.driver

import android.app.Activity
import android.content.Intent
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: runs the app from its launcher activity under Robolectric against the backend named by
 * -Dfms.base.url (started by ./start.sh), follows the screens it opens and prints the one it settles on.
 * Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            AppTestSupport.deliverHttpCallbacksOnMainThread()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var activity: Activity = AppTestSupport.launchSplash()  // the user allows the permissions
        while (true) {
            activity.onEnterAnimationComplete()
            var next: Intent? = null
            runCatching { AppTestSupport.waitUntil(5_000) { shadowOf(app).peekNextStartedActivity() != null } }
            next = shadowOf(app).nextStartedActivity
            if (next == null || next.component == null) break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        println("=== Screen: ${activity.javaClass.simpleName}")
        AppTestSupport.texts(activity).forEach { println("  $it") }
    }
}
