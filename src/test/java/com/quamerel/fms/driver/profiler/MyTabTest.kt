package com.quamerel.fms.driver.profiler

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.AppTestSupport.texts
import com.quamerel.fms.driver.AppTestSupport.waitUntil
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.main.ui.main.MyFragmentLoader
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.PHONE
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.click
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.latestDialog
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.openProfile
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.post
import com.quamerel.fms.driver.profiler.ui.about.AboutActivity
import com.quamerel.fms.driver.profiler.ui.detail.ProfilerActivity
import com.quamerel.fms.driver.user.ui.login.LoginActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The my tab (the fragment the main screen's fourth page loads), About, and logging out from the profile. */
@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.backend
        }
    }

    @Before
    fun logIn() = ProfilerTestSupport.login()

    @Test
    fun myTabShowsTheDriverAndOpensProfileAndAbout() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyFragmentLoader()).commitNow()
        val score = post("fmsapi/driver/getDriverScore.json", "driverId" to "10001").asJsonObject
        val counters = listOf("${score["totalScore"].asDouble.toInt()}分", "${score["num"].asInt}单")
        assertTrue(score.toString(), score["num"].asInt > 0)
        waitUntil {
            texts(host).map { it.replace(Regex("\\s"), "") }.containsAll(listOf("张伟", PHONE, "顺通物流一车队") + counters)
        }

        val root = host.window.decorView
        click(root, "个人资料")
        assertEquals(ProfilerActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        Thread.sleep(510)
        click(root, "关于我们")
        assertEquals(AboutActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutShowsVersionDialsServiceAndOpensWebsite() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertTrue(texts(about).containsAll(listOf("v1.0.0", "4000-123-456", "http://www.vendor.example")))
        click(about.window.decorView, "客服电话")
        val dial = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:4000123456", dial.action to dial.dataString)
        click(about.window.decorView, "官方网站")
        val site = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "http://www.vendor.example", site.action to site.dataString)
    }

    @Test
    fun logoutEndsTheSessionAndOpensLogin() {
        val token = AccountManager.getInstance().loginToken()!!
        val profile = openProfile()
        click(profile.window.decorView, "退出登录")
        click(latestDialog().window!!.decorView, "确定")
        waitUntil { AccountManager.getInstance().getUser() == null }
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(profile.isFinishing)
        assertNull(cn.jpush.android.api.JPushInterface.getAlias(profile))
        val refresh = Request.Builder().url(AppTestSupport.backend.baseUrl() + "fmsapi/security/generateToken.json")
            .post(FormBody.Builder().add("token", token).build()).build()
        val answer = OkHttpClient().newCall(refresh).execute().use { it.body!!.string() }
        assertFalse(answer, answer.contains("\"code\":1"))
    }
}
