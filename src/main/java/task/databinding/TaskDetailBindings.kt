/*
 * Data-binding adapters for task details: one caps a ViewGroup's height, and the other routes
 * clicks on a header bar's right text to a callback. Each adapter attaches a listener that acts
 * later, on layout or on click.
 */
package task.databinding

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.BindingAdapter
import app.ext.dp
import com.quamerel.fms.driver.task.weigets.TaskDetailsHeaderBar

/**
 *
 * ClassName      :  task.databinding.TaskDetailBindings
 */
class TaskDetailBindings {
    companion object {
        @BindingAdapter(requireAll = false, value = ["maxHeight"])
        @JvmStatic
        fun setMaxHeight(viewGroup: ViewGroup, maxHeight: Int) {
            // The listener stays registered, so the cap is re-checked after every layout pass.
            viewGroup.viewTreeObserver.addOnGlobalLayoutListener(
                MaxHeightListener(viewGroup, maxHeight)
            )
        }

        @BindingAdapter(requireAll = false, value = ["onClickRight"])
        @JvmStatic
        fun setOnClickRight(
            headerBar: TaskDetailsHeaderBar,
            onClickRightListener: TaskDetailsHeaderBar.TaskHeaderClickListener
        ) {
            // If the header bar has no right text view, no listener is set.
            headerBar.rightTv?.setOnClickListener(
                ClickRightListener(onClickRightListener)
            )
        }

        class ClickRightListener(private val onClickRightListener: TaskDetailsHeaderBar.TaskHeaderClickListener) :
            View.OnClickListener {
            override fun onClick(view: View) {
                onClickRightListener.onClick()
            }
        }

        class MaxHeightListener(private val viewGroup: ViewGroup, private val maxHeight: Int) :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = viewGroup.height
                // maxHeight is passed through dp before it is compared with the pixel height; a
                // cap of 200 sets the height to 200.dp, so the next layout pass no longer exceeds
                // it.
                if (height > maxHeight.dp) {
                    val params = viewGroup.layoutParams
                    if (params != null) {
                        params.height = maxHeight.dp
                        viewGroup.layoutParams = params
                    }
                }
            }
        }
    }
}
