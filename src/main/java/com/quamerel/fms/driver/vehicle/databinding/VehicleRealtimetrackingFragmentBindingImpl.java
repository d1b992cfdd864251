/*
 * Concrete binding that collects the inflated views into a 16-slot array and passes them to the
 * base constructor. It then keeps four TextViews in step with the view model's engine-status
 * LiveData. All pending work is a bitmask in mDirtyFlags guarded by synchronized(this):
 * setViewModel, invalidateAll and LiveData change callbacks set bits and request a rebind.
 * executeBindings takes a snapshot of the mask, clears it and then walks viewModel, engineStatus,
 * value and its fields while checking each step for null. On each pass it also re-registers the
 * LiveData in observable slot 0, so later value changes come back through onFieldChange.
 */
package com.quamerel.fms.driver.vehicle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.vehicle.R;

import com.quamerel.fms.driver.BR;

public class VehicleRealtimetrackingFragmentBindingImpl extends VehicleRealtimetrackingFragmentBinding {

    /**
     * No included layouts, so mapBindings fills the array from this layout's own views only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array indices 5 to 15; indices 0 to 4 (the root and the four text-bound
     * TextViews) are absent here and are found through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_baidumap, 5);
        sViewsWithIds.put(R.id.rl_vehicle_share_map, 6);
        sViewsWithIds.put(R.id.sl_vehicle_state_layout, 7);
        sViewsWithIds.put(R.id.contentScrollView, 8);
        sViewsWithIds.put(R.id.bridge_realtime_data, 9);
        sViewsWithIds.put(R.id.rootView, 10);
        sViewsWithIds.put(R.id.iv_vehicle_view, 11);
        sViewsWithIds.put(R.id.recyclerview_enginestate, 12);
        sViewsWithIds.put(R.id.recyclerview_vehiclebodystate, 13);
        sViewsWithIds.put(R.id.recyclerview_faultmsg, 14);
        sViewsWithIds.put(R.id.serviceView, 15);
    }
    /**
     * The layout's root view, held at array index 0.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VehicleRealtimetrackingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 16 covers indices 0 through 15, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VehicleRealtimetrackingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field means a single observable slot, slot 0, used for the engine-status
        // LiveData; each cast index must match the sViewsWithIds entry, e.g. bindings[9] is
        // R.id.bridge_realtime_data.
        super(bindingComponent, root, 1
            , (com.quamerel.fms.jsbridge.BridgeWebView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.quamerel.fms.driver.common.weigets.ServiceInvalidataView) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.baidu.mapapi.map.TextureMapView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Binding tags on the root and the four bound TextViews are cleared once the views are
        // captured, since they were needed only to locate them.
        this.mboundView0.setTag(null);
        this.tvAccOnName.setTag(null);
        this.tvCoolantTemperature.setTag(null);
        this.tvTotalDistance.setTag(null);
        this.tvLeftOil.setTag(null);
        // Associates this binding with the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the four text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial mask with bit 0x4 (flag
                // 2); any bit within 0x7 still triggers a full update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.viewModel, so callers can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.quamerel.fms.driver.vehicle.bridge.state.VehicleRealTimeTrackingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quamerel.fms.driver.vehicle.bridge.state.VehicleRealTimeTrackingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 (flag 1) records that the view model reference itself changed.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's viewModel property are notified before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one filled by updateLiveDataRegistration(0, ...) in executeBindings;
        // changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEngineStatus((androidx.lifecycle.MediatorLiveData<com.quamerel.fms.driver.vehicle.data.VehicleEngineStatusEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEngineStatus(androidx.lifecycle.MediatorLiveData<com.quamerel.fms.driver.vehicle.data.VehicleEngineStatusEntity> ViewModelEngineStatus, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1; returning true tells the caller that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it under one lock means a change that arrives during this
        // pass sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEngineStatusGetLocationAccOnName = null;
        java.lang.String viewModelEngineStatusCoolantTemperature = null;
        java.lang.String viewModelEngineStatusLeftOil = null;
        java.lang.String viewModelEngineStatusTotalDistance = null;
        com.quamerel.fms.driver.vehicle.bridge.state.VehicleRealTimeTrackingViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<com.quamerel.fms.driver.vehicle.data.VehicleEngineStatusEntity> viewModelEngineStatus = null;
        com.quamerel.fms.driver.vehicle.data.VehicleLocationEntity viewModelEngineStatusGetLocation = null;
        com.quamerel.fms.driver.vehicle.data.VehicleEngineStatusEntity viewModelEngineStatusValue = null;

        // 0x7 covers all three flags; for example after setViewModel the mask is 0x2, and 0x2 &
        // 0x7 = 2 is non-zero, so every value is re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read vm.engineStatus
                    viewModelEngineStatus = viewModel.getEngineStatus();
                }
                // Registering even when the LiveData is null drops observation of a previous view
                // model's LiveData when the model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelEngineStatus);


                if (viewModelEngineStatus != null) {
                    // read vm.engineStatus.getValue()
                    viewModelEngineStatusValue = viewModelEngineStatus.getValue();
                }


                // With no current value all four strings stay null, so the text views are cleared
                // rather than left showing old data.
                if (viewModelEngineStatusValue != null) {
                    // read vm.engineStatus.getValue().getCoolantTemperature()
                    viewModelEngineStatusCoolantTemperature = viewModelEngineStatusValue.getCoolantTemperature();
                    // read vm.engineStatus.getValue().getLeftOil()
                    viewModelEngineStatusLeftOil = viewModelEngineStatusValue.getLeftOil();
                    // read vm.engineStatus.getValue().getTotalDistance()
                    viewModelEngineStatusTotalDistance = viewModelEngineStatusValue.getTotalDistance();
                    // read vm.engineStatus.getValue().getLocation()
                    viewModelEngineStatusGetLocation = viewModelEngineStatusValue.getLocation();
                }


                // The ACC text needs a further nested location object; without one it stays null
                // while the other three fields may still be set.
                if (viewModelEngineStatusGetLocation != null) {
                    // read vm.engineStatus.getValue().getLocation().getAccOnName()
                    viewModelEngineStatusGetLocationAccOnName = viewModelEngineStatusGetLocation.getAccOnName();
                }
        }
        // Uses the same mask as the read step, so every pass that read values also writes all four
        // texts.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccOnName, viewModelEngineStatusGetLocationAccOnName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoolantTemperature, viewModelEngineStatusCoolantTemperature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalDistance, viewModelEngineStatusTotalDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftOil, viewModelEngineStatusLeftOil);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.engineStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
