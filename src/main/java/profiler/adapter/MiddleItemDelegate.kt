/*
 * Binds a ProfilerData item with viewType 2 to the HorizontalTitleView in the middle row layout.
 * It copies the title, content, hint and isShowIn flag onto the view, and keeps the content text
 * to one line ending in an ellipsis.
 */
package profiler.adapter

import android.text.TextUtils
import app.databinding.AdapterDelegate
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.common.weigets.HorizontalTitleView
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.tms.driver.profiler.R

class MiddleItemDelegate : AdapterDelegate<ProfilerData> {

    override val layoutId: Int get() {
        return R.layout.profiler_item_middle
    }

    override fun convert(viewHolder: XRvViewHolder?, t: ProfilerData, position: Int) {
        val middleView = viewHolder?.getView(R.id.htvMiddle) as HorizontalTitleView?
        middleView?.setTitle(t.title)
        middleView?.setContent(t.content)
        middleView?.setContentHint(t.hint)
        middleView?.setShowIn(t.isShowIn)
        middleView?.getTvContent()?.isSingleLine = true
        middleView?.getTvContent()?.ellipsize = TextUtils.TruncateAt.END
    }

    override fun isForViewType(item: ProfilerData, position: Int): Boolean {
        // Only viewType 2 is claimed here. Types 1 and 3 go to the top and bottom delegates.
        return item.viewType == 2
    }
}
