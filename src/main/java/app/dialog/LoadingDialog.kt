/*
 * Shows a cancelable dialog with a spinning LoadingDrawable and an optional message line. The
 * first Dialog.show() runs onCreate, which inflates the layout and binds the drawable. This
 * class's show() then refreshes the message and starts the animation. Detaching from the window
 * stops and drops the drawable, so onAttachedToWindow and show() each rebuild it when it is null.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quamerel.fms.base.R

class LoadingDialog(context: Context, content:String?) : Dialog(context,R.style.SystemDialog) {
    private var progressView: ImageView? = null
    private var loadingDrawable: LoadingDrawable? = null
    private var messageView: TextView? = null
    /**
     * Read by onCreate and show(). setMessage only stores it, so new text appears on the next
     * show() call.
     */
    private var message: String? = content

    fun setMessage(msg: String?) {
        message = msg
    }

    override fun dismiss() {
        super.dismiss()
        loadingDrawable?.stop()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds the drawable after onDetachedFromWindow cleared it. progressView is already set
        // here because onCreate runs before the window is attached.
        if (loadingDrawable == null) {
            loadingDrawable = LoadingDrawable()
            loadingDrawable!!.setColor(Color.WHITE)
            progressView!!.setImageDrawable(loadingDrawable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        setCancelable(true)
        progressView = findViewById<View>(R.id.iv_progress) as ImageView
        if (loadingDrawable == null) {
            loadingDrawable = LoadingDrawable()
            loadingDrawable!!.setColor(Color.WHITE)
        }
        progressView!!.setImageDrawable(loadingDrawable)
        messageView = findViewById<View>(R.id.tips_loading_msg) as TextView
        // A null or empty message sets the text view to GONE, so it takes no space in the layout.
        if (message != null && !TextUtils.isEmpty(message)) {
            messageView!!.visibility = View.VISIBLE
            messageView!!.text = message
        } else {
            messageView!!.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadingDrawable!!.stop()
        loadingDrawable = null
    }

    override fun show() {
        // Skipping super.show() when the dialog is already visible lets show() be called again
        // just to update the message and restart the animation.
        if(!this.isShowing){
            super.show()
        }
        if (messageView != null) {
            if (message != null && !TextUtils.isEmpty(message)) {
                messageView!!.visibility = View.VISIBLE
                messageView!!.text = message
            } else {
                messageView!!.visibility = View.GONE
            }
        }
        if (loadingDrawable == null) {
            loadingDrawable = LoadingDrawable()
            loadingDrawable!!.setColor(Color.WHITE)
            progressView!!.setImageDrawable(loadingDrawable)
        }
        loadingDrawable?.start()
    }
}
