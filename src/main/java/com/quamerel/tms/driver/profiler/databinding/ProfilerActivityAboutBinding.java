/*
 * Base type for the about screen's binding. It exposes six view references that the subclass
 * constructor supplies, plus two @Bindable variables, a presenter and a view model, with plain
 * getters and abstract setters. The static inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those call ViewDataBinding
 * with R.layout.profiler_activity_about and cast the result to this type.
 */
package com.quamerel.tms.driver.profiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.common.view.NiceImageView;
import com.quamerel.fms.driver.common.weigets.HeaderBar;
import com.quamerel.fms.driver.common.weigets.HorizontalTitleView;
import com.quamerel.fms.driver.profiler.bridge.state.AboutViewModel;
import com.quamerel.fms.driver.profiler.ui.about.AboutActivity;
import com.quamerel.tms.driver.profiler.R;

public abstract class ProfilerActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView descText;

  @NonNull
  public final HeaderBar headerBar;

  @NonNull
  public final HorizontalTitleView firstItem;

  @NonNull
  public final HorizontalTitleView secondItem;

  @NonNull
  public final NiceImageView ivLogo;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Public fields written by the subclass setters, which also set dirty bits and request a rebind.
   * Assigning them directly skips both, so views would not update.
   */
  @Bindable
  public AboutActivity.AboutActions mPresenter;

  @Bindable
  public AboutViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * ProfilerActivityAboutBindingImpl passes 3.
   */
  public ProfilerActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descText, HeaderBar headerBar, HorizontalTitleView firstItem,
      HorizontalTitleView secondItem, NiceImageView ivLogo, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.headerBar = headerBar;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.ivLogo = ivLogo;
    this.tvVersionName = tvVersionName;
  }

  public abstract void setPresenter(@Nullable AboutActivity.AboutActions presenter);

  @Nullable
  public AboutActivity.AboutActions getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfilerActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilerActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The cast holds only because the runtime builds
    // the binding for this layout id through the mapper.
    return (ProfilerActivityAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiler_activity_about, null, false, component);
  }

  @NonNull
  public static ProfilerActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilerActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ProfilerActivityAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiler_activity_about, parent, attachToParent, component);
  }

  public static ProfilerActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfilerActivityAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding an existing view goes through the mapper's tag check, so a view from another layout
    // throws instead of returning a wrong type.
    return (ProfilerActivityAboutBinding)ViewDataBinding.bind(component, view, R.layout.profiler_activity_about);
  }
}
