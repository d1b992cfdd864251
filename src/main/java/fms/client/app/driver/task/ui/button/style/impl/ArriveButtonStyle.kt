/*
 * Supplies the arrive button look: the same orange background and light text as the accept style,
 * with its own fixed label. The colours are looked up through ResourceUtils on every call.
 */
package fms.client.app.driver.task.ui.button.style.impl

import fms.client.app.driver.task.ui.button.style.ButtonStyle
import app.util.ResourceUtils
import com.quamerel.fms.driver.task.R

/**
 * 到达按钮样式
 */
class ArriveButtonStyle : ButtonStyle {

    /**
     * 获取背景样色
     * @return Int
     */
    override fun getBackgroundColor(): Int {
        return ResourceUtils.getColor2(R.color.common_orange_f5a623)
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
        // Only this label tells this style apart from the other orange styles.
        return "我要到达"
    }

}
