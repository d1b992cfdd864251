/*
 * Chooses per-position dividers for the real-time data list. The final row gets a bare d_2().a(),
 * and every other item gets a b call with mDividerColor and the values 1, 20 and 20.
 */
package com.quamerel.fms.driver.common.view.recyclerview.divider

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.quamerel.fms.driver.common.R

import f.l.a.c
import f.l.a.d_2

/**
 * 车辆实时数据的分割线
 */
class VehicleRealTimeDataDivider(context: Context) : BaseDividerItemDecoration(context) {
    var context: Context = context
    private var mDividerColor: Int = context.resources.getColor(R.color.common_color_eee)
    override fun getDivider(itemPosition: Int, parent: RecyclerView): c {
        // childCount counts only attached child views, so while two or fewer are on screen every
        // position gets the bare d_2().a(), whatever the adapter holds.
        return if (parent.childCount <= 2) {
            d_2().a()
        } else {
            // The last row gets no divider. With 6 adapter items, positions 4 and 5 are skipped; with 5
            // items, only position 4.
            val itemCount = parent.adapter?.itemCount ?: parent.childCount
            if (itemCount % 2 == 0 && (itemCount - 1 == itemPosition || itemCount - 2 == itemPosition)) {
                d_2().a()
            } else if (itemCount % 2 != 0 && (itemCount - 1 == itemPosition)) {
                d_2().a()
            } else {
                d_2().b(true, mDividerColor, 1f, 20f, 20f).a()
            }
        }
    }

}
