/*
 * Declares the typed view holder for the current-task list item layout. It exposes twelve views
 * from that layout as final fields and builds instances either by binding an already inflated view
 * or by inflating the layout. Every factory that takes no component fills in the data-binding
 * default component and then calls the deprecated overload. That overload passes the fixed layout
 * resource to the base class and casts the result.
 */
package com.quamerel.fms.driver.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.task.R;

public abstract class TaskItemCurrentBinding extends ViewDataBinding {
  @NonNull
  public final TextView gradeTxt;

  @NonNull
  public final TextView historyGrade;

  @NonNull
  public final LinearLayout llFleetNumber;

  @NonNull
  public final RelativeLayout routeRelative;

  @NonNull
  public final TextView taskAbnormalEndTime;

  @NonNull
  public final TextView taskCarCode;

  @NonNull
  public final TextView taskEndTime;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final RelativeLayout taskInfoRelative;

  @NonNull
  public final TextView taskPosition;

  @NonNull
  public final TextView taskRoute;

  @NonNull
  public final TextView taskStatus;

  /**
   * The subclass calls this after mapping the layout, passing each view in field order. The base
   * class keeps the component, the root and the count of observed local fields.
   */
  public TaskItemCurrentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gradeTxt, TextView historyGrade, LinearLayout llFleetNumber,
      RelativeLayout routeRelative, TextView taskAbnormalEndTime, TextView taskCarCode,
      TextView taskEndTime, ImageView taskIcon, RelativeLayout taskInfoRelative,
      TextView taskPosition, TextView taskRoute, TextView taskStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradeTxt = gradeTxt;
    this.historyGrade = historyGrade;
    this.llFleetNumber = llFleetNumber;
    this.routeRelative = routeRelative;
    this.taskAbnormalEndTime = taskAbnormalEndTime;
    this.taskCarCode = taskCarCode;
    this.taskEndTime = taskEndTime;
    this.taskIcon = taskIcon;
    this.taskInfoRelative = taskInfoRelative;
    this.taskPosition = taskPosition;
    this.taskRoute = taskRoute;
    this.taskStatus = taskStatus;
  }

  /**
   * Use this when the layout is already inflated, such as a recycled item view. It delegates with
   * the default component.
   */
  public static TaskItemCurrentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskItemCurrentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against this layout resource. The cast holds only because the
    // resource is this item layout.
    return (TaskItemCurrentBinding)bind(component, view, R.layout.task_item_current);
  }

  @NonNull
  public static TaskItemCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskItemCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form in an adapter, passing the parent with attachToRoot false, so the parent's
    // layout params apply to the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskItemCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, the attach flag and the component pass through unchanged with the fixed layout
    // id. The base class does the inflating and returns the binding that matches the layout.
    return (TaskItemCurrentBinding)inflateInternal(inflater, R.layout.task_item_current, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TaskItemCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the form above with a null root and attachToRoot false.
    return (TaskItemCurrentBinding)inflateInternal(inflater, R.layout.task_item_current, null, false, component);
  }
}
