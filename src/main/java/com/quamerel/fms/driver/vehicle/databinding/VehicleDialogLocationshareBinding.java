/*
 * Exposes the fifteen views of the vehicle_dialog_locationshare layout as final fields: a Baidu
 * TextureMapView with a picture overlay, speed, address, time and title texts, a share checkbox
 * and button, a cancel text, a disclaimer text and their containers. It also holds a bindable
 * VehicleShareEntity. The static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or wrap an existing tree through the base bind. The shorter
 * overloads fill in DataBindingUtil.getDefaultComponent(). getShareEntity reads the shared
 * mShareEntity field. setShareEntity is abstract, and the concrete class uses it to schedule the
 * text update.
 */
package com.quamerel.fms.driver.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.quamerel.fms.driver.vehicle.R;
import com.quamerel.fms.driver.vehicle.data.VehicleShareEntity;

public abstract class VehicleDialogLocationshareBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final CheckBox shareCheckBox;

  @NonNull
  public final ImageView mapPicture;

  @NonNull
  public final ImageView speedIcon;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final LinearLayout shareContentLayout;

  @NonNull
  public final LinearLayout vehicleInfoLayout;

  @NonNull
  public final LinearLayout shareAddressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView shareTimeText;

  @NonNull
  public final TextureMapView mapView;

  @Bindable
  public VehicleShareEntity mShareEntity;

  /**
   * The argument order must match the casts in the concrete constructor. Several parameters share
   * a type: five TextViews and three each of ImageView and LinearLayout. Reordering any of them
   * would still compile but would point fields at the wrong views.
   */
  public VehicleDialogLocationshareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomView, CheckBox shareCheckBox, ImageView mapPicture,
      ImageView speedIcon, ImageView shareButton, LinearLayout shareContentLayout,
      LinearLayout vehicleInfoLayout, LinearLayout shareAddressLayout, TextView addressText,
      TextView cancelText, TextView disclaimerText, TextView titleText, TextView speedText,
      TextView shareTimeText, TextureMapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.shareCheckBox = shareCheckBox;
    this.mapPicture = mapPicture;
    this.speedIcon = speedIcon;
    this.shareButton = shareButton;
    this.shareContentLayout = shareContentLayout;
    this.vehicleInfoLayout = vehicleInfoLayout;
    this.shareAddressLayout = shareAddressLayout;
    this.addressText = addressText;
    this.cancelText = cancelText;
    this.disclaimerText = disclaimerText;
    this.titleText = titleText;
    this.speedText = speedText;
    this.shareTimeText = shareTimeText;
    this.mapView = mapView;
  }

  @NonNull
  public static VehicleDialogLocationshareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleDialogLocationshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and false produce a detached root, suitable for a dialog to set as its content.
    return (VehicleDialogLocationshareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_dialog_locationshare, null, false, bindingComponent);
  }

  @NonNull
  public static VehicleDialogLocationshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, keeping parent and attach flag.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleDialogLocationshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // With attachToParent true, the root joins parent. Otherwise parent only supplies layout
    // params.
    return (VehicleDialogLocationshareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_dialog_locationshare, parent, attachToParent, bindingComponent);
  }

  public static VehicleDialogLocationshareBinding bind(@NonNull View view) {
    // Wraps an existing tree rather than inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleDialogLocationshareBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects the root of a tree inflated from vehicle_dialog_locationshare, and casts the base
    // result to this type.
    return (VehicleDialogLocationshareBinding)bind(bindingComponent, view, R.layout.vehicle_dialog_locationshare);
  }

  @Nullable
  public VehicleShareEntity getShareEntity() {
    // Returns the entity last given to setShareEntity, or null before that.
    return mShareEntity;
  }

  /**
   * Abstract so the concrete class can both store the entity and mark the four text views for
   * rebinding.
   */
  public abstract void setShareEntity(@Nullable VehicleShareEntity shareEntity);
}
