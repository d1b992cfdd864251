/*
 * Declares what can be bound on the radio-choice edit layout: the title view and three bindable
 * variables (view model, confirm handler, checked-change listener), each with a getter. It also
 * provides static factories that inflate or bind that layout. The setters are abstract;
 * ProfilerActivityProfilerEditRadioBindingImpl implements them and marks the matching bits dirty
 * for rebinding.
 */
package com.quamerel.tms.driver.profiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.profiler.bridge.state.ProfilerEditViewModel;
import com.quamerel.fms.driver.profiler.ui.edit.ProfileEditRadioActivity;
import com.quamerel.tms.driver.profiler.R;

public abstract class ProfilerActivityProfilerEditRadioBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  public ProfilerEditViewModel mViewModel;

  @Bindable
  public ProfileEditRadioActivity.RadioConfirmHandler mClickHandler;

  @Bindable
  public RadioGroup.OnCheckedChangeListener mCheckedChangeListener;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  public ProfilerActivityProfilerEditRadioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable ProfilerEditViewModel viewModel);

  public abstract void setClickHandler(@Nullable ProfileEditRadioActivity.RadioConfirmHandler clickHandler);

  public abstract void setCheckedChangeListener(@Nullable RadioGroup.OnCheckedChangeListener checkedChangeListener);

  /**
   * Getters return the fields as the setters last stored them, possibly null, and trigger no
   * binding.
   */
  @Nullable
  public ProfilerEditViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ProfileEditRadioActivity.RadioConfirmHandler getClickHandler() {
    return mClickHandler;
  }

  @Nullable
  public RadioGroup.OnCheckedChangeListener getCheckedChangeListener() {
    return mCheckedChangeListener;
  }

  /**
   * Both non-deprecated inflate overloads fill in DataBindingUtil's default component and end in
   * inflateInternal with this layout id.
   */
  @NonNull
  public static ProfilerActivityProfilerEditRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ProfilerActivityProfilerEditRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilerActivityProfilerEditRadioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied to the root view.
    return (ProfilerActivityProfilerEditRadioBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.profiler_activity_profiler_edit_radio, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ProfilerActivityProfilerEditRadioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component
  ) {
    return (ProfilerActivityProfilerEditRadioBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.profiler_activity_profiler_edit_radio, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ProfilerActivityProfilerEditRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfilerActivityProfilerEditRadioBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProfilerActivityProfilerEditRadioBinding) ViewDataBinding.bind(component, view, R.layout.profiler_activity_profiler_edit_radio);
  }
}
