/*
 * Declares what can be bound on the profile screen layout: nine non-null view references passed in
 * by the constructor, and two bindable variables (a MyViewModel and a NavigationHandler), each
 * with a getter. It also provides static factories that inflate this layout or bind an existing
 * view. The setters are abstract, so what a view-model change updates on screen is decided by the
 * implementing subclass.
 */
package com.quamerel.tms.driver.profiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.common.weigets.HorizontalTitleView;
import com.quamerel.fms.driver.profiler.bridge.state.MyViewModel;
import com.quamerel.fms.driver.profiler.ui.my.MyFragment;
import com.quamerel.fms.driver.profiler.weigets.VerticalTextView;
import com.quamerel.tms.driver.profiler.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfilerFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalTitleView firstTitleView;

  @NonNull
  public final HorizontalTitleView secondTitleView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final VerticalTextView verticalTitleView;

  @NonNull
  public final VerticalTextView verticalSubtitleView;

  @Bindable
  public MyViewModel mViewModel;

  @Bindable
  public MyFragment.NavigationHandler mClickHandler;

  /**
   * The views arrive in a fixed parameter order and are stored once in final fields, so they keep
   * pointing at the views of this one inflated layout.
   */
  public ProfilerFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalTitleView firstTitleView, HorizontalTitleView secondTitleView, CircleImageView avatarImage,
      LinearLayout container, RelativeLayout headerLayout, TextView nameText, TextView infoText,
      VerticalTextView verticalTitleView, VerticalTextView verticalSubtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTitleView = firstTitleView;
    this.secondTitleView = secondTitleView;
    this.avatarImage = avatarImage;
    this.container = container;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.infoText = infoText;
    this.verticalTitleView = verticalTitleView;
    this.verticalSubtitleView = verticalSubtitleView;
  }

  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  public abstract void setClickHandler(@Nullable MyFragment.NavigationHandler clickHandler);

  /**
   * Getters return whatever the setters last stored, possibly null; reading them has no binding
   * effect.
   */
  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public MyFragment.NavigationHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * The non-deprecated inflate overloads supply DataBindingUtil's default component; every path
   * ends in inflateInternal with this layout id.
   */
  @NonNull
  public static ProfilerFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfilerFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilerFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root view is returned detached, and no container layout
    // parameters are applied.
    return (ProfilerFragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiler_fragment_mine,
        null, false, component);
  }

  @Deprecated
  @NonNull
  public static ProfilerFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return (ProfilerFragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiler_fragment_mine,
        root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ProfilerFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfilerFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfilerFragmentMineBinding) ViewDataBinding.bind(component, view, R.layout.profiler_fragment_mine);
  }
}
