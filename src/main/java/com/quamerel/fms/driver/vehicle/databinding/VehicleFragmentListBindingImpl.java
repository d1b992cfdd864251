/*
 * Connects the vehicle list fragment layout to a VehicleListViewModel and wires one click handler
 * on the title bar. The constructor maps the views, builds an ItemClickListener that routes to
 * onItemClick, and invalidates all, so the first executeBindings attaches that listener.
 * setViewModel stores the model, sets its dirty bit and requests a rebind. A click reads whichever
 * model is current at that moment and calls loadVehicleList(true) on it. mDirtyFlags is shared by
 * these methods and is read and written only under the instance lock.
 */
package com.quamerel.fms.driver.vehicle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamerel.fms.driver.vehicle.R;

import com.quamerel.fms.driver.BR;
import app.vehicle.click.ItemClickListener;

/**
 * Implements Callback so the ItemClickListener created below can route title-bar clicks back to
 * onItemClick.
 */
public class VehicleFragmentListBindingImpl extends VehicleFragmentListBinding implements ItemClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, the title bar, has no id entry here, so mapBindings finds it by its binding tag.
        // With the root at slot 0, that makes eight slots in all.
        sViewsWithIds.put(R.id.rl_title_layout, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_title_arrow, 4);
        sViewsWithIds.put(R.id.contentView, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout titleBar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mTitleBarandroidViewViewOnClickListener;

    public VehicleFragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VehicleFragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (android.widget.LinearLayout) bindings[1];
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mTitleBarandroidViewViewOnClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this value is what makes the first
                // pass attach the title-bar listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the model
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.quamerel.fms.driver.vehicle.bridge.state.VehicleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quamerel.fms.driver.vehicle.bridge.state.VehicleListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Only bit 0x1 is set, so a later model change does not re-attach the click listener.
            // This works because onItemClick reads mViewModel at click time rather than a captured
            // copy.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change arriving while
            // views are updated sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the listener is set. After only
        // setViewModel they are 0x1, and 0x1 & 0x2 is 0, so nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleBar.setOnClickListener(mTitleBarandroidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId,  android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quamerel.fms.driver.vehicle.bridge.state.VehicleListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any model is set, or after it is set to null, does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.loadVehicleList(true);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
