package com.quamerel.fms.base.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter that keeps no data of its own: subclasses hold their rows, count them in getItemCount
 * and bind them in onBindViewHolder. Each row is inflated from getLayoutId(viewType), and a tap on
 * a row goes to the item click listener with the row's adapter position.
 */
public abstract class XRvPureAdapter extends RecyclerView.Adapter<XRvViewHolder> {

    protected OnItemClickListener onItemClickListener;

    public abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public XRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        XRvViewHolder holder = XRvViewHolder.createView(parent.getContext(), parent, getLayoutId(viewType));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, holder, position);
            }
        });
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
