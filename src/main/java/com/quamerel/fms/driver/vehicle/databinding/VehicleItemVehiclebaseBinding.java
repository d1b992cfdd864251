/*
 * Gives typed access to the left text, right text and right icon of the vehicle_item_vehiclebase
 * row layout, which has no bindable variables. The concrete subclass passes the views to the
 * constructor. The static inflate and bind methods build instances by layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.quamerel.fms.driver.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.vehicle.R;

public abstract class VehicleItemVehiclebaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;

    public VehicleItemVehiclebaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView rightIcon, TextView leftText, TextView rightText
    ) {
        // The implementation passes 0 here, as the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rightIcon = rightIcon;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    public static VehicleItemVehiclebaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleItemVehiclebaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is unattached and gets no layout params from a
        // container.
        return (VehicleItemVehiclebaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_item_vehiclebase, null, false, component);
    }

    @NonNull
    public static VehicleItemVehiclebaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleItemVehiclebaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false only uses root for layout
        // params.
        return (VehicleItemVehiclebaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_item_vehiclebase, root, attachToRoot, component);
    }

    public static VehicleItemVehiclebaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VehicleItemVehiclebaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a vehicle_item_vehiclebase layout.
        return (VehicleItemVehiclebaseBinding)bind(component, view, R.layout.vehicle_item_vehiclebase);
    }
}
