/*
 * Holds typed references to the four interactive views of the phone-change layout, plus two
 * bindable variables, a view model and a click handler, that drive them. The static inflate and
 * bind methods create an instance for that layout resource, or wrap an existing one, through
 * ViewDataBinding. The concrete subclass implements the setters, storing each variable and
 * scheduling a rebind. Callers inflate or bind first, then set the view model and handler so the
 * views get filled and the button clicks are routed.
 */
package com.quamerel.tms.driver.profiler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.profiler.bridge.state.EditPhoneViewModel;
import com.quamerel.fms.driver.profiler.ui.edit.ProfilerEditPhoneActivity;
import com.quamerel.tms.driver.profiler.R;

public abstract class ProfilerActivityEditPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView tipText;

  /**
   * Read by the subclass's binding pass and by its inverse text listeners. It stays null until
   * setViewModel is called, and while it is null every bound view falls back to empty text or a
   * disabled state.
   */
  @Bindable
  public EditPhoneViewModel mViewModel;

  /**
   * Consulted only at the moment a click arrives, so while it is null both buttons do nothing.
   */
  @Bindable
  public ProfilerEditPhoneActivity.PhoneClickHandler mHandler;

  /**
   * The four views are handed in by the subclass after it has located them in the inflated layout.
   */
  public ProfilerActivityEditPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button getCodeButton, EditText phoneEdit, EditText codeEdit,
      TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getCodeButton = getCodeButton;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.tipText = tipText;
  }

  /**
   * Implementations store the value and then set a dirty bit, so the next binding pass re-reads
   * every view model field.
   */
  public abstract void setViewModel(@Nullable EditPhoneViewModel viewModel);

  public abstract void setHandler(@Nullable ProfilerEditPhoneActivity.PhoneClickHandler handler);

  @Nullable
  public EditPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ProfilerEditPhoneActivity.PhoneClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Inflates with no parent and the default binding component, so the root comes back unattached.
   */
  @NonNull
  public static ProfilerActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilerActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProfilerActivityEditPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiler_activity_edit_phone, null, false, component);
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root as part of inflation.
   */
  @NonNull
  public static ProfilerActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfilerActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ProfilerActivityEditPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profiler_activity_edit_phone, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ProfilerActivityEditPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfilerActivityEditPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProfilerActivityEditPhoneBinding) ViewDataBinding.bind(component, view, R.layout.profiler_activity_edit_phone);
  }
}
