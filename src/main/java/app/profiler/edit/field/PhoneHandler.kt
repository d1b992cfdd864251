/*
 * Opens a separate phone-change screen for the phone field and fills the field's content from the
 * user detail's phone.
 */
package app.profiler.edit.field

import android.app.Activity
import android.content.Context
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.ui.edit.ProfilerEditPhoneActivity
import org.jetbrains.anko.intentFor
import profiler.handler.ProfilerHandler

class PhoneHandler : ProfilerHandler {
    /**
     * Only the current number is sent, as the old phone, with no title or flag extra. The flag is
     * still the request code, and the context must be an Activity.
     */
    override fun handle(profiler: ProfilerData, context: Context) {
        (context as Activity).startActivityForResult(
            context.intentFor<ProfilerEditPhoneActivity>(
                "INTENT_KEY_EDIT_PROFILER_OLD_PHONE" to profiler.content
            ), profiler.flag
        )
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        profiler.content = data.phone
    }
}
