/*
 * Maps the seven id'd views of the vehicle info head layout into the fields of its abstract
 * parent. There are no variables or expressions: the constructor marks the binding dirty,
 * executeBindings clears the flag, and no view is written.
 */
package com.quamerel.fms.driver.vehicle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamerel.fms.driver.vehicle.R;

public class VehicleInfoItemHeadBindingImpl extends VehicleInfoItemHeadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the array mapBindings returns. Slot 0 is the root, so seven
        // ids give the size 8 passed below.
        sViewsWithIds.put(R.id.iv_head_icon, 1);
        sViewsWithIds.put(R.id.ll_vehicle_nicknameview, 2);
        sViewsWithIds.put(R.id.tv_vehicle_analysis_lpn, 3);
        sViewsWithIds.put(R.id.view_head_divider, 4);
        sViewsWithIds.put(R.id.tv_vehicle_analysis_type, 5);
        sViewsWithIds.put(R.id.tv_vin_label, 6);
        sViewsWithIds.put(R.id.tv_vehicle_analysis_vin, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public VehicleInfoItemHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VehicleInfoItemHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched by id, not by parameter order. For example, typeText comes from slot 5
        // (tv_vehicle_analysis_type) and the divider from slot 4, as set in the static block.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction this leaves 0x1, so hasPendingBindings returns true until the
                // first executeBindings sets it to 0.
                mDirtyFlags = 0x1L;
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
            // No variables are declared, so every id returns true and the value is dropped.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
