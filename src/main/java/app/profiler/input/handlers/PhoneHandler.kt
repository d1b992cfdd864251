/*
 * Copies the new phone number into the body's phone field, reading its own extra key rather than
 * the shared input-value key.
 */
package app.profiler.input.handlers

import android.content.Intent
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody
import app.profiler.input.router.FieldHandler

class PhoneHandler : FieldHandler {
    override fun apply(body: ProfilerBody, data: Intent) {
        val value = data.getStringExtra("RESULT_KEY_NEW_PHONE")
        // A null or empty value shows a toast and returns, leaving phone as it was.
        if (value.isNullOrEmpty()) {
            ToastUtils.show("手机号输入错误")
            return
        }
        body.phone = value
    }
}
