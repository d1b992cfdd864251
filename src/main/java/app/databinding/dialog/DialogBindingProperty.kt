/*
 * Exposes a BaseDialogFragment's mBinding field as a mutable Kotlin property reference bound to
 * the fragment passed in, so get and set read and write that fragment's binding.
 */
package app.databinding.dialog

import androidx.databinding.ViewDataBinding
import com.quamerel.fms.base.ui.dialog.BaseDialogFragment
import kotlin.jvm.internal.MutablePropertyReference0Impl

public class DialogBindingProperty(fragment: BaseDialogFragment<*>) :
    MutablePropertyReference0Impl(
        fragment,
        BaseDialogFragment::class.java,
        "mBinding",
        "getMBinding()Landroidx/databinding/ViewDataBinding;",
        0
    ) {
    override fun get() = (receiver as BaseDialogFragment<*>).mBinding

    override fun set(value: Any?) {
        // A value that is not a ViewDataBinding, or null, fails the cast and throws.
        @Suppress("UNCHECKED_CAST")
        (receiver as BaseDialogFragment<ViewDataBinding>).mBinding = value as ViewDataBinding
    }


}
