/*
 * Holds the views of the task_activity_search_list layout (a header bar, a SmartRefreshLayout and
 * a RecyclerView) together with a bindable TaskSearchListViewModel. Callers get an instance in one
 * of two ways: an inflate overload inflates the layout, and bind wraps a view that is already
 * inflated. Both paths pass the layout id to ViewDataBinding, which creates the binding object.
 * The view model is read through getViewModel and written only through the abstract setViewModel,
 * which a subclass supplies.
 */
package com.quamerel.fms.driver.task.databinding;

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
import com.quamerel.fms.driver.task.R;
import com.quamerel.fms.driver.task.ui.search.TaskSearchListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class TaskActivitySearchListBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Returned as is by getViewModel, so it stays null until a view model is set.
   */
  @Bindable
  public TaskSearchListViewModel mViewModel;

  public TaskActivitySearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar headerBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    // The local field count tells ViewDataBinding how many observable fields this binding may
    // register listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable TaskSearchListViewModel viewModel);

  @Nullable
  public TaskSearchListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, the inflated root is not
   * added to the given parent, which then only supplies layout parameters.
   */
  @NonNull
  public static TaskActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TaskActivitySearchListBinding>inflateInternal(inflater, R.layout.task_activity_search_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TaskActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return ViewDataBinding.<TaskActivitySearchListBinding>inflateInternal(inflater, R.layout.task_activity_search_list, null, false, bindingComponent);
  }

  public static TaskActivitySearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivitySearchListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from task_activity_search_list instead of inflating a new one.
    return (TaskActivitySearchListBinding)bind(bindingComponent, view, R.layout.task_activity_search_list);
  }
}
