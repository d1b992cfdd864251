/*
 * Builds a horizontal form row entirely in code: a title, then a content field, then a round image
 * loaded from a URL, then an arrow icon. init reads the attributes into fields and calls the
 * create methods in a fixed order, and that order is the left-to-right order of the children.
 * htv_isEditable decides once whether the content is an EditText or a TextView, and the other one
 * stays null for the life of the view. The setters store the new value and push it to the live
 * child, and contentText reads back the trimmed text.
 */
package com.quamerel.fms.driver.common.weigets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.quamerel.fms.driver.common.R

import de.hdodenhof.circleimageview.CircleImageView

import app.ext.dp
import app.image.ImageLoader
import app.util.ResourceUtils

class HorizontalTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val mContext: Context = context

    //标题
    private var mTitleView: TextView? = null
    private var mTitleTxt: String? = null
    /**
     * Stored in pixels because it comes from getDimension; when the attribute is missing it is a
     * raw 14 px, not 14 sp.
     */
    private var mTitleSize = 0f
    private var mTitleColor: ColorStateList? = null

    //标题左边图片
    private var mLeftDrawable: Drawable? = null

    //内容
    private var isEditable = false
    private var mContentTextView: TextView? = null
    private var mContentTxt: String? = null
    private var mContentHint: String? = null
    private var mContentSize = 0f
    private var mContentColor: ColorStateList? = null
    /**
     * ORed with CENTER_VERTICAL when applied; the default Gravity.LEFT gives left-aligned,
     * vertically centred content.
     */
    private var mContentGravity = 0
    private var mContentEditView: EditText? = null
    /**
     * Applied to the title as well as the content; the attribute defaults to true, so this false
     * is overwritten in init.
     */
    private var isEnable = false

    //右侧图片
    private var mContentImageView: ImageView? = null
    private var mContentUrl: String? = null

    //>
    private var mInView: ImageView? = null
    private var isShowIn = false
    /**
     * While the arrow is not shown, true keeps its space (INVISIBLE) so the content lines up with
     * rows that do show it; false collapses it (GONE).
     */
    private var isPlaceholder = false
    private var mTheme = 0

    init {
        // Set before init adds any children, so they are laid out left to right.
        orientation = HORIZONTAL
        init(attrs)
    }

    //初始化编辑输入框
    private fun createContentEt() {
        // Only called when isEditable is true, so mContentTextView stays null in that mode.
        mContentEditView = EditText(mContext)
        if (mContentColor != null) {
            mContentEditView!!.setTextColor(mContentColor)
        }
        mContentEditView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentSize)
        mContentEditView!!.isEnabled = isEnable
        mContentEditView!!.setText(mContentTxt)
        // For example, a content gravity of RIGHT becomes CENTER_VERTICAL | RIGHT, so the text
        // sits right-aligned and vertically centred.
        mContentEditView!!.gravity = Gravity.CENTER_VERTICAL or mContentGravity
        mContentEditView!!.hint = mContentHint
        // A weight of 1.0 with wrap width lets the content take all the width left over by the
        // title, the image and the arrow.
        val layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        this.addView(mContentEditView, layoutParams)
    }


    //初始化TextView文字
    private fun createContentTv() {
        mContentTextView = TextView(mContext)
        if (mContentColor != null) {
            mContentTextView!!.setTextColor(mContentColor)
        }
        mContentTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentSize)
        mContentTextView!!.isEnabled = isEnable
        mContentTextView!!.hint = mContentHint
        mContentTextView!!.text = mContentTxt
        mContentTextView!!.gravity = Gravity.CENTER_VERTICAL or mContentGravity
        val layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        this.addView(mContentTextView, layoutParams)
    }

    private fun createInView(){
        mInView = ImageView(mContext)
        if (mTheme == 1) mInView?.setImageResource(R.drawable.common_icon_in_333)
        else mInView?.setImageResource(R.drawable.common_icon_in_333)
        val layoutParams =
            LayoutParams(10.dp, LayoutParams.WRAP_CONTENT)
        layoutParams.marginStart = 10.dp
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        this.addView(mInView, layoutParams)
    }

    private fun createRightImage() {
        // A 36 dp circular image; it is added even without a URL so that setRightImage can reveal
        // it later.
        mContentImageView = CircleImageView(mContext)
        val layoutParams =
            LayoutParams(36.dp, 36.dp)
        layoutParams.marginStart = 10.dp
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        if (mContentUrl.isNullOrEmpty()) {
            mContentImageView?.visibility = View.GONE
        } else {
            mContentImageView?.visibility = View.VISIBLE
            ImageLoader.getInstance().loadImage(context, mContentUrl!!, mContentImageView!!)
        }
        this.addView(mContentImageView, layoutParams)
    }


    //初始化标题
    private fun createTitle() {
        mTitleView = TextView(mContext)
        if (mTitleColor != null) {
            mTitleView!!.setTextColor(mTitleColor)
        }
        if (mLeftDrawable != null) {
            mTitleView!!.setCompoundDrawablesWithIntrinsicBounds(mLeftDrawable, null, null, null)
            mTitleView!!.compoundDrawablePadding = 10.dp
        }
        mTitleView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize)
        mTitleView!!.isEnabled = isEnable
        mTitleView!!.text = mTitleTxt
        mTitleView!!.gravity = Gravity.CENTER_VERTICAL
        val layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        this.addView(mTitleView, layoutParams)
    }

    private fun init(attrs: AttributeSet?) {
        val ta = mContext.obtainStyledAttributes(attrs, R.styleable.HorizontalTitleView, 0, 0)
        isEditable = ta.getBoolean(R.styleable.HorizontalTitleView_htv_isEditable, false)
        isEnable = ta.getBoolean(R.styleable.HorizontalTitleView_htv_isEnable, true)

        mTitleTxt = ta.getString(R.styleable.HorizontalTitleView_htv_title)
        // getDimension converts the XML unit to pixels, so "14sp" becomes the device's pixel
        // equivalent.
        mTitleSize = ta.getDimension(R.styleable.HorizontalTitleView_htv_title_size, 14f)
        mTitleColor = ta.getColorStateList(R.styleable.HorizontalTitleView_htv_title_color)
        mLeftDrawable = ta.getDrawable(R.styleable.HorizontalTitleView_htv_title_drawable)

        mContentTxt = ta.getString(R.styleable.HorizontalTitleView_htv_content)
        mContentHint = ta.getString(R.styleable.HorizontalTitleView_htv_content_hint)
        // Falls back to the already-resolved title size, so the title and the content match unless
        // the content size is set.
        mContentSize = ta.getDimension(R.styleable.HorizontalTitleView_htv_content_size, mTitleSize)
        mContentColor = ta.getColorStateList(R.styleable.HorizontalTitleView_htv_content_color)

        mContentGravity = ta.getInt(R.styleable.HorizontalTitleView_htv_content_gravity, Gravity.LEFT)
        isPlaceholder = ta.getBoolean(R.styleable.HorizontalTitleView_htv_isPlaceholder, false)
        isShowIn = ta.getBoolean(R.styleable.HorizontalTitleView_htv_isShowIn, false)
        mTheme = ta.getInt(R.styleable.HorizontalTitleView_htv_theme, 1)
        mContentUrl = ta.getString(R.styleable.HorizontalTitleView_htv_content_url)
        ta.recycle()
        // This call order fixes the child order: title, content, image, arrow.
        createTitle()
        if (isEditable) {
            createContentEt()
        } else {
            createContentTv()
        }
        createRightImage()
        createInView()
        // With isShowIn true, nothing changes here and the arrow keeps the VISIBLE state it had
        // when it was created.
        if (!isShowIn) {
            if (isPlaceholder) mInView?.visibility = View.INVISIBLE
            else mInView?.visibility = View.GONE
        }
    }

    val contentText: String
        get() = if (isEditable) {
            // The predicate strips every character up to and including a space from both ends,
            // e.g. "  abc \n" becomes "abc".
            mContentEditView!!.text.toString().trim { it <= ' ' }
        } else {
            mContentTextView!!.text.toString().trim { it <= ' ' }
        }

    fun getEtContent(): EditText? {
        return mContentEditView
    }

    fun getTvContent(): TextView? {
        return mContentTextView
    }

    /**
     * The cached mContentTxt is updated too, but only the live view shows it.
     */
    fun setContent(content: String?) {
        mContentTxt = content
        if (isEditable) mContentEditView!!.setText(content) else mContentTextView!!.setText(content)
    }

    /**
     * Takes a colour resource id for ResourceUtils.getColor2, the same kind of argument HeaderBar
     * passes to it.
     */
    fun setContentColor(color: Int) {
        if (isEditable) {
            if (null != mContentEditView) mContentEditView?.setTextColor(ResourceUtils.getColor2(color))
        } else {
            if (null != mContentTextView) mContentTextView?.setTextColor(ResourceUtils.getColor2(color))
        }
    }

    fun setContentHint(hint: String?) {
        mContentHint = hint
        if (isEditable) {
            mContentEditView!!.hint = hint
        } else {
            mContentTextView!!.hint = hint
        }
    }

    /**
     * Here the size is applied in sp (14f gives 14 sp), whereas the XML size is applied in pixels.
     */
    fun setContentSize(size: Float) {
        mContentSize = size
        if (isEditable) {
            if (null != mContentEditView) mContentEditView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        } else {
            if (null != mContentTextView) mContentTextView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }
    }

    /**
     * Delegates to setContent.
     */
    fun setHtv_content(content: String?) {
        setContent(content)
    }

    /**
     * Only changes the arrow while it is hidden; a shown arrow stays VISIBLE.
     */
    fun setPlaceHolder(placeholder: Boolean) {
        isPlaceholder = placeholder
        if (!isShowIn) {
            if (isPlaceholder) mInView?.visibility = View.INVISIBLE
            else mInView?.visibility = View.GONE
        }
    }

    /**
     * A placeholder of 0 uses the plain loader call; any other value is passed twice to the loader
     * overload that takes it.
     */
    fun setRightImage(url: String?, placeholder: Int = 0) {
        mContentUrl = url
        if (url.isNullOrEmpty()) {
            mContentImageView!!.visibility = View.GONE
        } else {
            mContentImageView!!.visibility = View.VISIBLE
            if (placeholder == 0) {
                ImageLoader.getInstance().loadImage(context, url, mContentImageView!!)
            } else {
                ImageLoader.getInstance().loadImage(context, url, placeholder, placeholder, mContentImageView!!)
            }
        }
    }

    /**
     * Together with isPlaceholder this gives three states: shown gives VISIBLE, hidden with a
     * placeholder gives INVISIBLE, and hidden without one gives GONE.
     */
    fun setShowIn(showIn: Boolean) {
        isShowIn = showIn
        if (isShowIn) {
            mInView?.visibility = View.VISIBLE
        } else {
            if (isPlaceholder) mInView?.visibility = View.INVISIBLE
            else mInView?.visibility = View.GONE
        }
    }

    fun setTitle(title: String?) {
        mTitleTxt = title
        mTitleView!!.text = title
        // A title equal to this literal limits the text content to one line, cut off with an
        // ellipsis at the end; any other title allows up to 100 lines with MARQUEE. In editable
        // mode the text view is null, so only the title changes.
        if ("所属部门" == title) {
            mContentTextView?.maxLines = 1
            mContentTextView?.ellipsize = TextUtils.TruncateAt.END
        } else {
            mContentTextView?.maxLines = 100
            mContentTextView?.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
    }

    fun setTitleColor(color: Int) {
        if (null!=mTitleView) mTitleView?.setTextColor(ResourceUtils.getColor2(color))
    }

    /**
     * Like setContentSize, this takes sp rather than the pixels used by the XML attribute.
     */
    fun setTitleSize(size: Float) {
        mTitleSize = size
        if (null!=mTitleView) mTitleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}
