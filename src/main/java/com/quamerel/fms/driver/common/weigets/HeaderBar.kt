/*
 * A title bar view configured from XML attributes: init reads the styled attributes into fields,
 * recycles the array and only then calls initView, which inflates the layout and applies those
 * fields to the child views. initView picks a dark or light colour scheme first, then lets an
 * explicit hb_bg colour override the background, and after that sets up the back button, the
 * title, the right text and the right image. Once built, setTitleText updates the title, and
 * getRootView hands out the inflated inner layout.
 */
package com.quamerel.fms.driver.common.weigets

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.quamerel.fms.driver.common.R

import app.util.ResourceUtils

class HeaderBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Filled from hb_bg; only its default colour is ever used, so colours for pressed or other
     * states have no effect here.
     */
    private var mBackgroundColor: ColorStateList? = null

    private var isShowBack = true
    private var titleText: String? = ""
    private var rightText: String? = ""
    private var isDark: Boolean = false
    private var mRightDrawable: Drawable? = null
    private var leftView: ImageView? = null
    private var titleView: TextView? = null
    var rightView: TextView? = null
    var rightIv: ImageView? = null

    private var mHeaderRootView: RelativeLayout? = null

    init {
        init(attrs)
    }

    /**
     * Every field must be read before initView runs, because initView only consumes the
     * already-stored values.
     */
    private fun init(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HeaderBar, 0, 0)
        isShowBack = ta.getBoolean(R.styleable.HeaderBar_isShowBack, true)
        titleText = ta.getString(R.styleable.HeaderBar_titleText)
        rightText = ta.getString(R.styleable.HeaderBar_rightText)
        mRightDrawable = ta.getDrawable(R.styleable.HeaderBar_rightImage)
        // Defaults to true, so a header that omits is_dark gets the dark background with white
        // text and a white back icon.
        isDark = ta.getBoolean(R.styleable.HeaderBar_is_dark, true)
        mBackgroundColor = ta.getColorStateList(R.styleable.HeaderBar_hb_bg)

        ta.recycle()
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.common_layout_header_bar, this)
        leftView = findViewById(R.id.mLeftIv)
        titleView = findViewById(R.id.mTitleTv)
        rightView = findViewById(R.id.mRightTv)
        rightIv = findViewById(R.id.mRightIv)
        if (isDark) {
            setBackgroundResource(R.color.common_title_bar_bg)
            titleView?.setTextColor(Color.WHITE)
            leftView?.setImageResource(R.drawable.common_icon_back_white)
            rightView?.setTextColor(Color.WHITE)
        } else {
            setBackgroundResource(R.color.white)
            titleView?.setTextColor(ResourceUtils.getColor2(R.color.text_color_light))
            leftView?.setImageResource(R.drawable.common_icon_back_black)
            rightView?.setTextColor(ResourceUtils.getColor2(R.color.text_color_light))
        }
        // This runs after the isDark branch so that an explicit hb_bg replaces the theme
        // background; without hb_bg the themed colour stays.
        mBackgroundColor?.let { setBackgroundColor(it.defaultColor) }
        mHeaderRootView = findViewById(R.id.title_bar)
        if (isShowBack){
            leftView?.visibility = View.VISIBLE
            // The back icon finishes the host only when the view's context is itself an Activity;
            // with any other context a click does nothing.
            leftView?.setOnClickListener {
                if (context is Activity) {
                    (context as Activity).finish()
                }
            }
        }else{
            leftView?.visibility = View.GONE
        }

        titleView?.text = titleText
        // An unset right text still shows the right view; only an empty one hides it
        if (rightText == null || rightText!!.length > 0) {
            rightView?.visibility = View.VISIBLE
            rightView?.text = rightText
        }


        // Without a rightImage attribute the right icon keeps its visibility from the layout.
        if (mRightDrawable != null) {
            rightIv?.visibility = View.VISIBLE
            rightIv?.setImageDrawable(mRightDrawable)
        }
    }


    fun setTitleText(title: String?) {
        titleText = title
        // titleView is assigned during construction, so this only throws if the layout has no
        // mTitleTv.
        titleView!!.text = titleText
    }

    /**
     * Overrides View.getRootView, so callers get the header's own title_bar layout instead of the
     * topmost view of the window; it throws if that id is missing from the layout.
     */
    override fun getRootView(): RelativeLayout {
        return mHeaderRootView!!
    }

    interface OnClickRightListener{
        fun onClick()
    }

}
