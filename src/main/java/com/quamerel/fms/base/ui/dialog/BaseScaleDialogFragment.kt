/*
 * Centered dialog base that uses the scale style and turns off both back-press and outside-touch
 * cancellation. It therefore closes only when code dismisses it, and it keeps its own id-to-view
 * cache.
 */
package com.quamerel.fms.base.ui.dialog

import android.view.Gravity
import android.view.View
import androidx.databinding.ViewDataBinding
import com.quamerel.fms.base.R

/**
 * dialog fragment for scale
 * 缩放式dialog
 */
abstract class BaseScaleDialogFragment<D : ViewDataBinding> : BaseDialogFragment<D>() {

    override fun getDialogStyle() = R.style.ScaleDialogStyle

    override fun isCanceledOnTouchOutside() = false

    override fun isDialogCancelable() = false

    override fun getGravity() = Gravity.CENTER

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache4: HashMap<Int, View?>? = null

    override fun clearViewCache() {
        viewCache4?.clear()
    }

    override fun findCachedView(id: Int): View? {
        if (viewCache4 == null) viewCache4 = HashMap()
        // This is the same lookup as in the parent, but the results are stored in this class's own
        // map.
        return viewCache4!![id] ?: view?.findViewById<View>(id)?.apply {
            viewCache4!![id] = this
        }
    }
}
