/*
 * Exposes typed handles to the views of the vehicle_info_item_head layout: an icon, a nickname
 * row, three value texts, a label and a divider. It declares no variables, so it holds only view
 * references. Instances come from the static inflate and bind methods. These resolve the layout by
 * id, cast the result, and use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.quamerel.fms.driver.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.vehicle.R;

public abstract class VehicleInfoItemHeadBinding extends ViewDataBinding {

    @NonNull
    public final ImageView headIcon;
    @NonNull
    public final LinearLayout nicknameLayout;
    @NonNull
    public final TextView lpnText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView vinText;
    @NonNull
    public final TextView vinLabel;
    @NonNull
    public final View headDivider;

    /**
     * The subclass passes views in this parameter order, which differs from their slot order in
     * the mapped array.
     */
    public VehicleInfoItemHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView headIcon, LinearLayout nicknameLayout, TextView lpnText
        , TextView typeText, TextView vinText, TextView vinLabel
        , View headDivider
    ) {
        // _localFieldCount counts observable local fields; the implementation passes 0, as there
        // are none.
        super(_bindingComponent, _root, _localFieldCount);
        this.headIcon = headIcon;
        this.nicknameLayout = nicknameLayout;
        this.lpnText = lpnText;
        this.typeText = typeText;
        this.vinText = vinText;
        this.vinLabel = vinLabel;
        this.headDivider = headDivider;
    }

    @NonNull
    public static VehicleInfoItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleInfoItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the caller must attach the returned root itself.
        return (VehicleInfoItemHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_info_item_head, null, false, component);
    }

    @NonNull
    public static VehicleInfoItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleInfoItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated root to the given parent.
        return (VehicleInfoItemHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_info_item_head, root, attachToRoot, component);
    }

    public static VehicleInfoItemHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VehicleInfoItemHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, which assumes the view was inflated from vehicle_info_item_head.
        return (VehicleInfoItemHeadBinding)bind(component, view, R.layout.vehicle_info_item_head);
    }
}
