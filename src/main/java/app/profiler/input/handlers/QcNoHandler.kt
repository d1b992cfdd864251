/*
 * Copies the entered value from the result Intent's input-value extra into the body's qcNo field.
 */
package app.profiler.input.handlers

import android.content.Intent
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody
import app.profiler.input.router.FieldHandler

class QcNoHandler : FieldHandler {
    override fun apply(body: ProfilerBody, data: Intent) {
        val value = data.getStringExtra("RESULT_KEY_INPUT_VALUE")
        // A null or empty value shows a toast and returns, leaving qcNo as it was.
        if (value.isNullOrEmpty()) {
            ToastUtils.show("从业资格证号没获取到")
            return
        }
        body.qcNo = value
    }
}
