/*
 * LoadSir loading state, inflated from the base loading layout.
 */
package app.ui.loadsir

import android.content.Context
import android.view.View
import com.quamerel.fms.base.R
import com.kingja.loadsir.callback.Callback

/**
 * @desc 加载中
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_layout_loading
    }

    /**
     * Returning true tells LoadSir the event was handled here, so taps on the loading view never
     * reach the reload listener.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }
}
