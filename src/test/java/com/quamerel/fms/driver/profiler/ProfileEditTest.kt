/*
 * Drives the profile detail and the editor screens it opens, each test following the same path.
 * openProfile loads the detail, tapRow taps a row by its ProfilerDataBuilder flag, and nextScreen
 * builds the editor that tap started for a result. After the editor is filled and confirmed,
 * returnResult hands its result back to the caller. awaitSaved then polls the backend's driver
 * record and the row text. Refused input is checked by the toast shown and by the editor not
 * finishing.
 */
package com.quamerel.fms.driver.profiler

import android.view.KeyEvent
import android.widget.Button
import android.widget.RadioButton
import com.quamerel.fms.driver.AppTestSupport
import com.quamerel.fms.driver.AppTestSupport.waitUntil
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.PHONE
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.awaitSaved
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.click
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.content
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.driver
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.nextScreen
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.openProfile
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.returnResult
import com.quamerel.fms.driver.profiler.ProfilerTestSupport.tapRow
import com.quamerel.fms.driver.profiler.ui.edit.ProfileEditActivity
import com.quamerel.fms.driver.profiler.ui.edit.ProfileEditRadioActivity
import com.quamerel.fms.driver.profiler.ui.edit.ProfilerEditPhoneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The profile detail and the editors it opens: each change goes to driver/update.json and shows in the list. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    /**
     * Reads the backend property once before any test in the class runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AppTestSupport.backend
        }
    }

    /**
     * Each test gets fresh seed data, so the edits made by one test are never seen by another.
     */
    @Before
    fun logIn() = ProfilerTestSupport.login()

    @Test
    fun detailShowsTheDriverFromDriverGet() {
        val profile = openProfile()
        // Row flags are read in one pass and compared as a list, so a mismatch shows every row at
        // once; the ID number row shows the first four and last four characters with the middle
        // masked.
        val shown = listOf(3, 4, 5, 7, 8, 17, 21, 36, 38).map { content(profile, it) }
        assertEquals(listOf(PHONE, "男", "1306*****1234", "河北省保定市", "高中", "上传原件", "A2", "普通货物运输", "一年"), shown)
        // Only the shape of row 23 is checked: digits followed by 年.
        assertTrue(content(profile, 23).matches(Regex("\\d+年")))
    }

    @Test
    fun addressIsEditedUpTo30CharactersAndSaved() {
        val profile = openProfile()
        tapRow(profile, 9)
        val (edit, request) = nextScreen(profile, ProfileEditActivity::class.java)
        assertTrue(AppTestSupport.texts(edit).contains("请输入当前住址"))
        assertEquals("北京市顺义区空港街道裕民大街8号", edit.mBinding.inputEdit.text.toString())
        // The 9-character address is padded to 40 characters, more than the editor keeps.
        edit.mBinding.inputEdit.setText("天津市河西区友谊路".padEnd(40, '号'))
        click(edit.window.decorView, "确定")
        returnResult(profile, edit, request)
        // The expected value is the same text cut to 30 characters, which is also what the row
        // shows afterwards.
        val saved = "天津市河西区友谊路".padEnd(30, '号')
        awaitSaved(profile, 9, "address", saved, saved)
    }

    @Test
    fun idNumberFailingTheCheckIsRefusedAndAValidOneSaved() {
        val profile = openProfile()
        tapRow(profile, 5)
        val (edit, request) = nextScreen(profile, ProfileEditActivity::class.java)
        // The editor opens filled with the current ID number, and confirming that same number is
        // refused by the check.
        assertEquals("130602198505121234", edit.mBinding.inputEdit.text.toString())
        edit.mBinding.inputEdit.setText("130602198505121234")
        click(edit.window.decorView, "确定")
        assertEquals("非法身份证", ShadowToast.getTextOfLatestToast())
        // A refused value leaves the editor open, so there is no result to hand back.
        assertFalse(edit.isFinishing)
        // typed on the field's keyboard: an ID whose check code is X
        edit.mBinding.inputEdit.setText("")
        "11010519491231002X".forEach {
            // Each digit maps to KEYCODE_0 plus its value, so '7' becomes KEYCODE_7; 'X' uses
            // KEYCODE_X with shift held to produce the uppercase letter.
            val key = if (it == 'X') KeyEvent.KEYCODE_X else KeyEvent.KEYCODE_0 + (it - '0')
            val shift = if (it == 'X') KeyEvent.META_SHIFT_ON else 0
            // A key down and a key up are sent for each character so that the field registers one
            // keystroke.
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP))
                edit.mBinding.inputEdit.dispatchKeyEvent(KeyEvent(0, 0, action, key, 0, shift))
        }
        click(edit.window.decorView, "确定")
        returnResult(profile, edit, request)
        // The backend stores the full number while the row shows only the masked form.
        awaitSaved(profile, 5, "identityNumber", "11010519491231002X", "1101*****002X")
    }

    @Test
    fun sexIsChosenAmongRadios() {
        val profile = openProfile()
        tapRow(profile, 4)
        val (radio, request) = nextScreen(profile, ProfileEditRadioActivity::class.java)
        // The enter-animation callback is called by hand, and the wait on the options comes only
        // after it.
        radio.onEnterAnimationComplete()
        waitUntil { AppTestSupport.texts(radio).contains("女") }
        // The option matching the current value is expected to be checked already.
        val male = ProfilerTestSupport.find(radio.window.decorView) { it is RadioButton && it.text == "男" } as RadioButton
        assertTrue(male.isChecked)
        click(radio.window.decorView, "女")
        click(radio.window.decorView, "确定")
        returnResult(profile, radio, request)
        // The backend stores the choice as "0" while the row shows its label.
        awaitSaved(profile, 4, "sex", "0", "女")
    }

    @Test
    fun phoneIsChangedAfterBothNumbersPassTheirSmsCodes() {
        val backend = AppTestSupport.backend
        val profile = openProfile()
        tapRow(profile, 3)
        val (oldPage, request) = nextScreen(profile, ProfilerEditPhoneActivity::class.java)
        oldPage.onEnterAnimationComplete()
        // The first page shows the current phone number read-only; it verifies the old number
        // before a new one can be entered.
        waitUntil { oldPage.mBinding.phoneEdit.text.toString() == PHONE }
        assertFalse(oldPage.mBinding.phoneEdit.isEnabled)
        AppTestSupport.pauseBetweenTaps()
        oldPage.mBinding.getCodeButton.performClick()
        // After a code is sent, the button turns into a countdown starting at 60s.
        waitUntil { oldPage.mBinding.getCodeButton.text.toString() == "60s" }
        // Next stays disabled while the code field is empty.
        assertFalse(ProfilerTestSupport.find(oldPage.window.decorView) { (it as? Button)?.text == "下一步" }!!.isEnabled)
        // The code is read from the backend's record of what it sent to this number.
        oldPage.mBinding.codeEdit.setText(backend.smsCode(PHONE))
        click(oldPage.window.decorView, "下一步")

        // The first page starts a second ProfilerEditPhoneActivity for a result, and on that page
        // the phone field is editable.
        val (newPage, newRequest) = nextScreen(oldPage, ProfilerEditPhoneActivity::class.java)
        newPage.onEnterAnimationComplete()
        waitUntil { newPage.mBinding.phoneEdit.isEnabled }
        newPage.mBinding.phoneEdit.setText("13900000009")
        AppTestSupport.pauseBetweenTaps()
        newPage.mBinding.getCodeButton.performClick()
        waitUntil { backend.smsCode("13900000009") != null }
        // The wrong code "0000" must produce an error toast and leave the page open.
        newPage.mBinding.codeEdit.setText("0000")
        click(newPage.window.decorView, "下一步")
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        newPage.mBinding.codeEdit.setText(backend.smsCode("13900000009"))
        click(newPage.window.decorView, "下一步")
        waitUntil { newPage.isFinishing }
        // Results are handed back in reverse start order, new page to old page and then old page
        // to profile, so the profile only hears of the change once the old page has passed it on.
        returnResult(oldPage, newPage, newRequest)
        returnResult(profile, oldPage, request)
        awaitSaved(profile, 3, "phone", "13900000009", "13900000009")
        // The backend record is read directly to confirm the new phone number was stored.
        assertEquals("13900000009", driver()["phone"].asString)
    }
}
