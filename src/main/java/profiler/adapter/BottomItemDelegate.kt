/*
 * Binds a ProfilerData item with viewType 3 to the HorizontalTitleView in the bottom row layout.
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

class BottomItemDelegate : AdapterDelegate<ProfilerData> {

    override val layoutId: Int get() {
        return R.layout.profiler_item_bottom
    }

    override fun convert(viewHolder: XRvViewHolder?, t: ProfilerData, position: Int) {
        val bottomView = viewHolder?.getView(R.id.htvBottom) as HorizontalTitleView?
        bottomView?.setTitle(t.title)
        bottomView?.setContent(t.content)
        bottomView?.setContentHint(t.hint)
        bottomView?.setShowIn(t.isShowIn)
        bottomView?.getTvContent()?.isSingleLine = true
        bottomView?.getTvContent()?.ellipsize = TextUtils.TruncateAt.END
    }

    override fun isForViewType(item: ProfilerData, position: Int): Boolean {
        // Only viewType 3 is claimed here. Types 1 and 2 go to the top and middle delegates.
        return item.viewType == 3
    }
}
