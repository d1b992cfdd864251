/*
 * Data binding adapter that forwards taps on a HeaderBar's right icon or right view to an
 * onClickRight listener.
 */
package app.binding

import androidx.databinding.BindingAdapter
import com.quamerel.fms.driver.common.weigets.HeaderBar

class HeaderBarBindings {

    companion object {
        @BindingAdapter(value = ["onClickRight"], requireAll = false)
        @JvmStatic
        fun bindOnClickRight(headerBar: HeaderBar, onClickRightListener: HeaderBar.OnClickRightListener) {
            // The same listener goes on both views; if either is null, the safe call skips it.
            headerBar.rightIv?.setOnClickListener {
                onClickRightListener.onClick()
            }
            headerBar.rightView?.setOnClickListener {
                onClickRightListener.onClick()
            }
        }

    }


}
