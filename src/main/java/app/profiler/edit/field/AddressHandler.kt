/*
 * Opens a text-edit screen for the address field and copies the user detail's address into the
 * field's displayed content.
 */
package app.profiler.edit.field

import android.app.Activity
import android.content.Context
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.ui.edit.ProfileEditActivity
import org.jetbrains.anko.intentFor
import profiler.handler.ProfilerHandler

class AddressHandler : ProfilerHandler {
    /**
     * Launches ProfileEditActivity for a result with a fixed title and the current content as
     * default value. The field's flag is sent as an extra and also used as the request code, so
     * the host must match the result by flag. The context must be an Activity or the cast throws.
     */
    override fun handle(profiler: ProfilerData, context: Context) {
        (context as Activity).startActivityForResult(
            context.intentFor<ProfileEditActivity>(
                "INTENT_KEY_EDIT_PROFILER_TITLE" to "请输入当前住址",
                "INTENT_KEY_EDIT_PROFILER_DEFAULT_VAL" to profiler.content,
                "INTENT_KEY_EDIT_PROFILER_FLAG" to profiler.flag
            ), profiler.flag
        )
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        profiler.content = data.address
    }
}
