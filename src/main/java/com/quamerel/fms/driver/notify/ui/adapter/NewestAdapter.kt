/*
 * Shows a RecyclerView list of newest notification entries, each with a header (time, icon,
 * category, unread dot, title) and a collapsible block with vehicle, route and time details.
 * addData appends to the backing list and replaceData swaps it, and both then redraw everything
 * with notifyDataSetChanged. onBindViewHolder draws one entry from its taskEventVo. The expanded
 * or collapsed state is stored on the entry itself in moreStatus, so a row keeps that state when
 * its view is recycled. Clicks are passed to onItemClickListener with the clicked view's tag set
 * to 1 or 2, so one listener can tell the two click sources apart.
 */
package com.quamerel.fms.driver.notify.ui.adapter

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.quamerel.fms.base.ui.adapter.XRvPureAdapter
import com.quamerel.fms.base.ui.adapter.XRvViewHolder
import com.quamerel.fms.driver.notify.R
import com.quamerel.fms.driver.notify.data.NewestEntity
import app.util2.ClickUtils

class NewestAdapter(context: Context?) : XRvPureAdapter() {

    /**
     * Used only to look up the label strings in onBindViewHolder.
     */
    private var context: Context? = context
    private var entities = mutableListOf<NewestEntity>()

    /**
     * Returns the backing list object itself rather than a copy, so a caller sees, and can change,
     * exactly what the adapter draws.
     */
    val dataList get() = entities

    override fun getLayoutId(viewType: Int) = R.layout.notify_newest_item_layout

    override fun getItemCount(): Int {
        return entities.size
    }

