/*
 * LoadSir state for empty content, inflated from the base empty layout.
 */
package app.ui.loadsir

import com.quamerel.fms.base.R
import com.kingja.loadsir.callback.Callback

/**
 * @desc 加载为空
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_layout_empty
    }
}
