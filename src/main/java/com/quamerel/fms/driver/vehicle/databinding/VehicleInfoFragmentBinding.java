/*
 * Holds the RecyclerView handle and the bindable VehicleInfoViewModel for the
 * vehicle_info_fragment layout. The concrete subclass passes the view in and implements
 * setViewModel. The static inflate and bind methods create instances by layout id and cast the
 * result. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.quamerel.fms.driver.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamerel.fms.driver.vehicle.R;
import com.quamerel.fms.driver.vehicle.bridge.state.VehicleInfoViewModel;

public abstract class VehicleInfoFragmentBinding extends ViewDataBinding {

    @Bindable
    public VehicleInfoViewModel mViewModel;
    @NonNull
    public final RecyclerView recyclerView;

    public VehicleInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable com.quamerel.fms.driver.vehicle.bridge.state.VehicleInfoViewModel viewModel);

    @Nullable
    public com.quamerel.fms.driver.vehicle.bridge.state.VehicleInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VehicleInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the view is built detached and the caller must add
        // it to a container.
        return (VehicleInfoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_info_fragment, null, false, component);
    }

    @NonNull
    public static VehicleInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot true, the inflated tree is added to root before it is
        // returned.
        return (VehicleInfoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_info_fragment, root, attachToRoot, component);
    }

    public static VehicleInfoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VehicleInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from vehicle_info_fragment.
        return (VehicleInfoFragmentBinding)bind(component, view, R.layout.vehicle_info_fragment);
    }
}
