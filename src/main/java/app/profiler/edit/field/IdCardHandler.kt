/*
 * Handles the identity number field. The list shows a masked number, while the edit screen
 * receives the unmasked one kept in realContent.
 */
package app.profiler.edit.field

import android.app.Activity
import android.content.Context
import app.profiler.util.maskCardNumber
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.ui.edit.ProfileEditActivity
import org.jetbrains.anko.intentFor
import profiler.handler.ProfilerHandler

class IdCardHandler : ProfilerHandler {
    /**
     * Passes realContent, not content, as the default, so the editor starts from the full number;
     * this relies on handleUserDetail having run first. The flag doubles as the request code.
     */
    override fun handle(profiler: ProfilerData, context: Context) {
        (context as Activity).startActivityForResult(
            context.intentFor<ProfileEditActivity>(
                "INTENT_KEY_EDIT_PROFILER_TITLE" to "请输入您的身份证号",
                "INTENT_KEY_EDIT_PROFILER_DEFAULT_VAL" to profiler.realContent,
                "INTENT_KEY_EDIT_PROFILER_FLAG" to profiler.flag
            ), profiler.flag
        )
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        // masked number is shown, the full number is kept for editing
        profiler.content = data.identityNumber.maskCardNumber()
        profiler.realContent=data.identityNumber
    }
}
