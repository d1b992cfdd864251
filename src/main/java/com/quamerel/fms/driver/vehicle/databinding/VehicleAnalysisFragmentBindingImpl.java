/*
 * Binds the vehicle analysis layout. The constructor maps the inflated tree into a ten-slot array,
 * casts slots 1 to 9 into the base class fields and keeps slot 0 as the FrameLayout root.
 * setVariable forwards the viewModel id to setViewModel, which only stores the model.
 * executeBindings reads nothing from the model and just clears mDirtyFlags, so no view content
 * here is driven by binding expressions. hasPendingBindings stays true from construction until the
 * first executeBindings.
 */
package com.quamerel.fms.driver.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.vehicle.R;
import com.quamerel.fms.driver.vehicle.bridge.state.VehicleAnalysisViewModel;

import com.quamerel.fms.driver.BR;

public class VehicleAnalysisFragmentBindingImpl extends VehicleAnalysisFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots. For example, R.id.scrollview_content maps to slot 1, which
        // the constructor casts to ScrollView for scrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview_content, 1);
        sViewsWithIds.put(R.id.ll_time, 2);
        sViewsWithIds.put(R.id.tv_vehicle_travel_time, 3);
        sViewsWithIds.put(R.id.iv_vehicle_travel_time_arrow, 4);
        sViewsWithIds.put(R.id.recyclerview_travel_statistics, 5);
        sViewsWithIds.put(R.id.tablayout_driving_chart, 6);
        sViewsWithIds.put(R.id.jsbridge_driving_chart, 7);
        sViewsWithIds.put(R.id.recyclerview_travel_data_details, 8);
        sViewsWithIds.put(R.id.serviceView, 9);
    }
    // pending-change flags; all set until the first bind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VehicleAnalysisFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VehicleAnalysisFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with the id table above. For example, bindings[7] is
        // R.id.jsbridge_driving_chart, which becomes drivingChartWebView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.quamerel.fms.jsbridge.BridgeWebView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ScrollView) bindings[1]
            , (com.quamerel.fms.driver.common.weigets.ServiceInvalidataView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then stores this binding on the root, so
        // bind() on the same view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending bind. This value holds until executeBindings
                // zeroes it.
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
        // A matching id stores the model and returns true. Any other id returns false, so the
        // caller knows this layout has no such variable. A non-null object of the wrong type fails
        // at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((VehicleAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VehicleAnalysisViewModel ViewModel) {
        // Only assigns the field. No dirty bit is set and no rebind is requested, which matches
        // executeBindings reading nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no field change ever schedules a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole bind is resetting the flags, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
