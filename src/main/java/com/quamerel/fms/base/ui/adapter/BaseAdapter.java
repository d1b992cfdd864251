package com.quamerel.fms.base.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ListView adapter over a list of items. A row is inflated from getLayoutId(viewType) the first
 * time and reused afterwards; onBindView is told which of the two happened through isRecycle.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context mContext;

    protected List<T> mDataList;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /** Replaces the rows (null clears them) and redraws the list. */
    public void setDataList(List<T> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public abstract int getLayoutId(int viewType);

    public abstract void onBindView(int itemViewType, int position, T item, ViewHolder holder, boolean isRecycle);

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        boolean isRecycle = convertView != null;
        ViewHolder holder;
        if (isRecycle) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        onBindView(viewType, position, getItem(position), holder, isRecycle);
        return convertView;
    }

    /** Looks up a row's child views by id once and caches them. */
    public static class ViewHolder {

        private final View itemView;

        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }
    }
}