    /**
     * An empty input adds nothing but still triggers a full redraw.
     */
    fun addData(dataList: List<NewestEntity>){
        if (dataList.isNotEmpty()){
            entities.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: XRvViewHolder, position: Int) {
        val mLayout = holder.getView(R.id.rl_newest_title_layout) as RelativeLayout
        val mTvTimeName = holder.getView(R.id.tv_newest_title_time) as TextView //时间
        val mTitleImage = holder.getView(R.id.iv_newest_title_image) as ImageView //通讯图标
        val mCategoryName =
            holder.getView(R.id.tv_newest_category_name) as TextView //分类名称
        val mReadStatus: View = holder.getView(R.id.vw_newest_title_red) //未读状态
        val mMoreStatus = holder.getView(R.id.iv_newest_arrow) as ImageView //展开更多状态
        val mTitle = holder.getView(R.id.tv_newest_title) as TextView //标题
        val mRejectReasonLayout =
            holder.getView(R.id.rl_newest_reject_reason) as RelativeLayout //驳回布局是否显示
        val mRejectReason = holder.getView(R.id.tv_newest_reject_reason) as TextView //驳回理由
        val mDivisionLine: View = holder.getView(R.id.vw_newest_division_line) //分割线
        val mCommonLayout =
            holder.getView(R.id.ll_newest_common_layout) as LinearLayout //展开后详细布局
        val mLpn = holder.getView(R.id.tv_newest_lpn) as TextView //车牌号
        val mVpn = holder.getView(R.id.tv_newest_vpn) as TextView //车辆号
        val mStartPoint = holder.getView(R.id.tv_newest_start_point) as TextView //装货地点
        val mEndPoint = holder.getView(R.id.tv_newest_end_point) as TextView //卸货地点
        val mStartTime = holder.getView(R.id.tv_newest_start_time) as TextView //开始时间
        val mEndTime = holder.getView(R.id.tv_newest_end_time) as TextView //结束时间
        val mDetailLayout = holder.getView(R.id.rl_newest_detail) as RelativeLayout //查看详情

        val newestEntity = entities[position]

        //消息概要
        val taskEntity = entities[position].taskEventVo
        //驳回理由
        val confirmMessageVo = entities[position].taskEventVo?.confirmMessageVo
        //车辆信息
        val truckVo = entities[position].taskEventVo?.truckVo
        //获取资源文件
        val resources = context?.resources

        //接收推送时间
        val reciveTime = taskEntity?.genTime ?: ""

        //绑定数据
        mTvTimeName.text = reciveTime
        // Type 0 gets the yellow icon and any other type gets the blue one.
        if (taskEntity != null) {
            when(taskEntity.type){
                0 -> {
                    mTitleImage.setImageResource(R.drawable.notify_icon_newest_yellow)
                }
                else -> {
                    mTitleImage.setImageResource(R.drawable.notify_icon_newest_bule)
                }
            }
        }

        mCategoryName.text = taskEntity?.categoryName
        // The red dot shows unless readStatus is exactly 1, so a null status counts as unread.
        if (newestEntity.readStatus == null || newestEntity.readStatus != 1) {
            mReadStatus.visibility = View.VISIBLE
        } else {
            mReadStatus.visibility = View.GONE
        }

        // A moreStatus of 1 means collapsed, while null or any other value means expanded, the
        // same rule ExpandToggleListener uses when it flips the state. Collapsed uses INVISIBLE
        // for the divider, so it keeps its space.
        if (newestEntity.moreStatus == null || newestEntity.moreStatus != 1) {
            mMoreStatus.setImageResource(R.drawable.notify_icon_arrow_up)
            mCommonLayout.visibility = View.VISIBLE
            mDivisionLine.visibility = View.VISIBLE
        } else {
            mMoreStatus.setImageResource(R.drawable.notify_icon_arrow_down)
            mCommonLayout.visibility = View.GONE
            mDivisionLine.visibility = View.INVISIBLE
        }
        mTitle.text = taskEntity?.title

        // The reject row shows only when the event has a confirmMessageVo and its category is one
        // of the three listed codes. It then reads the localized label followed by replyContent.
        when {
            confirmMessageVo != null -> {
                when (taskEntity?.category) {
                    "ZKME00200029", "ZKME00100010", "ZKME00200019" -> {
                        mRejectReasonLayout.visibility = View.VISIBLE
                        mRejectReason.text = resources?.getString(R.string.notify_newest_reject_reason)+confirmMessageVo.replyContent
                    }
                    else -> {
                        mRejectReasonLayout.visibility = View.GONE
                    }
                }
            }
            else -> {
                mRejectReasonLayout.visibility = View.GONE
            }
        }
        //车辆详情
        mLpn.text = taskEntity?.lpn
        mVpn.text = truckVo?.nickName
        mStartPoint.text = taskEntity?.taskStartPoint
        mEndPoint.text = taskEntity?.taskEndPoint
        // A missing time becomes an empty string, so the row shows only its label.
        mStartTime.text = resources?.getString(R.string.notify_newest_start_time)+(taskEntity?.taskStartTime ?: "")
        mEndTime.text = resources?.getString(R.string.notify_newest_end_time)+(taskEntity?.taskEndTime ?: "")

        //展开
        mLayout.setOnClickListener(ExpandToggleListener(mCommonLayout,newestEntity,mDivisionLine,mMoreStatus))
        //详情按钮点击
        mCommonLayout.setOnClickListener {
            // A click on the detail block is forwarded only when ClickUtils.isIntervalElapsed()
            // returns true, with tag 1. The position passed on is the one captured at bind time.
            val clickTime = ClickUtils.isIntervalElapsed()
            if (clickTime && onItemClickListener != null) {
                it.tag = 1
                onItemClickListener?.onItemClick(it, holder, position)
            }
        }

        //查看详情
        mDetailLayout.setOnClickListener {
            // The view-details row forwards its click without that interval check, with tag 2.
            if (onItemClickListener != null) {
                it.tag = 2
                onItemClickListener?.onItemClick(it, holder, position)
            }
        }
    }

    //列表展开/合起按钮
    private class ExpandToggleListener(
        private var mLayout: LinearLayout,
        private var mEntity: NewestEntity,
        private var lineView: View,
        private var iconImg: ImageView
    ) : View.OnClickListener {
        /**
         * Flips both the entry's moreStatus and the views, from expanded (not 1) to collapsed (1)
         * and back. Writing to the entity is what lets a later bind redraw the same state. A 500
         * ms fade-in is started on the detail block on every click.
         */
        override fun onClick(it: View?) {
            val mShowAction = AlphaAnimation(0.0f, 1.0f)
            mShowAction.duration = 500
            mLayout.startAnimation(mShowAction)
            //展开/收起
            if (mEntity.moreStatus == null || mEntity.moreStatus != 1) {
                mEntity.moreStatus = 1
                mLayout.visibility = View.GONE
                lineView.visibility = View.INVISIBLE
                iconImg.setImageResource(R.drawable.notify_icon_arrow_down)
            } else {
                mEntity.moreStatus = 0
                mLayout.visibility = View.VISIBLE
                lineView.visibility = View.VISIBLE
                iconImg.setImageResource(R.drawable.notify_icon_arrow_up)
            }
        }
    }

    /**
     * Keeps the given list object itself, by cast, as the backing list, so later addData calls add
     * to that same list. An empty input is replaced by a new ArrayList instead.
     */
    fun replaceData(dataList:List<NewestEntity>){
        if (dataList.isNotEmpty()){
            entities = dataList as MutableList<NewestEntity>
        }else{
            entities = ArrayList()
        }
        notifyDataSetChanged()
    }

}
