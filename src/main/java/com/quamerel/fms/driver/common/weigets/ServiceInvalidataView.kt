package com.quamerel.fms.driver.common.weigets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quamerel.fms.driver.common.R

/**
 * Overlay shown over a vehicle page when the selected truck is outside its service period. It is
 * opaque and takes every touch, so the page underneath can be neither seen nor used.
 */
class ServiceInvalidataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_service_invalid, this, true)
        setBackgroundColor(Color.WHITE)
        isClickable = true
    }
}
