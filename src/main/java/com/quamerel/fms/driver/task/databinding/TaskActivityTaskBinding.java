/*
 * Exposes the views of the task_activity_task layout: back and right buttons, a right label, a map
 * view, title and root layouts, a content layout and a DetailButtonWeigets. It also carries two
 * bindable variables, a TaskDetailsViewModel and a TaskDetailsActivity.TaskDetailsActions click
 * handler. Instances come from inflate, which inflates the layout, or from bind, which wraps an
 * existing view; both pass the layout id to ViewDataBinding. Both variables are stored by abstract
 * setters that a subclass implements, and the getters return the stored fields directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.quamerel.fms.driver.task.R;
import com.quamerel.fms.driver.task.bridge.state.TaskDetailsViewModel;
import com.quamerel.fms.driver.task.ui.detail.TaskDetailsActivity;
import com.quamerel.fms.driver.task.weigets.DetailButtonWeigets;

public abstract class TaskActivityTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DetailButtonWeigets detailButtons;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final TextView rightLabel;

  /**
   * Returned by getViewModel and null until a view model is set.
   */
  @Bindable
  public TaskDetailsViewModel mViewModel;

  /**
   * Holds the actions that view clicks are forwarded to. It stays null until setClickHandler runs,
   * and getClickHandler returns it unchanged.
   */
  @Bindable
  public TaskDetailsActivity.TaskDetailsActions mClickHandler;

  /**
   * The views arrive in a fixed parameter order, and each one is stored in a final field. The
   * references therefore stay the same for the whole life of the binding, while the two bindable
   * variables may be replaced.
   */
  public TaskActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout contentLayout, DetailButtonWeigets detailButtons,
      MapView mapView, RelativeLayout rootLayout, RelativeLayout titleLayout,
      ImageView rightButton, TextView rightLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.detailButtons = detailButtons;
    this.mapView = mapView;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.rightButton = rightButton;
    this.rightLabel = rightLabel;
  }

  public abstract void setViewModel(@Nullable TaskDetailsViewModel viewModel);

  @Nullable
  public TaskDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable
      TaskDetailsActivity.TaskDetailsActions clickHandler);

  @Nullable
  public TaskDetailsActivity.TaskDetailsActions getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static TaskActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the inflated root is added
    // to the given parent right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<TaskActivityTaskBinding>inflateInternal(inflater, R.layout.task_activity_task, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TaskActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // gets no layout parameters from a container.
    return ViewDataBinding.<TaskActivityTaskBinding>inflateInternal(inflater, R.layout.task_activity_task, null, false, bindingComponent);
  }

  public static TaskActivityTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityTaskBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from task_activity_task instead of inflating a new one.
    return (TaskActivityTaskBinding)bind(bindingComponent, view, R.layout.task_activity_task);
  }
}
