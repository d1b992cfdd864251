/*
 * Shows one row per driver entry from the list given at construction, filling the name, driver and
 * phone text and loading the avatar image by position. A tap on the phone icon goes to an optional
 * listener along with the row's position, so the caller decides what the tap does. The adapter
 * holds only the list and that listener.
 */
package com.quamerel.fms.driver.task.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.quamerel.fms.base.ui.adapter.XRvPureAdapter
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.task.R
import com.quamerel.fms.driver.task.data.TaskInfoDriverEntity
import app.image.ImageLoader
import de.hdodenhof.circleimageview.CircleImageView

class TaskInfoDriverAdapter(
    private var mContext: Context?,
    private var mTaskDriverList: MutableList<TaskInfoDriverEntity>
) : XRvPureAdapter() {

    override fun getLayoutId(viewType: Int): Int = R.layout.task_info_driver_item

    override fun getItemCount(): Int {
        return mTaskDriverList.size
    }

    override fun onBindViewHolder(holder: XRvViewHolder, position: Int) {
        holder.setText(R.id.name, mTaskDriverList[position].name)
        holder.setText(R.id.driver, mTaskDriverList[position].driver)
        holder.setText(R.id.phone, mTaskDriverList[position].phone)
        val avatar = holder.getView(R.id.iv_avatar) as CircleImageView
        ImageLoader.getInstance().loadImage(
            mContext,
            mTaskDriverList[position].image,
            R.drawable.common_icon_head_pic,
            R.drawable.common_icon_head_pic,
            avatar
        )
        (holder.getView(R.id.img_phone) as ImageView).setOnClickListener {
            // The position is the one captured when the row was bound, and it is passed on
            // unchanged. With no listener set, the tap does nothing.
            mOnItemClickListener?.onItemClick(position)
        }
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(itemClick: OnItemClickListener) {
        mOnItemClickListener = itemClick
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
