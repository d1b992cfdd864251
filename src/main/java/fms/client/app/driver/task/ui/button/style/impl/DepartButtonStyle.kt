/*
 * Supplies the depart button look: orange background, light text colour and a fixed label. These
 * are the same colours as the accept and arrive styles, read through ResourceUtils each time.
 */
package fms.client.app.driver.task.ui.button.style.impl

import fms.client.app.driver.task.ui.button.style.ButtonStyle
import app.util.ResourceUtils
import com.quamerel.fms.driver.task.R

/**
 * 离场按钮样式
 */
class DepartButtonStyle : ButtonStyle {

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
        // Fixed label, not taken from string resources.
        return "我要发车"
    }
}
