package app.databinding;

import com.quamerel.fms.base.ui.adapter.XRvViewHolder;

/**
 * The binding half of {@link AdapterDelegate}. It is declared in Java so that Kotlin delegates
 * may take the item either as nullable or as non-null, whichever their rows need.
 */
public interface ItemBinder<T> {

    /** Whether this delegate draws item, found at position in the data list. */
    boolean isForViewType(T item, int position);

    /** Fills the row held by holder from item. */
    void convert(XRvViewHolder holder, T item, int position);
}
