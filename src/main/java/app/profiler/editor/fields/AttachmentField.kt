/*
 * Fills and handles the profile row for a licence attachment. handleUserDetail sets id to -1 with
 * an upload label when dlAttachment is null or empty, and to -2 with a view label otherwise.
 * handle then branches on that id: -1 opens a picture-select dialog whose listener reports a file
 * type back to the hosting screen, and any other id starts CertImageActivity for a result. The
 * context given to handle must implement TypeSelectCallback on the upload path and be an Activity
 * on the view path, or the cast throws ClassCastException.
 */
package app.profiler.editor.fields

import android.app.Activity
import android.content.Context
import com.quamerel.fms.driver.common.utils.bottommenue.PictureSelectDialog
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.other.SelectDataFactory
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.fms.driver.profiler.ui.gallery.CertImageActivity
import com.quamerel.tms.driver.profiler.R
import org.jetbrains.anko.internals.AnkoInternals
import profiler.callback.TypeSelectCallback
import profiler.handler.ProfilerHandler

class AttachmentField : ProfilerHandler {

    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) = with(data) {
        if (dlAttachment.isNullOrEmpty()) {
            // Here id is only a mode marker, which handle compares against -1.
            profiler.id = -1
            profiler.content = "上传原件"
        } else {
            profiler.id = -2
            profiler.content = "查看原件"
        }
        // realContent keeps the attachment even when it is empty, and the view path sends it as
        // the image URL extra.
        profiler.realContent = data.dlAttachment
    }

    override fun handle(profiler: ProfilerData, context: Context) {
        if (profiler.id == -1) {
            val listener = context as TypeSelectCallback
            val dialog = PictureSelectDialog(context, R.style.common_ActionSheetDialogStyle)
            dialog.setOnItemClickListener(
                AttachmentPickListener(
                    listener,
                    profiler,
                    context,
                    context
                )
            ).show()
        } else {
            (context as Activity).startActivityForResult(
                AnkoInternals.createIntent(
                    context,
                    CertImageActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "INTENT_KEY_IMAGE_URL" to profiler.realContent,
                        "INTENT_KEY_EDIT_PROFILER_FLAG" to profiler.flag
                    )
                ), profiler.flag
            )
        }
    }

    /**
     * The context arrives twice: it is stored as context and also passed to the base listener's
     * constructor as context1.
     */
    class AttachmentPickListener(
        private val callback: TypeSelectCallback,
        private val profiler: ProfilerData,
        private val context: Context,
        context1: Context
    ) : PictureSelectDialog.OnItemClickListener(context1) {

        override fun openGallery2() {
            super.openGallery2()
            // Once the base class has handled the gallery pick, this reports the file type that
            // SelectDataFactory.mFileType maps to profiler.flag, or an empty string if there is no
            // entry; the camera path below does the same.
            callback.onTypeAdded(SelectDataFactory.mFileType.get(profiler.flag) ?: "")
        }

        override fun openCamera2() {
            super.openCamera2()
            callback.onTypeAdded(SelectDataFactory.mFileType.get(profiler.flag) ?: "")
        }

    }

}
