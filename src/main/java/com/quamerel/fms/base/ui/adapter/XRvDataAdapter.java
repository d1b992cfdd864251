package com.quamerel.fms.base.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items. The list given to the constructor or to setDataList is kept
 * itself, not copied, so a caller that changes that list and then calls notifyDataSetChanged sees
 * the rows follow. Subclasses create and bind the rows.
 */
public abstract class XRvDataAdapter<T> extends RecyclerView.Adapter<XRvViewHolder> {

    protected List<T> mDataList;

    protected OnItemClickListener mOnItemClickListener;

    public XRvDataAdapter() {
        this(null);
    }

    public XRvDataAdapter(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<>() : dataList;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /** Replaces the rows (null clears them) and redraws the list. */
    public void setDataList(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<>() : dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /** position is the index of the clicked item in the data list. */
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
