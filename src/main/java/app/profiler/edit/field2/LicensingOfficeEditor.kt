/*
 * Edits a free-text profile field. handleUserDetail copies qcLicensingOffice into the field's
 * content. handle opens ProfileEditActivity with that content prefilled and the field flag
 * attached.
 */
package app.profiler.edit.field2

import android.app.Activity
import android.content.Context
import profiler.handler.ProfilerHandler
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.ui.edit.ProfileEditActivity
import org.jetbrains.anko.internals.AnkoInternals

class LicensingOfficeEditor : ProfilerHandler {

    override fun handle(profiler: ProfilerData, context: Context) {
        // The context must be an Activity, or this cast throws.
        val activity = context as Activity
        val localIntent = AnkoInternals.createIntent(activity, ProfileEditActivity::class.java, arrayOf("INTENT_KEY_EDIT_PROFILER_TITLE" to "\u8bf7\u8f93\u5165\u53d1\u8bc1\u673a\u5173", "INTENT_KEY_EDIT_PROFILER_DEFAULT_VAL" to profiler.content, "INTENT_KEY_EDIT_PROFILER_FLAG" to profiler.flag))
        // The field flag doubles as the request code, so the returned result can be matched to
        // this field.
        activity.startActivityForResult(localIntent, profiler.flag)
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        profiler.content = data.qcLicensingOffice
    }
}
