/*
 * Handles the education field: opens a radio-choice screen preselected by the field's id, and
 * fills content and id from the user detail.
 */
package app.profiler.edit.field

import android.app.Activity
import android.content.Context
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.other.SelectDataFactory
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.ui.edit.ProfileEditRadioActivity
import org.jetbrains.anko.intentFor
import profiler.handler.ProfilerHandler

class EducationHandler : ProfilerHandler {
    /**
     * Passes the id rather than the text as the default, so the id set in handleUserDetail decides
     * which option starts selected. The flag is also the request code, and the context must be an
     * Activity.
     */
    override fun handle(profiler: ProfilerData, context: Context) {
        (context as Activity).startActivityForResult(
            context.intentFor<ProfileEditRadioActivity>(
                "INTENT_KEY_EDIT_PROFILER_TITLE" to "请选择您的学历",
                "INTENT_KEY_RADIO_PROFILER_DEFAULT_VAL" to profiler.id,
                "INTENT_KEY_EDIT_PROFILER_FLAG" to profiler.flag
            ), profiler.flag
        )
    }

    /**
     * Content keeps the raw text even when no entry matches, while id then falls back to 0.
     */
    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        profiler.content = data.education
        // id is the key of the first education entry matching the text, 0 if none
        profiler.id=SelectDataFactory.mEducation.entries.firstOrNull { it.value==data.education }?.key?:0
    }
}
