/*
 * Builds plain Android Buttons with given text and colours, through one shared factory instance;
 * every button gets centred 16sp text and zero padding.
 */
package fms.client.app.driver.task.ui.button.factory

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button

class ButtonFactory {

    companion object {

        /**
         * A default lazy is synchronized, so concurrent first calls to getInstance still create
         * only one factory.
         */
        @JvmStatic
        private val lazyInstance = lazy { ButtonFactory() }

        @JvmStatic
        fun getInstance() = lazyInstance.value

    }

    /**
     * 创建一个Button
     * @param context Context
     * @param text String
     * @param background Int
     * @param textColor Int
     * @return Button
     */
    fun createButton(context: Context, text: String, background: Int, textColor: Int): Button =
        Button(context).apply {
            setText(text)
            setBackgroundColor(background)
            setTextColor(textColor)
            gravity = Gravity.CENTER
            // The size is in scaled pixels, so it follows the user's font-size setting.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Zero padding leaves the whole button area for the centred text.
            setPadding(0, 0, 0, 0)
        }

}
