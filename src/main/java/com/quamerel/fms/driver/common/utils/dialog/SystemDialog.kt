/*
 * Shows a centred confirm dialog whose texts, cancel-button visibility and cancelability are set
 * through chained setters that only store values. onCreate inflates the layout, initView binds the
 * views and sizes the window, and updateCommonDialogUI then copies the stored values onto the
 * views. show() repeats that copy, so setters called between shows take effect the next time the
 * dialog appears. A tap on either button calls the matching listener method and then dismisses the
 * dialog.
 */
package com.quamerel.fms.driver.common.utils.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.quamerel.fms.driver.common.R

class SystemDialog(context: Context) : Dialog(context, R.style.common_centerDialog_style), View.OnClickListener {

    private var mListener: OnDialogClickListener? = null

    /**
     * When true, back and outside touches cancel the dialog. The default texts below form a logout
     * confirmation.
     */
    private var bUnCancel = true // 是否能点击空白处取消
    private var mTitle = "退出登录"
    private var mMsg = "是否退出登录"
    private var asureBtnStr = "确定"
    private var cancelBtnStr = "取消"

    private lateinit var title: TextView
    private lateinit var desc: TextView
    private lateinit var submit: TextView
    private lateinit var cancel: TextView
    private lateinit var line: View

    /**
     * onCancel has an empty default, so implementers only need onSubmit.
     */
    interface OnDialogClickListener {
        fun onCancel() {}
        fun onSubmit()
    }

    fun setCancelEnabled(bUnCancel: Boolean): SystemDialog {
        this.bUnCancel = bUnCancel
        return this
    }

    fun setCancelText(text: String): SystemDialog {
        cancelBtnStr = text
        return this
    }

    fun setDescText(desc: String): SystemDialog {
        mMsg = desc
        return this
    }

    fun setHideCancel(hide: Boolean): SystemDialog {
        hideLeftBtn = hide
        return this
    }

    fun setClickListener(listener: OnDialogClickListener?): SystemDialog {
        this.mListener = listener
        return this
    }

    fun setSubmitText(text: String): SystemDialog {
        asureBtnStr = text
        return this
    }

    fun setDialogTitle(title: String): SystemDialog {
        mTitle = title
        return this
    }

    private var hideLeftBtn: Boolean = false

    private fun initView() {
        title = findViewById(R.id.tv_dialog_permission_title)
        desc = findViewById(R.id.tv_dialog_permission_count)
        submit = findViewById(R.id.tv_dialog_permission_submit)
        submit.setOnClickListener(this)
        cancel = findViewById(R.id.tv_dialog_permission_cancel)
        cancel.setOnClickListener(this)
        line = findViewById(R.id.view_dialog_permission_line)
        val attributes = window?.attributes
        window?.setWindowAnimations(R.style.common_dialog_system_anim)
        val dis = context.resources.displayMetrics
        // The dialog width is 80% of the screen, so a 1080 px wide display gives 864.
        attributes?.width = (dis.widthPixels * 0.8).toInt()
        attributes?.alpha = 1.0f
        window?.attributes = attributes
    }

    private fun updateCommonDialogUI() {
        title.text = mTitle
        desc.text = mMsg
        submit.text = asureBtnStr
        cancel.text = cancelBtnStr
        if (hideLeftBtn) {
            cancel.visibility = View.GONE
            line.visibility = View.GONE
        } else {
            cancel.visibility = View.VISIBLE
            line.visibility = View.VISIBLE
        }
        // Back-key cancelling and outside-touch cancelling both follow bUnCancel.
        setCancelable(bUnCancel)
        setCanceledOnTouchOutside(bUnCancel)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.tv_dialog_permission_submit) {
            if (mListener != null) {
                mListener!!.onSubmit()
            }
        } else if (id == R.id.tv_dialog_permission_cancel) {
            if (mListener != null) {
                mListener!!.onCancel()
            }
        }
        // Every click dismisses the dialog, including clicks on ids other than the two buttons,
        // after the listener, if any, has run.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_system)
        initView()
        updateCommonDialogUI()
    }

    override fun show() {
        super.show()
        // On the first show onCreate has already applied the values, and this second pass picks up
        // setter changes made after creation.
        updateCommonDialogUI()
    }
}
