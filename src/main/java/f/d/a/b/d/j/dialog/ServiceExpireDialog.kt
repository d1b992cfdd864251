/*
 * Shows a dialog saying a service has expired, with a confirm button and a phone row. setupViews
 * routes both views to this class's onClick, which passes confirm taps to the listener and opens
 * the dialer for the phone row. The dialog is dismissed after either tap.
 */
package f.d.a.b.d.j.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResourceUtils
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.common.R

/**
 * content replaces the layout's message only when it is neither null nor empty, so the default
 * keeps the layout's own text.
 */
class ServiceExpireDialog(context: Context, private val content: String? = "") :
    Dialog(context, R.style.common_centerDialog_style), View.OnClickListener {
    private var clickListener : DialogClickListener? = null

    private lateinit var sure: TextView
    private lateinit var llServiceExpirePhone: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog_service_expire)
        setupViews()
    }

    private fun setupViews() {
        val tvContent = findViewById<TextView>(R.id.tvMsg)
        // 设置内容
        if (!content.isNullOrEmpty()) {
            tvContent.text = content
        }
        sure = findViewById(R.id.sure)
        llServiceExpirePhone = findViewById(R.id.ll_service_expire_phone)
        // 设置监听
        sure.setOnClickListener(this)
        llServiceExpirePhone.setOnClickListener(this)

        // 设置窗口
        val lp: WindowManager.LayoutParams? = window?.attributes
        window?.setWindowAnimations(R.style.common_dialog_system_anim)
        // 设置宽度
        val d = context.resources.displayMetrics // 获取屏幕解析度
        // For example, a screen 1080 px wide gives a dialog 864 px wide. The height is not changed
        // here.
        lp?.width = (d.widthPixels * 0.8).toInt() // 宽度设置为屏幕的0.8
        lp?.alpha = 1.0f
        window?.attributes = lp
        // Neither the back key nor an outside tap closes it, so the user has to tap one of the two
        // views.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Returns this so the call can be chained before show(). With a null listener, a confirm tap
     * only dismisses the dialog.
     */
    fun setOnItemClickListener(onItemClickListener: DialogClickListener?) : ServiceExpireDialog{
        this.clickListener = onItemClickListener
        return this
    }

    interface DialogClickListener {
        fun onClick()

        fun onConfirm() {}
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.sure -> {
                clickListener?.onClick()
            }
            R.id.ll_service_expire_phone -> {
                // ACTION_DIAL fills in the number without placing the call. Any exception from the
                // launch shows an error toast.
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:" + "5550100199")
                    intent.data = data
                    context.startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.UNEXPECTED_ERROR))
                }
            }
        }

        // Runs after every click, including a failed dial attempt.
        dismiss()
    }
}
