/*
 * Exposes a ShadowLayout and a ListView from the vehicle_dialog_relatevehicle_list layout as final
 * fields. The layout declares no bindable variable. The static factories either inflate that
 * layout through ViewDataBinding.inflateInternal or wrap an existing tree through the base bind.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.quamerel.fms.driver.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.vehicle.R;
import com.lihang.ShadowLayout;

public abstract class VehicleDialogRelatevehicleListBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ListView listView;

  /**
   * Receives both views after they have been located in the inflated tree. The local field count
   * goes to the base class to size its listener table.
   */
  public VehicleDialogRelatevehicleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout shadowLayout, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.listView = listView;
  }

  @NonNull
  public static VehicleDialogRelatevehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleDialogRelatevehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and false give a detached root, which the caller must place, for example as
    // dialog content.
    return (VehicleDialogRelatevehicleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_dialog_relatevehicle_list, null, false, bindingComponent);
  }

  @NonNull
  public static VehicleDialogRelatevehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleDialogRelatevehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // With attachToParent true, the root is added to parent. When false, parent only provides
    // layout params.
    return (VehicleDialogRelatevehicleListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_dialog_relatevehicle_list, parent, attachToParent, bindingComponent);
  }

  public static VehicleDialogRelatevehicleListBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleDialogRelatevehicleListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a tree inflated from vehicle_dialog_relatevehicle_list. The
    // base result is cast to this type.
    return (VehicleDialogRelatevehicleListBinding)bind(bindingComponent, view, R.layout.vehicle_dialog_relatevehicle_list);
  }
}
