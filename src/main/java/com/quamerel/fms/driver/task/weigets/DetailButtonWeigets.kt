/*
 * Shows one or two action buttons for a task detail screen, chosen from an integer status code,
 * and forwards their clicks to mButtonClickListener. setStatus clears the row, puts a style object
 * on the shared ButtonStyleHolder and reads text and colors from it so ButtonFactory can build
 * each button. The buttons share the row's width equally.
 */
package com.quamerel.fms.driver.task.weigets

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout

import fms.client.app.driver.task.ui.button.factory.ButtonFactory
import fms.client.app.driver.task.ui.button.style.ButtonStyleHolder
import fms.client.app.driver.task.ui.button.style.impl.AcceptButtonStyle
import fms.client.app.driver.task.ui.button.style.impl.ArriveButtonStyle
import fms.client.app.driver.task.ui.button.style.impl.DepartButtonStyle
import fms.client.app.driver.task.ui.button.style.impl.RejectButtonStyle

/**
 * 任务详情界面 按钮数组View
 */
class DetailButtonWeigets @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val buttonFactory = ButtonFactory.getInstance()
    /**
     * Holds the current style; setStatus overwrites it before building each button, so after a
     * call it holds the style of the last button built.
     */
    private val statusDispatcher =
        ButtonStyleHolder()

    init {
        orientation = HORIZONTAL
    }

    /**
     * 根据状态展示不同的View
     */
    fun setStatus(status: Int) {
        // Clearing first means repeated calls never stack buttons; a status that matches no branch
        // leaves the row empty.
        removeAllViews()
        var button: Button? = null
        var button1: Button? = null
        when (status) {
            10, 1001 -> {
                statusDispatcher.style = DepartButtonStyle()
                button = buttonFactory.createButton(
                    context,
                    statusDispatcher.style.getText(),
                    statusDispatcher.style.getBackgroundColor(),
                    statusDispatcher.style.getTextColor()
                )
                button.setOnClickListener {
                    mButtonClickListener?.onCancelClick()
                }
                // Width 0 with weight 1 lets LinearLayout hand out the width by weight, so a
                // single button fills the row.
                addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            20, 1002 -> {
                statusDispatcher.style = ArriveButtonStyle()
                button = buttonFactory.createButton(
                    context,
                    statusDispatcher.style.getText(),
                    statusDispatcher.style.getBackgroundColor(),
                    statusDispatcher.style.getTextColor()
                )
                button.setOnClickListener {
                    mButtonClickListener?.onFinishClick()
                }
                addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            // Codes 5 and 1003 build two buttons; the reject-styled one is added first, so it sits
            // left of the accept-styled one, and each takes half the width.
            5, 1003 -> {
                statusDispatcher.style = AcceptButtonStyle()
                button = buttonFactory.createButton(
                    context,
                    statusDispatcher.style.getText(),
                    statusDispatcher.style.getBackgroundColor(),
                    statusDispatcher.style.getTextColor()
                )
                button.setOnClickListener {
                    mButtonClickListener?.onStartClick()
                }
                statusDispatcher.style = RejectButtonStyle()
                button1 = buttonFactory.createButton(
                    context,
                    statusDispatcher.style.getText(),
                    statusDispatcher.style.getBackgroundColor(),
                    statusDispatcher.style.getTextColor()
                )
                button1.setOnClickListener {
                    mButtonClickListener?.onEndClick()
                }
                addView(button1, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }

    /**
     * 按钮点击回调接口
     */
    interface ButtonClickListener {

        fun onStartClick()

        fun onFinishClick()

        fun onEndClick()

        fun onCancelClick()

    }

    /**
     * Read inside each click lambda rather than captured, so setting or clearing it also affects
     * buttons already shown; while null, clicks do nothing.
     */
    var mButtonClickListener: ButtonClickListener? = null
}
