/*
 * Declares the typed handle for the R.layout.task_activity_detail_info layout. The constructor
 * fills its final view fields once, the bound TaskDetailViewState lives in mViewModel, and the
 * static inflate and bind methods create or attach an instance. The concrete subclass's
 * setViewModel stores the state and schedules a refresh of the views.
 */
package com.quamerel.fms.driver.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamerel.fms.driver.task.R;

import task.detail.state.TaskDetailViewState;

public abstract class TaskActivityDetailInfoBinding extends ViewDataBinding {
  @Bindable
  public TaskDetailViewState mViewModel;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final ImageView endPointIcon;

  @NonNull
  public final ImageView startPointIcon;

  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final RecyclerView driverInfoList;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView valueText5;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView vinText;

  /**
   * Each view argument is stored in the final field of the same name, so callers must pass the
   * views in exactly this order. _localFieldCount tells the base class how many observables the
   * subclass may register; the subclass passes nine.
   */
  public TaskActivityDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView carIcon, ImageView endPointIcon, ImageView startPointIcon,
      RecyclerView dateList, RecyclerView driverInfoList, TextView valueText1,
      TextView valueText2, TextView valueText3, TextView valueText4, TextView valueText5,
      View divider, TextView vinText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carIcon = carIcon;
    this.endPointIcon = endPointIcon;
    this.startPointIcon = startPointIcon;
    this.dateList = dateList;
    this.driverInfoList = driverInfoList;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.divider = divider;
    this.vinText = vinText;
  }

  /**
   * The subclass stores the state in mViewModel, marks it dirty and requests a rebind; null is
   * accepted and clears the bound text.
   */
  public abstract void setViewModel(@Nullable TaskDetailViewState viewModel);

  @Nullable
  public TaskDetailViewState getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TaskActivityDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent false, so the inflated root is returned detached,
    // without parent layout params.
    return ViewDataBinding.<TaskActivityDetailInfoBinding>inflateInternal(inflater, R.layout.task_activity_detail_info, null, false, component);
  }

  @NonNull
  public static TaskActivityDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent during inflation.
    return ViewDataBinding.<TaskActivityDetailInfoBinding>inflateInternal(inflater, R.layout.task_activity_detail_info, parent, attachToParent, component);
  }

  public static TaskActivityDetailInfoBinding bind(@NonNull View view) {
    // Attaches to a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so this cast relies on the view having come from
    // task_activity_detail_info.
    return (TaskActivityDetailInfoBinding)bind(component, view, R.layout.task_activity_detail_info);
  }
}
