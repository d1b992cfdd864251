/*
 * Shows a modal prompt for a new app version built from an AppVersionEntity, and downloads the
 * update when the user confirms. The constructor inflates the layout and wires the click listeners
 * once. show() then attaches that same view to a new AlertDialog. A Downloader listener updates
 * the size label and progress bar, and posts EVENT_APP_UPDATE_VERSION with true on completion or
 * false on error. When isForce is true the cancel button is hidden before any download starts and
 * again after a failed one.
 */
package app.update.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.event.AppLiveEvent
import app.event.AppLiveEventBus
import app.storage.Downloader
import app.storage.FileUtils
import com.quamerel.fms.driver.common.data.consts.BaseApi
import com.quamerel.fms.driver.main.R
import com.quamerel.fms.driver.main.data.AppVersionEntity

class UpdateDialog(
    context: Context,
    private val isForce: Boolean,
    private val mVersionData: AppVersionEntity,
) {
    /**
     * Null until show() creates it, and reset to null by dismiss() so show() can build a fresh
     * one.
     */
    private var dialog: AlertDialog? = null
    private lateinit var titleVersion: TextView
    private lateinit var desc: TextView
    private lateinit var ok: TextView
    private lateinit var cancel: TextView

    private lateinit var tvTotalSize: TextView
    private lateinit var progressbar: ProgressBar
    private lateinit var contentView: View
    /**
     * Kept so that a repeated confirm can cancel the running download before starting another.
     */
    private var downloadTask: Downloader? = null
    private var cancelCallback: CancelCallback? = null
    private var mContext: Context = context

    /**
     * Runs setupView so every lateinit view is assigned before show() or dismiss() can be called.
     */
    init {
        setupView()
    }

    private fun findViewById() {
        titleVersion = contentView.findViewById(R.id.title_version)
        desc = contentView.findViewById(R.id.tv_up_version_desc)
        ok = contentView.findViewById(R.id.tv_up_ok)
        cancel = contentView.findViewById(R.id.tv_up_cancel)
        tvTotalSize = contentView.findViewById(R.id.tv_total_size)
        progressbar = contentView.findViewById(R.id.download_progressbar)
    }

    @SuppressLint("InflateParams")
    private fun setupView() {
        val inflater: LayoutInflater = LayoutInflater.from(mContext)
        // Inflated without a parent because show() installs it directly as the window content.
        contentView =
            inflater.inflate(R.layout.common_tuotian_dialog_download_apk_view, null, false)
        findViewById()
        titleVersion.text = mVersionData.versions
        desc.text = mVersionData.description
        cancel.visibility = if (isForce) View.GONE else View.VISIBLE
        // Cancels any earlier task, then hides both buttons while the download runs.
        ok.setOnClickListener {
            downloadTask?.cancel()
            downloadTask = null
            cancel.visibility = View.GONE
            ok.visibility = View.GONE
            val path = mVersionData.filePath
            if (!path.isNullOrEmpty()) {
                // Drop a leading "/" before appending the path to the base URL
                if (path.substring(0, 1) == "/") {
                    // For example, "/apk/a.apk" becomes "apk/a.apk". The trimmed path is written
                    // back into the entity, so later clicks see it already trimmed.
                    mVersionData.filePath = path.substring(1)
                }
            }
            downloadTask = Downloader(
                BaseApi.BASE_URL + mVersionData.filePath,
                FileUtils.getUpdateApkFile("temp").toString(),
                object : Downloader.DownloadListener {
                    override fun onComplete() {
                        AppLiveEventBus.postEvent(
                            "EVENT_APP_UPDATE_VERSION",
                            AppLiveEvent(true)
                        )
                        // Replaces the confirm listener, so later taps re-post the success event
                        // instead of downloading again.
                        ok.text = "立即安装"
                        ok.setOnClickListener {
                            AppLiveEventBus.postEvent(
                                "EVENT_APP_UPDATE_VERSION",
                                AppLiveEvent(true)
                            )
                        }
                        ok.visibility = View.VISIBLE
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onError() {
                        AppLiveEventBus.postEvent(
                            "EVENT_APP_UPDATE_VERSION",
                            AppLiveEvent(false)
                        )
                        // Resets the progress display and shows the buttons again so the user can
                        // retry.
                        tvTotalSize.text = "0M"
                        progressbar.progress = 0
                        cancel.visibility = if (isForce) View.GONE else View.VISIBLE
                        ok.visibility = View.VISIBLE
                    }

                    override fun onProgress(totalSize: Long, downloadSize: Long) {
                        // With downloadSize 5242880 and totalSize 10485760 this shows
                        // "5.00M/10.00M".
                        tvTotalSize.text = String.format(
                            "%.2fM/%.2fM",
                            downloadSize / 1024.0 / 1024.0,
                            totalSize / 1024.0 / 1024.0
                        )
                        // With the same sizes, 100 * 5242880 / 10485760 gives 50. Multiplying
                        // first keeps the Long division from truncating to 0.
                        progressbar.progress = (100 * downloadSize / totalSize).toInt()
                    }
                })
            downloadTask?.start2()
        }
        // Closes the dialog before running the action registered through setCancelAction.
        cancel.setOnClickListener {
            dismiss()
            cancelCallback?.onCancel()
        }
    }

    fun dismiss() {
        // Does nothing when no dialog exists or it is not showing.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            dialog = null
        }
    }

    /**
     * Each call replaces any action set earlier.
     */
    fun setCancelAction(action: () -> Unit) {
        cancelCallback = object : CancelCallback {
            override fun onCancel() {
                action()
            }
        }
    }

    fun show() {
        // Closes any dialog still showing, so only one is open at a time.
        dismiss()
        dialog = AlertDialog.Builder(mContext).create()
        // Back presses and outside taps cannot close it; only the cancel button or dismiss() can.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.show()
        val window = dialog!!.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setContentView(contentView)
    }

    interface CancelCallback {
        fun onCancel()
    }
}
