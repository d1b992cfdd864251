/*
 * Gives typed access to the button, relative layout and text view of the
 * vehice_activity_sharedisclaimer layout. Every static factory ends in one of two calls.
 * ViewDataBinding.inflateInternal builds a new tree from that layout, and the base bind wraps a
 * view that was already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The result is cast to this abstract type, and the
 * constructor fixes its three public fields once.
 */
package com.quamerel.fms.driver.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.vehicle.R;

public abstract class VehiceActivitySharedisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout titleBackLayout;

  @NonNull
  public final TextView contentText;

  /**
   * Receives the views after they have been located in the inflated tree. The local field count
   * goes to the base class, where it sizes the table of observable-field listeners.
   */
  public VehiceActivitySharedisclaimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, RelativeLayout titleBackLayout, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.titleBackLayout = titleBackLayout;
    this.contentText = contentText;
  }

  @NonNull
  public static VehiceActivitySharedisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so callers never handle the component object
    // themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehiceActivitySharedisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the root is created detached. The caller must add
    // binding.getRoot() to a hierarchy itself.
    return (VehiceActivitySharedisclaimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehice_activity_sharedisclaimer, null, false, bindingComponent);
  }

  @NonNull
  public static VehiceActivitySharedisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same delegation as the one-argument form, keeping the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehiceActivitySharedisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // When attachToParent is true, the inflated root is added to parent. Even when it is false,
    // parent still supplies the layout params for the root.
    return (VehiceActivitySharedisclaimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehice_activity_sharedisclaimer, parent, attachToParent, bindingComponent);
  }

  public static VehiceActivitySharedisclaimerBinding bind(@NonNull View view) {
    // Wraps an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehiceActivitySharedisclaimerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects view to be the root of a tree inflated from this layout id. The cast narrows the
    // base result to this type.
    return (VehiceActivitySharedisclaimerBinding)bind(bindingComponent, view, R.layout.vehice_activity_sharedisclaimer);
  }

}
