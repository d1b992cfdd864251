/*
 * Handles the photo field. Tapping it opens a picture-source dialog whose listener reports the
 * field's file type to the host once the camera or gallery is chosen. The user detail sets the
 * field's right-hand image url, with a fixed fallback when there is no photo. The host context
 * must implement TypeSelectCallback.
 */
package app.profiler.edit.field

import android.content.Context
import com.quamerel.fms.driver.common.utils.bottommenue.PictureSelectDialog
import com.quamerel.fms.driver.profiler.data.UserDetailEntity
import com.quamerel.fms.driver.profiler.data.source.other.SelectDataFactory
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.tms.driver.profiler.R
import profiler.callback.TypeSelectCallback
import profiler.handler.ProfilerHandler

class PhotoHandler : ProfilerHandler {
    override fun handle(profiler: ProfilerData, context: Context) {
        // The same context is passed as the callback, the host context and the listener's base
        // context. The cast throws if it does not implement TypeSelectCallback.
        PictureSelectDialog(context, R.style.common_ActionSheetDialogStyle)
            .setOnItemClickListener(PhotoPickListener(context as TypeSelectCallback, profiler, context, context))
            .show()
    }

    /**
     * isNullOrEmpty covers both null and an empty string, so the image url set here is never null.
     */
    override fun handleUserDetail(data: UserDetailEntity, profiler: ProfilerData) {
        // placeholder url when the user has no photo
        profiler.rightImageUrl = if (data.photo.isNullOrEmpty()) {
            "http://blank"
        } else data.photo


    }

    class PhotoPickListener(
        private val callback: TypeSelectCallback,
        private val profiler: ProfilerData,
        private val hostContext: Context,
        context: Context
    ) : PictureSelectDialog.OnItemClickListener(context) {

        /**
         * The super call runs first, then the file type is looked up by the field's flag; an
         * unmapped flag reports an empty string.
         */
        override fun openGallery2() {
            super.openGallery2()
            val fileType = SelectDataFactory.mFileType[profiler.flag] ?: ""
            callback.onTypeAdded(fileType)
        }

        /**
         * Picking the camera or the gallery reports onTypeAdded.
         */
        override fun openCamera2() {
            super.openCamera2()
            val fileType = SelectDataFactory.mFileType[profiler.flag] ?: ""
            callback.onTypeAdded(fileType)
        }

    }
}
