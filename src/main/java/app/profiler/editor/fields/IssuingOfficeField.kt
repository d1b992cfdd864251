/*
 * Shows licensingOffice as the row text, and on tap opens ProfileEditActivity for a result,
 * passing a prompt title, the current content as the default value and the row's flag.
 */
package app.profiler.editor.fields

import android.app.Activity
import android.content.Context
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.ui.edit.ProfileEditActivity
import org.jetbrains.anko.internals.AnkoInternals
import profiler.handler.ProfilerHandler

class IssuingOfficeField : ProfilerHandler {

    /**
     * flag is both an extra and the request code, so the result can be matched to this row;
     * context must be an Activity.
     */
    override fun handle(profiler: ProfilerData, context: Context) {
        (context as Activity).startActivityForResult(
            AnkoInternals.createIntent(
                context, ProfileEditActivity::class.java,
                arrayOf<Pair<String, Any?>>(
                    "INTENT_KEY_EDIT_PROFILER_TITLE" to "请输入发证机关",
                    "INTENT_KEY_EDIT_PROFILER_DEFAULT_VAL" to profiler.content,
                    "INTENT_KEY_EDIT_PROFILER_FLAG" to profiler.flag
                )
            ), profiler.flag
        )
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) = with(data) {
        profiler.content = licensingOffice
    }

}
