package com.quamerel.fms.driver.notify.databinding;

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
import com.quamerel.fms.driver.notify.R;
import com.quamerel.fms.driver.notify.bridge.state.NewestTaskViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed access to the views of notify_activity_task_msg. The subclass supplies setViewModel and
 * the binding logic.
 */
public abstract class NotifyActivityTaskMsgBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @Bindable
  public NewestTaskViewModel mViewModel;

  /**
   * The subclass finds and casts the three views; this constructor only stores them in the final
   * fields.
   */
  public NotifyActivityTaskMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBar headerBar, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable NewestTaskViewModel viewModel);

  @Nullable
  public NewestTaskViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotifyActivityTaskMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyActivityTaskMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyActivityTaskMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<NotifyActivityTaskMsgBinding>inflateInternal(inflater, R.layout.notify_activity_task_msg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotifyActivityTaskMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotifyActivityTaskMsgBinding>inflateInternal(inflater, R.layout.notify_activity_task_msg, null, false, component);
  }

  /**
   * The view must have been inflated from notify_activity_task_msg. A mismatching tag makes the
   * mapper throw, and a binding of another layout fails the cast.
   */
  public static NotifyActivityTaskMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyActivityTaskMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotifyActivityTaskMsgBinding)bind(component, view, R.layout.notify_activity_task_msg);
  }
}
