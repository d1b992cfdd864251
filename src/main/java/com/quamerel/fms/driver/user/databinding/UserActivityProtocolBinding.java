/*
 * Declares the binding for the user_activity_protocol layout. It exposes the layout's header bar
 * and content text view and holds the current ProtocolViewState. Static inflate and bind entry
 * points all resolve to that one layout resource. A concrete subclass supplies setViewModel and
 * the rebinding, so callers get an instance from these factories and then hand in the view state.
 */
package com.quamerel.fms.driver.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.common.weigets.HeaderBar;
import com.quamerel.fms.driver.user.R;
import com.quamerel.fms.driver.user.ui.protocol.ProtocolActivity;

public abstract class UserActivityProtocolBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final TextView contentText;

  /**
   * Stays null until a subclass's setViewModel assigns it; getViewModel returns it unchanged.
   */
  @Bindable
  public ProtocolActivity.ProtocolViewState mViewModel;

  /**
   * _localFieldCount goes straight to the base class. The two views must be the ones found in the
   * inflated layout, because every later update writes to them.
   */
  public UserActivityProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar headerBar, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.contentText = contentText;
  }

  public abstract void setViewModel(@Nullable ProtocolActivity.ProtocolViewState viewModel);

  @Nullable
  public ProtocolActivity.ProtocolViewState getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Both overloads that take no component fill in DataBindingUtil's default component, then
    // reach inflateInternal with R.layout.user_activity_protocol.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityProtocolBinding>inflateInternal(inflater, R.layout.user_activity_protocol, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityProtocolBinding>inflateInternal(inflater, R.layout.user_activity_protocol, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout; the base bind call resolves the binding by layout
   * id, and the result is cast to this type.
   */
  public static UserActivityProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityProtocolBinding)bind(component, view, R.layout.user_activity_protocol);
  }
}
