/*
 * Vertical layout widget that stacks a large value line above a smaller centred label. The XML
 * attributes vtv_title, vtv_count and vtv_unit are read in init before the two child TextViews are
 * created, since both views render from them. The value line is HTML built from the count and the
 * unit, converted to a Spanned with a size tag handler. setVtv_count rebuilds that line, while the
 * title and the unit stay fixed after construction.
 */
package com.quamerel.fms.driver.profiler.weigets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.quamerel.tms.driver.profiler.R
import app.ext.htmlToSpanned
import app.util.ResourceUtils
import profiler.text.tag.AbsoluteSizeTagHandler

class VerticalTextView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {
    /**
     * Assigned in createValueView; calling setVtv_count before that point fails on the
     * uninitialised lateinit property.
     */
    private lateinit var valueView: TextView
    private lateinit var labelView: TextView

    private var title: String? = null
    private var count: Int = 0
    private var unit: String? = null

    init {
        orientation = VERTICAL
        // Must run before initViews, because both child views read title, count and unit when they
        // are created.
        readAttributes(attrs)
        initViews()
    }

    private fun createValueView() {
        valueView = TextView(mContext).apply {
            setTextColor(ResourceUtils.getColor2(R.color.text_color_light))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            gravity = Gravity.CENTER
            // Squeezes the value to 80% of its normal width.
            scaleX = 0.8f
        }
        // Renders the count read from XML through the same path as later updates; valueView has
        // just been assigned, so the call is valid here.
        setVtv_count(count)

        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(valueView, layoutParams)
    }
    private fun createLabelView() {
        labelView = TextView(mContext).apply {
            setTextColor(ResourceUtils.getColor2(R.color.text_color_dark))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            gravity = Gravity.CENTER
            text = title
        }

        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(labelView, layoutParams)
    }


    private fun initViews() {
        createValueView()
        createLabelView()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray =
            mContext.obtainStyledAttributes(attrs, R.styleable.VerticalTextView, 0, 0)
        title = typedArray.getString(R.styleable.VerticalTextView_vtv_title)
        // Without a vtv_count attribute the count stays 0.
        count = typedArray.getInt(R.styleable.VerticalTextView_vtv_count, 0)
        unit = typedArray.getString(R.styleable.VerticalTextView_vtv_unit)
        // Returns the TypedArray to the system once all three values are copied into fields.
        typedArray.recycle()
    }
    /**
     * For a count of 42 and unit "km", the value shows a bold 42 in colour #333333 with face DIN
     * Condensed Bold, followed by km in #999999 inside a size tag that the AbsoluteSizeTagHandler
     * created with 12f handles.
     */
    fun setVtv_count(count: Int) {
        this.count = count
        val content = """
                <font face='DIN Condensed Bold' color='#333333'><strong>${this.count}</strong></font>
                <font color='#999999'><size>$unit</size></font>
            """
        valueView.text = content.htmlToSpanned(
            handler = AbsoluteSizeTagHandler(12f)
        )
    }
}
