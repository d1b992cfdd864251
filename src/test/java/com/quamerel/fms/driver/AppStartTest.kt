package com.quamerel.fms.driver

import android.Manifest
import android.widget.Button
import android.widget.EditText
import com.quamerel.fms.driver.main.ui.main.SplashActivity
import com.quamerel.fms.driver.user.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.backend
        }
    }

    @Test
    fun launcherChecksVersionAndOpensLoginWithoutStoredUser() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION
        )
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.onEnterAnimationComplete()
        AppTestSupport.waitUntil { splash.isFinishing }

        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        val root = login.window.decorView
        val edits = root.findViewsOf(EditText::class.java)
        val buttons = root.findViewsOf(Button::class.java).map { it.text.toString() }
        assertEquals(2, edits.size)
        assertTrue(buttons.toString(), buttons.containsAll(listOf("获取验证码", "登录")))
    }

    private fun <T> android.view.View.findViewsOf(type: Class<T>): List<T> = when {
        type.isInstance(this) -> listOf(type.cast(this))
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsOf(type) }
        else -> emptyList()
    }
}
