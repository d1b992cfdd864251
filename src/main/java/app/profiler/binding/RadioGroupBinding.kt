/*
 * Data-binding adapter that fills a RadioGroup with the given RadioButtons and attaches a
 * checked-change listener.
 */
package app.profiler.binding

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

/**
 * Description: 单选列表绑定
 */

class RadioGroupBinding {

    companion object {
        /**
         * requireAll = true means binding applies only when both setViews and listener are set.
         */
        @BindingAdapter(value = ["setViews", "listener"], requireAll = true)
        @JvmStatic
        fun bindRadioViews(radioGroup: RadioGroup, params: List<RadioButton>?, listener: RadioGroup.OnCheckedChangeListener?) {
            // Clearing first makes each rebind replace the buttons rather than append to them, and
            // a null list leaves the group empty.
            radioGroup.removeAllViews()
            params?.forEach {
                radioGroup.addView(it)
            }
            radioGroup.setOnCheckedChangeListener(listener)
        }
    }
}
