/*
 * A title bar that inflates task_details_title into itself and configures it from the
 * TaskHeaderBar XML attributes. The init block runs initAttributes, which reads the attributes and
 * recycles the TypedArray, then calls initViews to find the children and apply the title and
 * back-button setting. setTitleText and getRootView throw if those views were not found.
 */
package com.quamerel.fms.driver.task.weigets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.quamerel.fms.driver.task.R

class TaskDetailsHeaderBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var showBack = true
    private var isDark = true
    private var titleText: String? = ""
    private var rightText: String? = "任务信息"
    private var rightImage: Drawable? = null
    private var backImage: ImageView? = null
    private var titleTextView: TextView? = null
    var rightTv: TextView? = null
    private var titleBar: RelativeLayout? = null

    @SuppressLint("CustomViewStyleable")
    private fun initAttributes(attrs: AttributeSet?) {
        val ta: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.TaskHeaderBar, 0, 0
        )
        showBack = ta.getBoolean(R.styleable.TaskHeaderBar_isShowBack, true)
        // getString returns null when the attribute is absent, replacing the empty default, so the
        // title shows as empty.
        titleText = ta.getString(R.styleable.TaskHeaderBar_titleText)
        rightText = ta.getString(R.styleable.TaskHeaderBar_rightText)
        rightImage = ta.getDrawable(R.styleable.TaskHeaderBar_rightImage)
        isDark = ta.getBoolean(R.styleable.TaskHeaderBar_is_dark, true)
        ta.recycle()
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.task_details_title, this)
        backImage = findViewById(R.id.image_back)
        titleTextView = findViewById(R.id.task_title)
        rightTv = findViewById(R.id.tv_task)
        titleBar = findViewById(R.id.title_bar)
        titleTextView!!.text = titleText
        if (showBack) {
            backImage?.visibility = View.VISIBLE
            backImage?.setOnClickListener {
                // The back button finishes the host only when this view's context is itself an
                // Activity; otherwise the click does nothing.
                if (context is Activity) {
                    (context as Activity).finish()
                }
            }
        } else {
            backImage?.visibility = View.GONE
        }
    }

    fun setTitleText(title: String?) {
        titleText = title
        titleTextView!!.text = titleText
    }

    // 标题的监听事件
    interface TaskHeaderClickListener {
        fun onClick()
    }

    override fun getRootView(): RelativeLayout {
        return titleBar!!
    }

    /**
     * This block comes after every property initializer because Kotlin runs them in declaration
     * order; if it came earlier, the defaults would overwrite the values read from XML and the
     * views found by initViews.
     */
    init {
        initAttributes(attrs)
    }
}
