/*
 * Holds typed references to the input field and title of the profile field editor, plus two
 * bindable variables: a view model and a confirm handler. The static inflate and bind methods
 * create an instance for that layout resource, or wrap an existing one, through ViewDataBinding. A
 * concrete subclass implements the setters that store these variables. Callers inflate or bind,
 * then set both variables.
 */
package com.quamerel.tms.driver.profiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.profiler.bridge.state.ProfilerEditViewModel;
import com.quamerel.fms.driver.profiler.ui.edit.ProfileEditActivity;
import com.quamerel.tms.driver.profiler.R;

public abstract class ProfilerActivityProfilerEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final TextView titleText;

  /**
   * Null until setViewModel is called; getViewModel returns it as stored.
   */
  @Bindable
  public ProfilerEditViewModel mViewModel;

  /**
   * Null until setHandler is called; getHandler returns it as stored.
   */
  @Bindable
  public ProfileEditActivity.EditConfirmHandler mHandler;

  /**
   * Both views are handed in by the subclass after it has located them in the inflated layout.
   */
  public ProfilerActivityProfilerEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText inputEdit, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.titleText = titleText;
  }

  /**
   * Declared abstract so the concrete binding decides how storing the variable affects the views.
   */
  public abstract void setViewModel(@Nullable ProfilerEditViewModel viewModel);

  public abstract void setHandler(@Nullable ProfileEditActivity.EditConfirmHandler handler);

  @Nullable
  public ProfilerEditViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ProfileEditActivity.EditConfirmHandler getHandler() {
    return mHandler;
  }

  /**
   * Inflates with no parent and the default binding component, so the root comes back unattached.
   */
  @NonNull
  public static ProfilerActivityProfilerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilerActivityProfilerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProfilerActivityProfilerEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiler_activity_profiler_edit, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root as part of inflation.
   */
  @NonNull
  public static ProfilerActivityProfilerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilerActivityProfilerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProfilerActivityProfilerEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiler_activity_profiler_edit, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ProfilerActivityProfilerEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfilerActivityProfilerEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProfilerActivityProfilerEditBinding) ViewDataBinding.bind(component, view, R.layout.profiler_activity_profiler_edit);
  }
}
