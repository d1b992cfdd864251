package com.quamerel.fms.base.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AdapterDelegate;

/**
 * Data adapter whose rows are drawn by item delegates: each item goes to the first delegate (in
 * view-type order) whose isForViewType accepts it, and that delegate's layout and convert draw the
 * row. Header views come before the items and footer views after them; item positions handed to
 * delegates and to the item click listener count items only, never headers.
 */
public class XRvMultiItemTypeAdapter<T> extends XRvDataAdapter<T> {

    private static final int VIEW_TYPE_HEADER = 100000;
    private static final int VIEW_TYPE_FOOTER = 200000;

    protected Context mContext;

    private final SparseArray<AdapterDelegate<T>> delegates = new SparseArray<>();
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    public XRvMultiItemTypeAdapter(Context context, List<T> dataList) {
        super(dataList);
        mContext = context;
    }

    /** Registers a delegate under the next free view type. */
    public XRvMultiItemTypeAdapter<T> addItemViewDelegate(AdapterDelegate<? extends T> delegate) {
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
        }
        return putItemViewDelegate(viewType, delegate);
    }

    /** Registers a delegate under the given view type, replacing any delegate already there. */
    @SuppressWarnings("unchecked")
    public XRvMultiItemTypeAdapter<T> putItemViewDelegate(int viewType, AdapterDelegate<? extends T> delegate) {
        delegates.put(viewType, (AdapterDelegate<T>) delegate);
        return this;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public void addFooterView(View view) {
        footerViews.add(view);
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + mDataList.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return VIEW_TYPE_HEADER + position;
        }
        int dataPosition = position - headerViews.size();
        if (dataPosition >= mDataList.size()) {
            return VIEW_TYPE_FOOTER + dataPosition - mDataList.size();
        }
        T item = mDataList.get(dataPosition);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, dataPosition)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalStateException("No item delegate accepts the item at position " + dataPosition);
    }

    @NonNull
    @Override
    public XRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= VIEW_TYPE_FOOTER) {
            return new XRvViewHolder(footerViews.get(viewType - VIEW_TYPE_FOOTER));
        }
        if (viewType >= VIEW_TYPE_HEADER) {
            return new XRvViewHolder(headerViews.get(viewType - VIEW_TYPE_HEADER));
        }
        XRvViewHolder holder = XRvViewHolder.createView(parent.getContext(), parent,
                delegates.get(viewType).getLayoutId());
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder, position - headerViews.size());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull XRvViewHolder holder, int position) {
        int dataPosition = position - headerViews.size();
        if (dataPosition < 0 || dataPosition >= mDataList.size()) {
            return;
        }
        delegates.get(holder.getItemViewType()).convert(holder, mDataList.get(dataPosition), dataPosition);
    }
}
