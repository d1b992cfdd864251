/*
 * Checks the editor rules directly, without opening screens or calling the backend. updateBody
 * passes an editor's result Intent for a row flag through BodyResultDispatcher and captures the
 * ProfilerBody it completes with as JSON. A refused result completes with only the id. lastToast
 * idles the main looper so that posted toasts can be read.
 */
package com.quamerel.fms.driver.profiler

import android.content.Intent
import android.os.Looper
import app.profiler.input.callback.BodyCallback
import app.profiler.input.callback.BodyResultDispatcher
import com.google.gson.Gson
import com.quamerel.fms.driver.profiler.data.source.edit.EditInputData
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import profiler.edit.rule.EditRuleRegistry

/** The rules the editors rest on: which field each returning screen fills, and the checks on the values. */
@RunWith(RobolectricTestRunner::class)
class ProfileRulesTest {

    /** The JSON driver/update.json receives for the result an editor screen returned for [flag]. */
    private fun updateBody(flag: Int, result: Intent): String {
        // The string stays empty if complete is never called, so the comparisons rely on dispatch
        // calling back before it returns.
        var json = ""
        // 10001L is the driver id that appears as "id" in every body.
        BodyResultDispatcher().dispatch(flag, 10001L, result, object : BodyCallback {
            override fun complete(it: ProfilerBody) {
                json = Gson().toJson(it)
            }
        })
        return json
    }

    private fun lastToast(): String? {
        // Toasts are posted to the main looper, so it is run first.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun eachRowFlagFillsOnlyItsOwnField() {
        val text = mapOf(3 to "phone", 5 to "identityNumber", 9 to "address", 19 to "licensingOffice", 20 to "dlFileNo",
            34 to "qcNo", 35 to "qcLicensingOffice")
        text.forEach { (flag, field) ->
            val key = if (flag == 3) "RESULT_KEY_NEW_PHONE" else "RESULT_KEY_INPUT_VALUE"
            // Flag 9 with "v9" gives {"id":10001,"address":"v9"}, and Gson leaves out unset null
            // fields, so any stray field fails the comparison.
            assertEquals("{\"id\":10001,\"$field\":\"v$flag\"}", updateBody(flag, Intent().putExtra(key, "v$flag")))
        }
        mapOf(4 to "sex", 8 to "education", 38 to "qcExpiry", 40 to "peExpiry").forEach { (flag, field) ->
            assertEquals("{\"id\":10001,\"$field\":$flag}", updateBody(flag, Intent().putExtra("RESULT_KEY_RADIO_VALUE", flag)))
        }
        // Flag 21 ignores a text result, and the body keeps only its id.
        assertEquals("{\"id\":10001}", updateBody(21, Intent().putExtra("RESULT_KEY_INPUT_VALUE", "x")))
    }

    @Test
    fun anEmptyTextResultIsRefusedWithTheFieldsMessage() {
        mapOf(3 to "手机号输入错误", 5 to "身份证号错误", 9 to "地址没获取到", 19 to "驾驶证发证机关没获取到",
            20 to "驾驶证档案号没获取到", 34 to "从业资格证号没获取到", 35 to "从业资格证发证机关没获取到").forEach { (flag, message) ->
            assertEquals("{\"id\":10001}", updateBody(flag, Intent().putExtra("RESULT_KEY_INPUT_VALUE", "")))
            // Each toast is read right after its own dispatch, so every message is tied to its
            // flag.
            assertEquals(message, lastToast())
        }
    }

    @Test
    fun textEditorsAllow30CharactersAndOnlyTheIdNumberIsChecked() {
        val rules = EditRuleRegistry()
        listOf(5, 9, 19, 20, 34, 35).forEach { flag ->
            val input = EditInputData().also { rules.configure(flag, it) }
            assertEquals(30, input.maxLength)
            // "12345" passes every flag except 5, the only one whose value is checked.
            assertEquals(flag != 5, rules.validate(flag, "12345"))
        }
        // Flag 5 was the only failure, so its message is the last toast.
        assertEquals("非法身份证", lastToast())
        assertEquals(true, rules.validate(5, "110105199003020028"))
    }
}
