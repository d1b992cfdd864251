/*
 * Shows one certificate image and lets the driver replace it by uploading a new one. Arguments
 * supply the starting image URL and an edit flag, and lazyLoad pushes that URL into the bound
 * EditTextState. Tapping the header's right button opens a picture selection dialog. A picked file
 * returned through onActivityResult is uploaded with a file type looked up by the flag. The
 * resulting URL is written into the ProfilerBody field that the flag selects and then submitted,
 * and a finished submit refreshes the shown image and posts a profiler refresh event.
 */
package com.quamerel.fms.driver.profiler.ui.gallery

import android.content.Intent
import android.os.Bundle
import com.quamerel.fms.base.ui.activity.BaseMvvmActivity
import com.quamerel.fms.driver.common.utils.bottommenue.PictureSelectDialog
import com.quamerel.fms.driver.common.weigets.HeaderBar
import com.quamerel.fms.driver.profiler.bridge.state.ProfilerViewModel
import com.quamerel.fms.driver.profiler.data.source.other.SelectDataFactory
import com.quamerel.fms.driver.profiler.network.body.ProfilerBody
import com.quamerel.tms.driver.profiler.R
import com.quamerel.tms.driver.profiler.databinding.ProfilerActivityCertImageBinding
import app.databinding.BindingVariables
import app.util.ResourceUtils
import app.util.StatusBarHelper
import app.util2.PictureResultHandler
import app.event.AppLiveEvent
import app.event.AppLiveEventBus
import profiler.edit.state.EditTextState
import com.quamerel.fms.driver.BR
import java.io.File

class CertImageActivity : BaseMvvmActivity<ProfilerActivityCertImageBinding, ProfilerViewModel>() {
    /**
     * Current image URL, taken from the arguments and replaced by each upload result; it stays
     * null until one of those supplies a value.
     */
    private var imageUrl: String? = null
    private val imageField = EditTextState()
    /**
     * Edit flag from the arguments, -1 when absent; the upload observer handles only 17 and 33, so
     * any other value, -1 included, skips the submit.
     */
    private var editProfilerFlag: Int = -1

    override fun initStatusBar() {
        StatusBarHelper.setStatusBarColor(this, ResourceUtils.getColor2(R.color.black), 0)
        StatusBarHelper.setTranslucent(this)
    }

    override fun createViewModel(): ProfilerViewModel {
        return obtainViewModel(ProfilerViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the activity result to PictureResultHandler with a callback that uploads the
        // picked file; the file type is SelectDataFactory.mFileType indexed by the flag, with an
        // empty string used when that lookup yields null.
        PictureResultHandler.getInstance().handlePickResult(requestCode, resultCode, data)
            { file: File -> viewModel.uploadFile(file, SelectDataFactory.mFileType[editProfilerFlag]?:"") }
    }

    override fun handleArguments(arguments: Bundle) {
        imageUrl = arguments.getString("INTENT_KEY_IMAGE_URL")
        editProfilerFlag = arguments.getInt("INTENT_KEY_EDIT_PROFILER_FLAG", -1)
    }
    override fun getDataBindingConfig(): BindingVariables {
        return BindingVariables(R.layout.profiler_activity_cert_image)
            .setVariable(BR.clickRight, ImagePickerClickListener())
            .setVariable(BR.imageData, imageField)
    }

    override fun lazyLoad() {
        updateImageField()
    }

    override fun initView() {
        // The new URL is stored in imageUrl before the submit so that the submitResult observer
        // later displays it.
        viewModel.uploadUrl.observe(this) { it ->
            imageUrl = it
            val profilerBody = ProfilerBody()
            // the edit flag decides which attachment field receives the uploaded url
            when (editProfilerFlag) {
                17 -> {
                    profilerBody.dlAttachment = it
                }
                33 -> {
                    profilerBody.qcAttachment = it
                }
                else -> return@observe
            }
            viewModel.submitDriverInfo(profilerBody)
        }
        // Runs once submitDriverInfo reports a result: the image field is refreshed from imageUrl,
        // then an AppLiveEvent(0) is posted under EVENT_TYPE_REFRESH_PROFILER_DATA for any
        // listener of that type.
        viewModel.submitResult.observe(this) {
            updateImageField()
            AppLiveEventBus.postEvent("EVENT_TYPE_REFRESH_PROFILER_DATA", AppLiveEvent(0))
        }
    }

    private fun updateImageField() {
        // A null URL is shown as an empty string.
        imageField.text.set(imageUrl ?: "")
    }

    inner class ImagePickerClickListener : HeaderBar.OnClickRightListener {
        override fun onClick() {
            // The anonymous listener overrides nothing, so the base OnItemClickListener built with
            // this activity handles the dialog items.
            PictureSelectDialog(this@CertImageActivity).setOnItemClickListener(object :
                PictureSelectDialog.OnItemClickListener(this@CertImageActivity) {

            }).show()
        }
    }
}
