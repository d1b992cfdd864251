/*
 * Holds typed references to the header bar and list of the profile screen, plus two bindable
 * variables: a view model and a logout click listener. The static inflate and bind methods create
 * an instance for that layout resource, or wrap an existing one, through ViewDataBinding, and the
 * concrete subclass implements the setters. Setting the handler after inflating is what lets a
 * click on the header's right side reach the listener.
 */
package com.quamerel.tms.driver.profiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamerel.fms.driver.common.weigets.HeaderBar;
import com.quamerel.fms.driver.profiler.bridge.state.ProfilerViewModel;
import com.quamerel.fms.driver.profiler.ui.detail.ProfilerActivity;
import com.quamerel.tms.driver.profiler.R;

public abstract class ProfilerActivityProfilerBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass only stores this value; its binding pass reads mHandler alone.
   */
  @Bindable
  public ProfilerViewModel mViewModel;

  /**
   * Passed to the header bar's right-side click on every pass that sees the handler bit or the
   * full-rebind bit.
   */
  @Bindable
  public ProfilerActivity.LogoutClickListener mHandler;

  /**
   * Both views are supplied by the subclass after it has located them in the inflated layout.
   */
  public ProfilerActivityProfilerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderBar headerBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ProfilerViewModel viewModel);

  public abstract void setHandler(@Nullable ProfilerActivity.LogoutClickListener handler);

  @Nullable
  public ProfilerViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ProfilerActivity.LogoutClickListener getHandler() {
    return mHandler;
  }

  @NonNull
  public static ProfilerActivityProfilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilerActivityProfilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProfilerActivityProfilerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiler_activity_profiler, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root as part of inflation.
   */
  @NonNull
  public static ProfilerActivityProfilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilerActivityProfilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProfilerActivityProfilerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiler_activity_profiler, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ProfilerActivityProfilerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfilerActivityProfilerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProfilerActivityProfilerBinding) ViewDataBinding.bind(component, view, R.layout.profiler_activity_profiler);
  }
}
