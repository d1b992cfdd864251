package com.quamerel.fms.driver.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamerel.fms.driver.notify.R;
import com.quamerel.fms.driver.notify.bridge.state.NewestTaskViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for R.layout.notify_fragment_task. It holds each view that has an id as a final
 * field; the generated subclass implements setViewModel.
 */
public abstract class NotifyFragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RelativeLayout layoutTask;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView timeText;

  @Bindable
  public NewestTaskViewModel viewModel;

  /**
   * The local field count is passed to ViewDataBinding unchanged, and each view is stored exactly
   * as given.
   */
  public NotifyFragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, RelativeLayout layoutTask, RecyclerView taskList,
      SmartRefreshLayout refreshLayout, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.layoutTask = layoutTask;
    this.taskList = taskList;
    this.refreshLayout = refreshLayout;
    this.timeText = timeText;
  }

  public abstract void setViewModel(@Nullable NewestTaskViewModel viewModel);

  @Nullable
  public NewestTaskViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NotifyFragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, but uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyFragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<NotifyFragmentTaskBinding>inflateInternal(inflater, R.layout.notify_fragment_task, null, false, component);
  }

  @NonNull
  public static NotifyFragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotifyFragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<NotifyFragmentTaskBinding>inflateInternal(inflater, R.layout.notify_fragment_task, root, attachToRoot, component);
  }

  public static NotifyFragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyFragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from notify_fragment_task.
    return (NotifyFragmentTaskBinding)bind(component, view, R.layout.notify_fragment_task);
  }
}
