/*
 * Combines popup dismiss and list item click callbacks with a time-selection callback, all with
 * empty default bodies so implementers override only what they use.
 */
package com.quamerel.fms.driver.common.view.popwindow

import android.view.View
import android.widget.AdapterView
import android.widget.PopupWindow

interface PopwindowListener : PopupWindow.OnDismissListener,
    AdapterView.OnItemClickListener {
    override fun onDismiss() {

    }

    override fun onItemClick(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

    }

    fun onSelectTime(
        isCustom: Boolean, content: String, startTime: String, endTime: String
    ) {

    }
}
