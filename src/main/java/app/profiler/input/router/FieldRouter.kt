/*
 * Maps each typeFlag to the single handler that fills one ProfilerBody field from a result Intent.
 * Each route call therefore updates at most one field of the body it is given.
 */
package app.profiler.input.router

import android.content.Intent
import android.util.SparseArray
import app.profiler.input.handlers.AddressHandler
import app.profiler.input.handlers.DlFileNoHandler
import app.profiler.input.handlers.EducationHandler
import app.profiler.input.handlers.IdentityNumberHandler
import app.profiler.input.handlers.LicensingOfficeHandler
import app.profiler.input.handlers.PeExpiryHandler
import app.profiler.input.handlers.PhoneHandler
import app.profiler.input.handlers.QcExpiryHandler
import app.profiler.input.handlers.QcLicensingOfficeHandler
import app.profiler.input.handlers.QcNoHandler
import app.profiler.input.handlers.SexHandler
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody

/**
 * FieldRouter：按 typeFlag 把 Intent 中的值路由到 ProfilerBody 的对应字段
 *
 * 未注册的 typeFlag 不做任何处理。
 */
class FieldRouter {
    /**
     * Keys are typeFlag values: text-input handlers come first, then the radio-valued ones (4, 8,
     * 38, 40). A second put with the same key would replace the earlier handler.
     */
    private val handlers = SparseArray<FieldHandler>().apply {
        put(3, PhoneHandler())
        put(5, IdentityNumberHandler())
        put(9, AddressHandler())
        put(19, LicensingOfficeHandler())
        put(20, DlFileNoHandler())
        put(34, QcNoHandler())
        put(35, QcLicensingOfficeHandler())
        put(4, SexHandler())
        put(8, EducationHandler())
        put(38, QcExpiryHandler())
        put(40, PeExpiryHandler())
    }

    fun route(typeFlag: Int, body: ProfilerBody, data: Intent) {
        // SparseArray.get returns null for an unregistered flag, so flag 7, for example, calls no
        // handler and the body stays as built.
        handlers.get(typeFlag)?.apply(body, data)
    }
}
