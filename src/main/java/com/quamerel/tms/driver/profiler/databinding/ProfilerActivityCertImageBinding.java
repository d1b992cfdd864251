/*
 * Base type for the certificate image screen's binding. Unlike the about binding, it holds no view
 * fields; the subclass keeps its own private view references. It declares two @Bindable variables,
 * a header-bar right-click listener and an EditTextState holding the image data, with plain
 * getters and abstract setters. The static inflate and bind helpers pass on to ViewDataBinding
 * with R.layout.profiler_activity_cert_image, using the default component when none is given, and
 * cast the result.
 */
package com.quamerel.tms.driver.profiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.common.weigets.HeaderBar;
import com.quamerel.tms.driver.profiler.R;

import profiler.edit.state.EditTextState;

public abstract class ProfilerActivityCertImageBinding extends ViewDataBinding {
  /**
   * Public fields written by the subclass setters, which also mark them dirty. Assigning them
   * directly leaves the views unchanged until some other rebind.
   */
  @Bindable
  public HeaderBar.OnClickRightListener mClickRightListener;

  @Bindable
  public EditTextState mImageData;

  /**
   * No views are passed up; the subclass casts them from its own bindings array.
   */
  public ProfilerActivityCertImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickRightListener(@Nullable HeaderBar.OnClickRightListener clickRightListener);

  @Nullable
  public HeaderBar.OnClickRightListener getClickRightListener() {
    return mClickRightListener;
  }

  public abstract void setImageData(@Nullable EditTextState imageData);

  @Nullable
  public EditTextState getImageData() {
    return mImageData;
  }

  @NonNull
  public static ProfilerActivityCertImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilerActivityCertImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProfilerActivityCertImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiler_activity_cert_image, null, false, component);
  }

  @NonNull
  public static ProfilerActivityCertImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilerActivityCertImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast holds because the runtime builds the binding for this layout id through the mapper.
    return (ProfilerActivityCertImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiler_activity_cert_image, parent, attachToParent, component);
  }

  public static ProfilerActivityCertImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfilerActivityCertImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProfilerActivityCertImageBinding)ViewDataBinding.bind(component, view, R.layout.profiler_activity_cert_image);
  }
}
