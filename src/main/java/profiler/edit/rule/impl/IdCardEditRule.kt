package profiler.edit.rule.impl

import android.text.InputType
import app.util2.CheckUtils
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.profiler.data.source.edit.EditInputData
import profiler.edit.rule.EditRule

class IdCardEditRule : EditRule {

    override fun isValid(text: String): Boolean {
        // Shows its own toast when rejecting, so callers need not report the failure.
        return if (CheckUtils.isIdCard(text)) true else {
            ToastUtils.show("非法身份证")
            false
        }
    }

    override fun configure(data: EditInputData) {
        data.apply {
            // Capitalised text input, so the keyboard can enter an ID's final X, with the same 30
            // limit as the other rules.
            mInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            maxLength = 30
        }
    }
}
