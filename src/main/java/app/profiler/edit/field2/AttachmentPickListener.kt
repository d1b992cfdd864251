/*
 * Reacts to the gallery or camera choice in the picture dialog. It first runs the base-class
 * behaviour, then reports the file type mapped to the field's flag to the TypeSelectCallback.
 */
package app.profiler.edit.field2

import android.content.Context
import profiler.callback.TypeSelectCallback
import com.quamerel.fms.driver.common.utils.bottommenue.PictureSelectDialog
import com.quamerel.fms.driver.profiler.data.source.other.SelectDataFactory
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData

class AttachmentPickListener(private val typeSelector: TypeSelectCallback, private val profiler: ProfilerData, private val hostContext: Context, context1: Context) : PictureSelectDialog.OnItemClickListener(context1) {

    override fun openGallery2() {
        super.openGallery2()
        // If the flag has no entry in mFileType, an empty string is reported.
        typeSelector.onTypeAdded(SelectDataFactory.mFileType[profiler.flag] ?: "")
    }

    override fun openCamera2() {
        super.openCamera2()
        typeSelector.onTypeAdded(SelectDataFactory.mFileType[profiler.flag] ?: "")
    }
}
