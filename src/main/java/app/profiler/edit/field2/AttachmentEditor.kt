/*
 * Backs a profile field that holds an attachment. handleUserDetail marks the ProfilerData as
 * having no attachment (id -1) or having one (id -2) and stores the attachment value. handle then
 * acts on that id: for -1 it opens a PictureSelectDialog whose choices go to
 * AttachmentPickListener; otherwise it starts CertImageActivity. handleUserDetail must run first
 * for the id check to mean anything.
 */
package app.profiler.edit.field2

import android.app.Activity
import android.content.Context
import profiler.callback.TypeSelectCallback
import profiler.handler.ProfilerHandler
import com.quamerel.fms.driver.common.utils.bottommenue.PictureSelectDialog
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.ui.gallery.CertImageActivity
import com.quamerel.tms.driver.profiler.R
import org.jetbrains.anko.internals.AnkoInternals

class AttachmentEditor : ProfilerHandler {

    override fun handle(profiler: ProfilerData, context: Context) {
        // id -1 means no attachment yet: offer upload, otherwise show the image
        if (profiler.id == -1) {
            // The host context must implement TypeSelectCallback, or this cast throws
            // ClassCastException.
            val typeSelector = context as TypeSelectCallback
            PictureSelectDialog(context, R.style.common_ActionSheetDialogStyle).setOnItemClickListener(AttachmentPickListener(typeSelector, profiler, context, context)).show()
        } else {
            val activity = context as Activity
            // The image URL passed here is the realContent stored by handleUserDetail.
            val localIntent = AnkoInternals.createIntent(activity, CertImageActivity::class.java, arrayOf("INTENT_KEY_IMAGE_URL" to profiler.realContent, "INTENT_KEY_EDIT_PROFILER_FLAG" to profiler.flag))
            activity.startActivityForResult(localIntent, profiler.flag)
        }
    }

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        val strId: Int
        // Both a null and an empty attachment count as absent.
        if (data.qcAttachment == null || data.qcAttachment?.isEmpty()!!) {
            strId = -1
            profiler.id = strId
            profiler.content = "\u4e0a\u4f20\u539f\u4ef6"
        } else {
            strId = -2
            profiler.id = strId
            profiler.content = "\u67e5\u770b\u539f\u4ef6"
        }
        // This is stored in both branches, so it may be null or empty when id is -1.
        profiler.realContent = data.qcAttachment
    }
}
