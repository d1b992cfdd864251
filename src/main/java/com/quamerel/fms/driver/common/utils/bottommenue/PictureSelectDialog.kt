/*
 * Builds a full-width dialog anchored to the bottom of the screen with camera, album and cancel
 * choices, and passes the user's choice to an OnItemClickListener. The constructor shows the
 * dialog at once through setupWindow, which makes Dialog run onCreate to inflate the layout, bind
 * the buttons and attach the listeners. Because of that, setOnItemClickListener is chained after
 * construction and must be called before the user taps. The button, back-key and outside-touch
 * paths all close the dialog through cancelAndDismiss. The listener's default methods start
 * PictureSelector for a single image and return the result to the host Activity by request code.
 */
package com.quamerel.fms.driver.common.utils.bottommenue

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import app.image.ImageLoader
import com.quamerel.fms.driver.common.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * @Description 选择照片的dialog:来源包括相机、相册和取消
 */
class PictureSelectDialog constructor(
    context: Context, @StyleRes themeResId: Int = R.style.common_ActionSheetDialogStyle
) : Dialog(context, themeResId), View.OnClickListener {

    private lateinit var mBtnCamera: Button
    private lateinit var mBtnAlbum: Button
    private lateinit var mBtnCancel: Button

    private var listener: OnItemClickListener? = null

    /**
     * show() runs inside init, so creating the dialog also displays it.
     */
    init {
        setupWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_select_photo)
        bindViews()
        setupListeners()
    }

    private fun setupWindow() {
        val window: Window? = window
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setGravity(Gravity.RELATIVE_LAYOUT_DIRECTION or Gravity.BOTTOM)
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        // The built-in outside-touch cancel is off, and onTouchEvent does its own outside check
        // with a slop margin instead.
        setCanceledOnTouchOutside(false)
        this.show()
    }

    private fun setupListeners() {
        mBtnCamera.setOnClickListener(this)
        mBtnAlbum.setOnClickListener(this)
        mBtnCancel.setOnClickListener(this)
        // 点击返回键关闭事件
        this.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                cancelAndDismiss()
            }
            // Returning false leaves the back event unconsumed, so Dialog's own back handling
            // still runs after cancelAndDismiss.
            false
        })
    }

    private fun bindViews() {
        mBtnCamera = findViewById<View>(R.id.btn_camera) as Button
        mBtnAlbum = findViewById<View>(R.id.btn_album) as Button
        mBtnCancel = findViewById<View>(R.id.btn_cancel) as Button
    }

    private fun cancelAndDismiss() {
        // cancel() notifies any cancel listener before the dialog is dismissed.
        cancel()
        dismiss()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?): PictureSelectDialog {
        this.listener = listener
        return this
    }

    /**
     * Each button dismisses the dialog first and then calls the listener. For camera and album the
     * listener must be non-null, or the !! throws.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btn_camera) {
            cancelAndDismiss()
            listener!!.openCamera2()
        } else if (id == R.id.btn_album) {
            cancelAndDismiss()
            listener!!.openGallery2()
        } else if (id == R.id.btn_cancel) {
            cancelAndDismiss()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isOutsideTouch(context, event)) {
            cancelAndDismiss()
        }
        return super.onTouchEvent(event)
    }

    /**
     * 判断触摸点是否在对话框之外
     * @param event
     * @return
     */
    private fun isOutsideTouch(context: Context, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        // Coordinates are relative to the window, so negative values lie left of or above it. For
        // example, with a decorView width of 1080 and a slop of 16, a touch at x = 1097 or x = -17
        // counts as outside, while x = 1090 does not.
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window!!.decorView
        return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
    }

    /**
     * 声明监听接口
     */
    abstract class OnItemClickListener (private val context: Context) {
        open fun openGallery2() {
            // Picks a single image from the gallery with no camera tile and no crop. Images under
            // the minimumCompressSize of 100 are not compressed, and the result returns under
            // request code 188.
            PictureSelector.create(context as Activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageLoader.getInstance())
                .isCamera(false)
                .isEnableCrop(false)
                .isDragFrame(true)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .minimumCompressSize(100)
                .isAndroidQTransform(true)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(188)
        }

        open fun openCamera2() {
            // Captures with the camera using the same compression settings and returns under
            // request code 909, so the Activity's result handling has to tell 909 apart from 188.
            PictureSelector.create(context as Activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageLoader.getInstance())
                .isEnableCrop(false)
                .isDragFrame(true)
                .withAspectRatio(1, 1)
                .isCompress(true)
                .minimumCompressSize(100)
                .isAndroidQTransform(true)
                .forResult(909)
        }
    }
}
