/*
 * Binds the task history screen. It takes the root, the header bar, an image view and a linear
 * layout, plus an include, a map view and a pager found by id. It sends the header bar's
 * right-hand click to a header handler and image view clicks to a history handler. State lives in
 * mDirtyFlags, a bit set guarded by this object's lock. Setters OR in a bit and request a rebind,
 * and executeBindings reads and clears the bits in one locked step before it touches any view. Bit
 * 0x2 marks a new header handler, 0x4 a new history handler and 0x8 a full rebind.
 */
package com.quamerel.fms.driver.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.quamerel.fms.driver.task.R;
import com.quamerel.fms.driver.task.bridge.state.TaskDetailsViewModel;
import com.quamerel.fms.driver.task.ui.detail.TaskHistoryDetailsActivity;
import com.quamerel.fms.driver.task.weigets.NoScrollViewPager;
import com.quamerel.fms.driver.task.weigets.TaskDetailsHeaderBar;

import com.quamerel.fms.driver.BR;
import task.databinding.TaskDetailBindings;
import app.task.click.ItemClickListener;

public class TaskActivityTaskHistoryBindingImpl extends TaskActivityTaskHistoryBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 6 are filled by id. The constructor reads slots 0 to 3 as the root, header
        // bar, image view and linear layout, so the bindings array needs the 7 entries passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.map_view, 5);
        sViewsWithIds.put(R.id.task_viewPager, 6);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public TaskActivityTaskHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }

    private TaskActivityTaskHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass constructor's parameter order. A slot cast to
        // the wrong widget type throws ClassCastException here.
        super(bindingComponent, root, 0, (View) bindings[4], (MapView) bindings[5], (TaskDetailsHeaderBar) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (NoScrollViewPager) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerBar.setTag(null);
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        // setRootTag stores this binding on the root view, so a later DataBindingUtil lookup on
        // that view returns this instance.
        setRootTag(root);
        // Source id 1 is the id that onItemClick receives for imageView clicks.
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which drops any pending bits. 0x8 alone is enough
            // because every mask tested in executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x4, which executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids the activity passes. An id not listed here returns false and sets nothing.
        if (BR.viewModel == variableId) {
            setViewModel((TaskDetailsViewModel) variable);
        } else if (BR.headerClick == variableId) {
            setHeaderHandler((TaskDetailsHeaderBar.TaskHeaderClickListener) variable);
        } else if (BR.click == variableId) {
            setHistoryHandler((TaskHistoryDetailsActivity.BusImageBinder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskDetailsViewModel ViewModel) {
        // Stores the reference only. Unlike the two handler setters, it marks no dirty bit and
        // requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setHeaderHandler(@Nullable TaskDetailsHeaderBar.TaskHeaderClickListener HeaderHandler) {
        this.mHeaderHandler = HeaderHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headerClick);
        super.requestRebind();
    }

    @Override
    public void setHistoryHandler(@Nullable TaskHistoryDetailsActivity.BusImageBinder HistoryHandler) {
        this.mHistoryHandler = HistoryHandler;
        synchronized (this) {
            // Bit 0x4 is not tested in executeBindings. The new handler takes effect because
            // onItemClick reads mHistoryHandler at click time, so the rebind only clears the flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and every field change returns false.
        switch (localFieldId) {
        default:
        case 0:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setter that runs while views are
            // being updated leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // headerHandler
        TaskDetailsHeaderBar.TaskHeaderClickListener headerHandler = mHeaderHandler;

        // 0xa is 0x2 (new header handler) or 0x8 (full rebind). For example, setHeaderHandler
        // leaves 0x2, 0x2 & 0xa is nonzero, and the header bar is rebound with the current
        // handler, which may be null.
        if ((dirtyFlags & 0xaL) != 0) {
            TaskDetailBindings.setOnClickRight(this.headerBar, headerHandler);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback1 is final, so it is attached only on a full rebind. A new history handler
            // needs no reattach.
            this.imageView.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // historyHandler != null
        boolean historyHandlerJavaLangObjectNull = false;
        // historyHandler
        TaskHistoryDetailsActivity.BusImageBinder historyHandler = mHistoryHandler;


        // A null handler turns the click into a no-op. sourceId is not checked because this
        // binding creates one click source.
        historyHandlerJavaLangObjectNull = (historyHandler) != (null);
        if (historyHandlerJavaLangObjectNull) {



            historyHandler.bindBusImage();
        }
    }
}
