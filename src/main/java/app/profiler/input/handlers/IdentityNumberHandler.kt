/*
 * Copies the entered identity number from the result Intent's input-value extra into the body's
 * identityNumber field.
 */
package app.profiler.input.handlers

import android.content.Intent
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody
import app.profiler.input.router.FieldHandler

class IdentityNumberHandler : FieldHandler {
    override fun apply(body: ProfilerBody, data: Intent) {
        val value = data.getStringExtra("RESULT_KEY_INPUT_VALUE")
        // A null or empty value shows a toast and returns, leaving identityNumber as it was.
        if (value.isNullOrEmpty()) {
            ToastUtils.show("身份证号错误")
            return
        }
        body.identityNumber = value
    }
}
