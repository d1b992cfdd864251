/*
 * Binds viewType 1 items to the top row's HorizontalTitleView and styles it one of two ways. A
 * title item gets a light 18f title, blue content, and no placeholder or indicator. Other items
 * get a dark 14f title and show the placeholder and isShowIn indicator only when no right image
 * URL is set. Image, title, content and hint are applied after the styling.
 */
package profiler.adapter

import android.text.TextUtils
import app.databinding.AdapterDelegate
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.common.weigets.HorizontalTitleView
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.tms.driver.profiler.R

class TopItemDelegate : AdapterDelegate<ProfilerData> {

    override val layoutId: Int get() {
        return R.layout.profiler_item_top
    }

    override fun convert(viewHolder: XRvViewHolder?, t: ProfilerData, position: Int) {
        val topView = viewHolder?.getView(R.id.htvTop) as HorizontalTitleView?
        topView?.getTvContent()?.isSingleLine = true
        topView?.getTvContent()?.ellipsize = TextUtils.TruncateAt.END
        // Both branches set the placeholder, indicator, title colour, title size and content
        // colour, so a reused view keeps no styling from the item it showed before.
        if (t.isTitle) {
            topView?.setPlaceHolder(false)
            topView?.setShowIn(false)
            topView?.setTitleColor(R.color.text_color_light)
            topView?.setTitleSize(18f)
            topView?.setContentColor(R.color.text_color_blue)
        } else {
            topView?.setTitleColor(R.color.text_color_dark)
            topView?.setTitleSize(14f)
            topView?.setContentColor(R.color.text_color_light)
            // With a null or empty URL, the placeholder is shown and isShowIn decides the
            // indicator. With any other URL, both are hidden.
            if (t.rightImageUrl.isNullOrEmpty()) {
                topView?.setPlaceHolder(true)
                topView?.setShowIn(t.isShowIn)
            } else {
                topView?.setPlaceHolder(false)
                topView?.setShowIn(false)
            }
        }
        topView?.setRightImage(t.rightImageUrl, R.drawable.common_icon_head_pic)
        topView?.setTitle(t.title)
        topView?.setContent(t.content)
        topView?.setContentHint(t.hint)
    }

    override fun isForViewType(item: ProfilerData, position: Int): Boolean {
        return item.viewType == 1
    }
}
