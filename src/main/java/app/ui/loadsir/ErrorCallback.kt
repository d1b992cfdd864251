/*
 * LoadSir state for a failed load, inflated from the base error layout.
 */
package app.ui.loadsir

import com.quamerel.fms.base.R
import com.kingja.loadsir.callback.Callback

/**
 * @desc 加载失败
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_layout_error
    }
}
