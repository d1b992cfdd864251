/*
 * Holds the button style currently in use; it is mutable and starts as the accept style until it
 * is reassigned.
 */
package fms.client.app.driver.task.ui.button.style

import fms.client.app.driver.task.ui.button.style.impl.AcceptButtonStyle

/**
 * 按钮样式Holder类
 */
class ButtonStyleHolder {

    var style: ButtonStyle = AcceptButtonStyle()

}
