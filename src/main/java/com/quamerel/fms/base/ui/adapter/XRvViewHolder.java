package com.quamerel.fms.base.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the XRv adapters. Child views are looked up by id once and then cached.
 */
public class XRvViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public XRvViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Inflates layoutId into parent's layout params, without attaching it. */
    public static XRvViewHolder createView(Context context, ViewGroup parent, int layoutId) {
        return new XRvViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /** The row's child with this id, or null when the row has none. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setImage(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
    }
}
