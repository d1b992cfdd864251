/*
 * Gives items a divider pattern that repeats every three positions, each call building a fresh d_2
 * with mDividerColor and the values 6, 10 and 10.
 */
package com.quamerel.fms.driver.common.view.recyclerview.divider

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.quamerel.fms.driver.common.R

import f.l.a.c
import f.l.a.d_2

class VehicleAniysisStatisticsDivider(context: Context) : BaseDividerItemDecoration(context) {
    var context: Context = context
    private var mDividerColor: Int = context.resources.getColor(R.color.transparent)
    override fun getDivider(itemPosition: Int, parent: RecyclerView): c {
        val divider: d_2? = d_2().run {
            // Positions 0 and 1 modulo 3 call both d and b, and position 2 calls only b; a
            // negative position yields a negative remainder, falls to else, and makes the !! on
            // the result throw.
            when (itemPosition % 3) {
                0, 1 -> {
                    d(true, mDividerColor, 6f, 10f, 10f)
                        .b(true, mDividerColor, 6f, 10f, 10f)
                }
                2 -> {
                    b(true, mDividerColor, 6f, 10f, 10f)
                }
                else -> null
            }
        }


        return divider!!.a()
    }
}
