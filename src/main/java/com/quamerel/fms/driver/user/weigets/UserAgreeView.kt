/*
 * Text view that turns the agreement string resource into two tappable links, each opening
 * ProtocolActivity with its own title and content file name. The spans are built once from init,
 * and the two span classes differ only in the extras they send; both draw in the same orange
 * colour.
 */
package com.quamerel.fms.driver.user.weigets

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.quamerel.fms.driver.user.R
import com.quamerel.fms.driver.user.ui.protocol.ProtocolActivity

class UserAgreeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyLinkText()
    }

    private fun applyLinkText() {
        val agreementText = context.getString(R.string.user_agreement)
        val spannableString = SpannableStringBuilder(agreementText)

        // The link ranges are fixed character offsets, 9 until 15 and 16 until the end, so they
        // line up only while the string resource keeps that layout; a resource shorter than 16
        // characters makes setSpan throw.
        spannableString.setSpan(UserAgreementSpan(), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            PrivacyPolicySpan(),
            16,
            agreementText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置文本内容的点击事件（必须调用此方法）
        movementMethod = LinkMovementMethod.getInstance()

        // 应用到 UserAgreeView
        text = spannableString
        highlightColor = Color.parseColor("#00FFFFFF")  // 取消点击时的背景高亮
    }

    inner class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(widget.context, ProtocolActivity::class.java)
            intent.putExtra("USER_INTENT_AGREE_TITLE_KEY", "用户协议")
            intent.putExtra("USER_INTENT_KEY_AGREE_CONTENT_URL", "user_agreement.txt")
            // The activity is started from the view's own context, and the extra keys are the ones
            // ProtocolActivity.handleArguments reads.
            context.startActivity(intent)
        }

        /**
         * Setting only the colour without calling super means no underline is drawn, because the
         * default ClickableSpan drawing is what adds the underline and link colour.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color =
                context.resources.getColor(R.color.common_orange_f5a623) // 如 Color.parseColor("#3498db")
        }
    }

    inner class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(widget.context, ProtocolActivity::class.java)
            intent.putExtra("USER_INTENT_AGREE_TITLE_KEY", "隐私政策")
            intent.putExtra("USER_INTENT_KEY_AGREE_CONTENT_URL", "privacypolicy.txt")
            context.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color =
                context.resources.getColor(R.color.common_orange_f5a623) // 如 Color.parseColor("#3498db")
        }
    }
}
