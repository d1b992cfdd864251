/*
 * Edits the qualification-expiry field through a radio-choice screen. handleUserDetail stores the
 * qcExpiry code as the field id and its mRightEndDate label as the content. handle opens
 * ProfileEditRadioActivity with that id preselected and waits for a result.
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

class QcExpiryEditor : ProfilerHandler {

    override fun handle(profiler: ProfilerData, context: Context) {
        val activity = context as Activity
        // The radio screen receives the numeric id, not the label, as its default value.
        val localIntent = AnkoInternals.createIntent(activity, ProfileEditRadioActivity::class.java, arrayOf("INTENT_KEY_EDIT_PROFILER_TITLE" to "\u8bf7\u9009\u62e9\u4ece\u4e1a\u8d44\u683c\u8bc1\u6709\u6548\u671f", "INTENT_KEY_RADIO_PROFILER_DEFAULT_VAL" to profiler.id, "INTENT_KEY_EDIT_PROFILER_FLAG" to profiler.flag))
        activity.startActivityForResult(localIntent, profiler.flag)
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        // The shown label comes from mRightEndDate, keyed by the raw qcExpiry code.
        profiler.content = SelectDataFactory.mRightEndDate[data.qcExpiry]
        // A null qcExpiry is stored as id 0, which then becomes the radio default.
        profiler.id = data.qcExpiry ?: 0
    }
}
