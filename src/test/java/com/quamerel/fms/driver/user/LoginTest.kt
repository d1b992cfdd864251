/*
 * Drives the login screen under Robolectric against the shared test backend from AppTestSupport.
 * Each test types into the phone and code fields, taps the send-code or submit button, and then
 * waits for a toast, an SMS record on the backend or a started activity. Kotlin runs property
 * initialisers and init blocks in source order. That order clears the account store and takes the
 * tap pause before LoginActivity is built and set up. The backend is read once per class and reset
 * after every test, so a code sent in one test is not seen by the next.
 */
package com.quamerel.fms.driver.user

import android.text.Spanned
import android.text.style.ClickableSpan
import android.os.Looper
import cn.jpush.android.api.JPushInterface
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.common.data.account.AccountManager
import com.quamerel.fms.driver.main.ui.main.MainActivity
import com.quamerel.fms.driver.user.ui.login.LoginActivity
import com.quamerel.fms.driver.user.ui.protocol.ProtocolActivity
import com.quamerel.fms.driver.user.weigets.UserAgreeView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The value is discarded; the read only makes the backend exist before any test
            // instance builds an activity.
            AppTestSupport.backend
        }

        const val PHONE = "13800000001"
    }

    private val app = RuntimeEnvironment.getApplication()

    init {
        // The account store keeps its preferences in a static cache that outlives each test's Application.
        AccountManager.getInstance().clearUser()
        // This block must stay above the login property, because initialisers run top to bottom;
        // moved below, LoginActivity would be built before the stored user is cleared.
        AppTestSupport.pauseBetweenTaps()
    }

    private val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    private val screen = login.mBinding

    @After
    fun resetBackend() {
        AppTestSupport.backend.reset()
    }

    /**
     * Sets the phone and, if given, the code, then drains the main looper so posted work settles
     * before the next tap. A null code leaves the code field as it was, while an empty string
     * clears it.
     */
    private fun type(phone: String, code: String? = null) {
        screen.accountInput.setText(phone)
        code?.let { screen.passwordInput.setText(it) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Clears the recorded toasts first, so the wait can only end on a toast raised by click, and
     * then returns that toast's text.
     */
    private fun toastAfter(click: () -> Unit): String {
        ShadowToast.reset()
        click()
        AppTestSupport.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun sendCodeChecksThePhoneThenCountsDown() {
        type(PHONE)
        screen.loginButton.performClick()
        // The send-code button doubles as the countdown label and stays disabled while it counts
        // down from 60 seconds.
        AppTestSupport.waitUntil { screen.loginButton.text == "60s" }
        assertFalse(screen.loginButton.isEnabled)
        // The backend records each code it sends, so the test can read it back; only its
        // four-digit shape is checked.
        assertTrue(AppTestSupport.backend.smsCode(PHONE)!!.matches(Regex("\\d{4}")))

        // Sixty-one seconds of looper time outlasts the whole 60-second countdown, after which the
        // button shows the retry label and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("重新获取", screen.loginButton.text.toString())
        assertTrue(screen.loginButton.isEnabled)
    }

    @Test
    fun unknownPhoneGetsTheServerMessageAndNoCode() {
        type("13900000009")
        assertEquals("该手机号未注册，请联系车队管理员", toastAfter { screen.loginButton.performClick() })
        // No SMS record for the unknown number shows that the server refused before sending a
        // code.
        assertNull(AppTestSupport.backend.smsCode("13900000009"))
    }

    @Test
    fun loginStoresTheUserSetsThePushAliasAndOpensMain() {
        type(PHONE)
        screen.loginButton.performClick()
        AppTestSupport.waitUntil { AppTestSupport.backend.smsCode(PHONE) != null }
        // The code is read from the backend and typed back, as a driver would copy it from the
        // SMS.
        type(PHONE, AppTestSupport.backend.smsCode(PHONE))
        screen.submitButton.performClick()
        AppTestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val accounts = AccountManager.getInstance()
        assertEquals(10001, accounts.entityId())
        assertTrue(accounts.jwtToken()!!.isNotEmpty())
        // The push alias is the account's entity id written as text.
        assertEquals("10001", JPushInterface.getAlias(login))
        assertTrue(login.isFinishing)
    }

    @Test
    fun wrongCodeShowsTheServerMessageAndStays() {
        type(PHONE)
        screen.loginButton.performClick()
        AppTestSupport.waitUntil { AppTestSupport.backend.smsCode(PHONE) != null }
        // Picks a four-digit code that cannot match the one sent: 0000, unless that was the code,
        // and then 1111.
        val wrong = if (AppTestSupport.backend.smsCode(PHONE) == "0000") "1111" else "0000"
        type(PHONE, wrong)
        assertEquals("验证码错误", toastAfter { screen.submitButton.performClick() })
        assertFalse(login.isFinishing)
        assertNull(AccountManager.getInstance().getUser())
    }

    @Test
    fun theScreenRefusesAMalformedPhoneOrCodeWithoutAsking() {
        // These three cases are refused on the screen: a seven-digit phone, a three-digit code and
        // an empty code; the null SMS record at the end confirms no code was sent for PHONE.
        type("1380000", "1234")
        assertEquals("请输入正确的手机号", toastAfter { screen.submitButton.performClick() })
        type(PHONE, "123")
        assertEquals("验证码输入错误，请重新输入", toastAfter { screen.submitButton.performClick() })
        type("13100000000", "")
        assertEquals("验证码输入错误，请重新输入", toastAfter { screen.submitButton.performClick() })
        assertNull(AccountManager.getInstance().getUser())
        assertNull(AppTestSupport.backend.smsCode(PHONE))
    }

    @Test
    fun agreementLinkOpensTheAgreementText() {
        // Finds the only agreement view and calls its first clickable span directly, which starts
        // ProtocolActivity.
        val agree = AppTestSupport.views(login.window.decorView, UserAgreeView::class.java).single()
        (agree.text as Spanned).getSpans(0, agree.text.length, ClickableSpan::class.java)[0].onClick(agree)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ProtocolActivity::class.java.name, intent.component!!.className)
        // The protocol page is built from the captured intent, and its enter animation is
        // completed by hand before its texts are read.
        val page = Robolectric.buildActivity(ProtocolActivity::class.java, intent).setup().get()
        page.onEnterAnimationComplete()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = AppTestSupport.texts(page)
        assertEquals("用户协议", texts[0])
        assertTrue(texts[1].startsWith("用户协议\n"))
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        // The first back press only warns and keeps the screen open; the second, right after it,
        // exits with status 0, which exitsDuring captures.
        assertEquals("再按一次退出程序", toastAfter { login.onBackPressed() })
        assertFalse(login.isFinishing)
        assertEquals(listOf(0), AppTestSupport.exitsDuring { login.onBackPressed() })
        assertTrue(login.isFinishing)
    }
}
