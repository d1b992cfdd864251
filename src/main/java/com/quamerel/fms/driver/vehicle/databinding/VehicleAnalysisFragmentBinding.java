/*
 * Exposes the nine views of the vehicle_analysis_fragment layout as final fields: a time row with
 * its arrow and text, two recycler views, a tab layout, a BridgeWebView chart, a scroll view and a
 * ServiceInvalidataView. It also holds a bindable VehicleAnalysisViewModel slot. The static
 * factories either inflate that layout through ViewDataBinding.inflateInternal or wrap an existing
 * tree through the base bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). getViewModel reads the shared mViewModel field, while
 * setViewModel is abstract, so the concrete class decides whether assigning a model triggers any
 * view update.
 */
package com.quamerel.fms.driver.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quamerel.fms.driver.common.weigets.ServiceInvalidataView;
import com.quamerel.fms.driver.vehicle.R;
import com.quamerel.fms.driver.vehicle.bridge.state.VehicleAnalysisViewModel;
import com.quamerel.fms.jsbridge.BridgeWebView;

public abstract class VehicleAnalysisFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView travelTimeArrow;

  @NonNull
  public final BridgeWebView drivingChartWebView;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final RecyclerView travelDataRecyclerView;

  @NonNull
  public final RecyclerView travelStatisticsRecyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ServiceInvalidataView serviceView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView travelTimeText;

  @Bindable
  public VehicleAnalysisViewModel mViewModel;

  /**
   * The parameter order must match the casts in the concrete constructor. The two RecyclerView
   * arguments share a type, so swapping them would still compile but would attach
   * travelDataRecyclerView to the statistics list.
   */
  public VehicleAnalysisFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView travelTimeArrow, BridgeWebView drivingChartWebView,
      RelativeLayout timeLayout, RecyclerView travelDataRecyclerView,
      RecyclerView travelStatisticsRecyclerView, ScrollView scrollView,
      ServiceInvalidataView serviceView, TabLayout tabLayout, TextView travelTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.travelTimeArrow = travelTimeArrow;
    this.drivingChartWebView = drivingChartWebView;
    this.timeLayout = timeLayout;
    this.travelDataRecyclerView = travelDataRecyclerView;
    this.travelStatisticsRecyclerView = travelStatisticsRecyclerView;
    this.scrollView = scrollView;
    this.serviceView = serviceView;
    this.tabLayout = tabLayout;
    this.travelTimeText = travelTimeText;
  }

  @NonNull
  public static VehicleAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates standalone with no parent. The caller attaches the returned root itself.
    return (VehicleAnalysisFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_analysis_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static VehicleAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VehicleAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // With attachToParent true, the root is added to parent. When false, parent only provides
    // layout params.
    return (VehicleAnalysisFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_analysis_fragment, parent, attachToParent, bindingComponent);
  }

  public static VehicleAnalysisFragmentBinding bind(@NonNull View view) {
    // Wraps a tree that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VehicleAnalysisFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a tree inflated from vehicle_analysis_fragment. The base result
    // is cast to this type.
    return (VehicleAnalysisFragmentBinding)bind(bindingComponent, view, R.layout.vehicle_analysis_fragment);
  }

  @Nullable
  public VehicleAnalysisViewModel getViewModel() {
    // Returns the model last passed to setViewModel, or null if none has been set.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable VehicleAnalysisViewModel viewModel);
}
