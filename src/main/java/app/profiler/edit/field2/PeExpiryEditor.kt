/*
 * Edits the PE expiry field through a radio-choice screen. handleUserDetail stores the peExpiry
 * code as the field id and its mRightEndDate label as the content. handle starts
 * ProfileEditRadioActivity with that id as the default choice.
 */
package app.profiler.edit.field2

import android.app.Activity
import android.content.Context
import profiler.handler.ProfilerHandler
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.other.SelectDataFactory
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.ui.edit.ProfileEditRadioActivity
import org.jetbrains.anko.internals.AnkoInternals

class PeExpiryEditor : ProfilerHandler {

    override fun handle(profiler: ProfilerData, context: Context) {
        val activity = context as Activity
        // The stored id, not the label, is sent as the preselected radio value.
        val localIntent = AnkoInternals.createIntent(activity, ProfileEditRadioActivity::class.java, arrayOf("INTENT_KEY_EDIT_PROFILER_TITLE" to "\u8bf7\u9009\u62e9\u4f53\u68c0\u6709\u6548\u671f", "INTENT_KEY_RADIO_PROFILER_DEFAULT_VAL" to profiler.id, "INTENT_KEY_EDIT_PROFILER_FLAG" to profiler.flag))
        // The request code is the field flag, so the returned result identifies this field.
        activity.startActivityForResult(localIntent, profiler.flag)
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        profiler.content = SelectDataFactory.mRightEndDate[data.peExpiry]
        // A null peExpiry becomes id 0, which is what handle later preselects.
        profiler.id = data.peExpiry ?: 0
    }
}
