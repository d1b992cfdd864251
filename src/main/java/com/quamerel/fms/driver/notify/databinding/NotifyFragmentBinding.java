/*
 * Declares the binding for the notify_fragment layout, exposing a RelativeLayout, tab layout and
 * view pager as final fields. It holds two variables, a NotifyFragment.ViewModelRefresher listener
 * and a NotifyViewModel, whose setters the subclass implements and whose getters return the stored
 * fields. The inflate and bind overloads all pass R.layout.notify_fragment to ViewDataBinding,
 * using DataBindingUtil.getDefaultComponent when no component is given.
 */
package com.quamerel.fms.driver.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quamerel.fms.driver.notify.R;
import com.quamerel.fms.driver.notify.bridge.state.NotifyViewModel;
import com.quamerel.fms.driver.notify.ui.NotifyFragment;

public abstract class NotifyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read by the subclass at click time, so the listener stored when the click happens is the one
   * called.
   */
  @Bindable
  public NotifyFragment.ViewModelRefresher mListener;

  @Bindable
  public NotifyViewModel mViewModel;

  /**
   * rootLayout is the view with id rlBar in the subclass's id table, not the layout's outermost
   * view, which is a LinearLayout.
   */
  public NotifyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setListener(@Nullable NotifyFragment.ViewModelRefresher listener);

  @Nullable
  public NotifyFragment.ViewModelRefresher getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable NotifyViewModel viewModel);

  @Nullable
  public NotifyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes through to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotifyFragmentBinding>inflateInternal(inflater, R.layout.notify_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotifyFragmentBinding>inflateInternal(inflater, R.layout.notify_fragment, null, false, component);
  }

  public static NotifyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning NotifyFragmentBindingImpl for this layout when the
    // tag matches.
    return (NotifyFragmentBinding)bind(component, view, R.layout.notify_fragment);
  }
}
