/*
 * Edits the qualification-number text field. handleUserDetail copies qcNo into the content. handle
 * opens ProfileEditActivity prefilled with that content and uses the field flag as both an extra
 * and the request code.
 */
package app.profiler.edit.field2

import android.app.Activity
import android.content.Context
import profiler.handler.ProfilerHandler
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.ui.edit.ProfileEditActivity
import org.jetbrains.anko.internals.AnkoInternals

class QcNumberEditor : ProfilerHandler {

    override fun handle(profiler: ProfilerData, context: Context) {
        // The context must be an Activity, or this cast throws.
        val activity = context as Activity
        val localIntent = AnkoInternals.createIntent(activity, ProfileEditActivity::class.java, arrayOf("INTENT_KEY_EDIT_PROFILER_TITLE" to "\u8bf7\u8f93\u5165\u4ece\u4e1a\u8d44\u683c\u8bc1\u53f7", "INTENT_KEY_EDIT_PROFILER_DEFAULT_VAL" to profiler.content, "INTENT_KEY_EDIT_PROFILER_FLAG" to profiler.flag))
        // The flag as request code lets the host route the edited value back to this field.
        activity.startActivityForResult(localIntent, profiler.flag)
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        profiler.content = data.qcNo
    }
}
