package fms.client.app.driver.task.ui.button.style

/**
 * 按钮样式
 */
interface ButtonStyle {

    /**
     * 获取背景样色
     * @return Int
     */
    fun getBackgroundColor(): Int

    /**
     * 获取字体颜色
     * @return Int
     */
    fun getTextColor(): Int

    /**
     * 获取按钮显示文字
     * @return String
     */
    fun getText(): String

}
