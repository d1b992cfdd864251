/*
 * Bottom-anchored dialog fragment that inherits the parent's bottom gravity and full width and
 * keeps its own id-to-view cache, which is cleared when the view is destroyed.
 */
package com.quamerel.fms.base.ui.dialog

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * dialog fragment for bottom
 * 底部弹出dialog
 */
abstract class BaseBottomDialogFragment<B : ViewDataBinding> : BaseDialogFragment<B>() {

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache3: HashMap<Int, View?>? = null

    override fun clearViewCache() {
        viewCache3?.clear()
    }

    override fun findCachedView(id: Int): View? {
        if (viewCache3 == null) viewCache3 = HashMap()
        // On a miss this falls back to findViewById, and only views that are found get stored, so
        // an absent id is searched again on every call.
        return viewCache3!![id] ?: view?.findViewById<View>(id)?.apply {
            viewCache3!![id] = this
        }
    }
}
