/*
 * Builds a multi-type list adapter over nullable ProfilerData items. It registers three item
 * delegates and appends one full-width footer view inflated from a layout.
 */
package com.quamerel.fms.driver.profiler.ui.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quamerel.fms.base.ui.adapter.XRvMultiItemTypeAdapter
import profiler.adapter.BottomItemDelegate
import profiler.adapter.MiddleItemDelegate
import profiler.adapter.TopItemDelegate
import com.quamerel.fms.driver.profiler.data.source.profiler.ProfilerData
import com.quamerel.tms.driver.profiler.R

class ProfilerAdapter(context: Context, datas: List<ProfilerData?>?) : XRvMultiItemTypeAdapter<ProfilerData?>(context, datas) {
    init {
        addItemViewDelegate(TopItemDelegate())
        addItemViewDelegate(MiddleItemDelegate())
        addItemViewDelegate(BottomItemDelegate())

        // The footer is inflated with a null parent, so any root layout params from the XML are
        // dropped. The next line sets MATCH_PARENT width and WRAP_CONTENT height by hand.
        val myFooterView = LayoutInflater.from(context).inflate(R.layout.profiler_item_footer_no_more, null, false)
        myFooterView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addFooterView(myFooterView)
    }

}
