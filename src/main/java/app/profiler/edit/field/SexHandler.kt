/*
 * Handles the sex field: opens a radio-choice screen preselected by id, and fills content and id
 * from the user detail's sex code.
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

class SexHandler : ProfilerHandler {
    override fun handle(profiler: ProfilerData, context: Context) {
        (context as Activity).startActivityForResult(
            context.intentFor<ProfileEditRadioActivity>(
                "INTENT_KEY_EDIT_PROFILER_TITLE" to "请选择您的性别",
                "INTENT_KEY_RADIO_PROFILER_DEFAULT_VAL" to profiler.id,
                "INTENT_KEY_EDIT_PROFILER_FLAG" to profiler.flag
            ), profiler.flag
        )
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        // Content is the label looked up in mBaseSex by the sex code, while id keeps the code
        // itself, so the radio screen opened by handle preselects by code.
        profiler.content = SelectDataFactory.mBaseSex[data.sex]
        // A null sex code becomes id 0.
        profiler.id= data.sex ?: 0
    }
}
