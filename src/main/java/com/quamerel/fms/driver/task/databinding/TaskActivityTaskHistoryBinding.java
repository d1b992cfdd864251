/*
 * Exposes the views of the task_activity_task_history layout: a content view, a map view, a
 * TaskDetailsHeaderBar, an image view, a linear layout and a NoScrollViewPager. It also carries
 * three bindable variables: a TaskDetailsViewModel, a TaskHistoryDetailsActivity.BusImageBinder
 * history handler and a TaskDetailsHeaderBar.TaskHeaderClickListener header handler. Callers get
 * an instance from inflate, which inflates the layout, or from bind, which wraps an existing view;
 * both hand the layout id to ViewDataBinding. Each variable is written through an abstract setter
 * implemented by a subclass and read back directly from its field.
 */
package com.quamerel.fms.driver.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.quamerel.fms.driver.task.R;
import com.quamerel.fms.driver.task.bridge.state.TaskDetailsViewModel;
import com.quamerel.fms.driver.task.ui.detail.TaskHistoryDetailsActivity;
import com.quamerel.fms.driver.task.weigets.NoScrollViewPager;
import com.quamerel.fms.driver.task.weigets.TaskDetailsHeaderBar;

public abstract class TaskActivityTaskHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TaskDetailsHeaderBar headerBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Returned by getViewModel and null until a view model is set.
   */
  @Bindable
  public TaskDetailsViewModel mViewModel;

  /**
   * Returned unchanged by getHistoryHandler and null until setHistoryHandler runs.
   */
  @Bindable
  public TaskHistoryDetailsActivity.BusImageBinder mHistoryHandler;

  /**
   * Returned unchanged by getHeaderHandler and null until setHeaderHandler runs.
   */
  @Bindable
  public TaskDetailsHeaderBar.TaskHeaderClickListener mHeaderHandler;

  /**
   * The six views are stored in final fields, so they stay fixed for the life of the binding,
   * while the three bindable variables can be set again at any time.
   */
  public TaskActivityTaskHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, MapView mapView, TaskDetailsHeaderBar headerBar, ImageView imageView,
      LinearLayout linearLayout, NoScrollViewPager viewPager) {
    // The local field count tells ViewDataBinding how many observable fields this binding may
    // register listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.mapView = mapView;
    this.headerBar = headerBar;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TaskDetailsViewModel viewModel);

  @Nullable
  public TaskDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHistoryHandler(@Nullable TaskHistoryDetailsActivity.BusImageBinder historyHandler);

  @Nullable
  public TaskHistoryDetailsActivity.BusImageBinder getHistoryHandler() {
    return mHistoryHandler;
  }

  public abstract void setHeaderHandler(@Nullable TaskDetailsHeaderBar.TaskHeaderClickListener headerHandler);

  @Nullable
  public TaskDetailsHeaderBar.TaskHeaderClickListener getHeaderHandler() {
    return mHeaderHandler;
  }

  @NonNull
  public static TaskActivityTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is false, the parent only supplies
    // layout parameters and does not receive the root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TaskActivityTaskHistoryBinding>inflateInternal(inflater, R.layout.task_activity_task_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TaskActivityTaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<TaskActivityTaskHistoryBinding>inflateInternal(inflater, R.layout.task_activity_task_history, null, false, bindingComponent);
  }

  public static TaskActivityTaskHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityTaskHistoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from task_activity_task_history instead of inflating a new
    // one.
    return (TaskActivityTaskHistoryBinding)bind(bindingComponent, view, R.layout.task_activity_task_history);
  }
}
