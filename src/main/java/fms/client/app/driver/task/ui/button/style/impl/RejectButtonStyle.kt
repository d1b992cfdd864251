/*
 * Supplies the reject-task button look: a white background in place of the orange of the other
 * styles, the same light text colour, and a fixed label.
 */
package fms.client.app.driver.task.ui.button.style.impl

import fms.client.app.driver.task.ui.button.style.ButtonStyle
import app.util.ResourceUtils
import com.quamerel.fms.driver.task.R

/**
 * 驳回按钮样式
 */
class RejectButtonStyle : ButtonStyle {

    /**
     * 获取背景样色
     * @return Int
     */
    override fun getBackgroundColor(): Int {
        // Of the styles here, this is the only one with a different background.
        return ResourceUtils.getColor2(R.color.white)
    }

    /**
     * 获取字体颜色
     * @return Int
     */
    override fun getTextColor(): Int {
        return ResourceUtils.getColor2(R.color.text_color_light)
    }

    /**
     * 获取按钮显示文字
     * @return String
     */
    override fun getText(): String {
        return "驳回任务"
    }
}
