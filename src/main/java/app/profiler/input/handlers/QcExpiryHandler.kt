/*
 * Writes the selected radio value into the body's qcExpiry field; a missing extra yields 0, with
 * no toast.
 */
package app.profiler.input.handlers

import android.content.Intent
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody
import app.profiler.input.router.FieldHandler

class QcExpiryHandler : FieldHandler {
    override fun apply(body: ProfilerBody, data: Intent) {
        body.qcExpiry = data.getIntExtra("RESULT_KEY_RADIO_VALUE", 0)
    }
}
