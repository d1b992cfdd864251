/*
 * Declares the binding for the total-task list fragment layout, with its RecyclerView field and
 * one TaskEventViewModel variable. The bind and inflate factories mirror the item binding: each
 * no-component form fills in the default component and falls through to a deprecated overload,
 * which passes the fixed layout id to the base class. The subclass supplies the variable setter.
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

import com.quamerel.fms.driver.task.R;
import com.quamerel.fms.driver.task.bridge.state.TaskEventViewModel;

public abstract class TaskTotalListFragmentBinding extends ViewDataBinding {
  /**
   * Holds the value given to setEventViewModel. Because it is a public field, assigning it
   * directly skips the setter.
   */
  @Bindable
  public TaskEventViewModel mEventViewModel;

  @NonNull
  public final RecyclerView taskRvTotal;

  public TaskTotalListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView taskRvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskRvTotal = taskRvTotal;
  }

  /**
   * The subclass implements this. Through setVariable it is reached only by the viewModel id, not
   * by an id named after this variable.
   */
  public abstract void setEventViewModel(@Nullable TaskEventViewModel eventViewModel);

  @Nullable
  public TaskEventViewModel getEventViewModel() {
    // Returns null until a model is set.
    return mEventViewModel;
  }

  public static TaskTotalListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskTotalListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class checks the view against the fragment layout, so a view from another layout
    // cannot be bound here.
    return (TaskTotalListFragmentBinding)bind(component, view, R.layout.task_total_list_fragment);
  }

  @NonNull
  public static TaskTotalListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, as a fragment's onCreateView may need before it returns
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskTotalListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskTotalListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and attach choice through with the fixed layout id, then casts the binding
    // the base class returns.
    return (TaskTotalListFragmentBinding)inflateInternal(inflater, R.layout.task_total_list_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TaskTotalListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TaskTotalListFragmentBinding)inflateInternal(inflater, R.layout.task_total_list_fragment, null, false, component);
  }
}
