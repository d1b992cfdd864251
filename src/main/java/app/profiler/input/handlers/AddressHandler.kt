/*
 * Copies the entered address from the result Intent's input-value extra into the body's address
 * field.
 */
package app.profiler.input.handlers

import android.content.Intent
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody
import app.profiler.input.router.FieldHandler

class AddressHandler : FieldHandler {
    override fun apply(body: ProfilerBody, data: Intent) {
        val value = data.getStringExtra("RESULT_KEY_INPUT_VALUE")
        // A null or empty value shows a toast and returns, leaving address as it was.
        if (value.isNullOrEmpty()) {
            ToastUtils.show("地址没获取到")
            return
        }
        body.address = value
    }
}
