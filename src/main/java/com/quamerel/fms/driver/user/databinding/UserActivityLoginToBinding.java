/*
 * Declares the binding for the user_activity_login_to layout. It holds five final references to
 * the layout's views and the LoginViewModel bound to them. The static inflate methods build the
 * view tree through ViewDataBinding.inflateInternal, and the bind methods attach to an existing
 * view. Both use the default binding component when none is passed. setViewModel is abstract: the
 * subclass stores the view model and triggers a rebind, while this class only reads it back.
 */
package com.quamerel.fms.driver.user.databinding;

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

import com.quamerel.fms.driver.user.R;
import com.quamerel.fms.driver.user.bridge.state.LoginViewModel;

public abstract class UserActivityLoginToBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText passwordInput;

  /**
   * Only the subclass's setViewModel writes this field; getViewModel returns it. It may be null
   * when no view model is bound.
   */
  @Bindable
  public LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The five views arrive
   * already found by the subclass.
   */
  public UserActivityLoginToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, TextView titleText, EditText accountInput, Button submitButton,
      EditText passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.titleText = titleText;
    this.accountInput = accountInput;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityLoginToBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityLoginToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the caller must add the returned root view to
    // a view tree itself.
    return (UserActivityLoginToBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.user_activity_login_to, null, false, component);
  }

  @NonNull
  public static UserActivityLoginToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityLoginToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as well as returned.
    return (UserActivityLoginToBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.user_activity_login_to, root, attachToRoot, component);
  }

  public static UserActivityLoginToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityLoginToBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id given here is how the binding mapper checks the view's tag. The cast assumes
    // that view was inflated from user_activity_login_to.
    return (UserActivityLoginToBinding)bind(component, view, R.layout.user_activity_login_to);
  }
}
