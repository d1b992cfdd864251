/*
 * Declares the binding type for the task search layout. It holds one final reference to each named
 * view, passed in once through the constructor, plus two bindable variables: a search view model
 * and a search click handler. Subclasses implement the two setters, and the getters return the
 * stored fields. The static inflate and bind methods end in ViewDataBinding.inflateInternal or
 * bind with the task_activity_task_search layout id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.quamerel.fms.driver.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.common.weigets.HeaderBar;
import com.quamerel.fms.driver.task.R;
import com.quamerel.fms.driver.task.ui.search.TaskSearchActivity;
import com.quamerel.fms.driver.task.ui.search.TaskSearchViewModel;

public abstract class TaskActivityTaskSearchBinding extends ViewDataBinding {
  // variables
  @Bindable
  public TaskSearchViewModel viewModel;
  /**
   * The search subclass's click callbacks read this field when a click happens, so a new handler
   * takes effect without redrawing any view.
   */
  @Bindable
  public TaskSearchActivity.SearchClickHandler clickHandler;
  /**
   * Each view field is final and is set once in the constructor from the subclass's bindings
   * array.
   */
  @NonNull
  public final RelativeLayout searchTypeLayout;
  @NonNull
  public final RelativeLayout clearLayout;
  /**
   * The search subclass two-way binds this text to the view model's endDateRange LiveData.
   */
  @NonNull
  public final TextView endStartDate;
  @NonNull
  public final RelativeLayout endTimeLayout;
  @NonNull
  public final TextView endTimeText;
  @NonNull
  public final HeaderBar headerBar;
  @NonNull
  public final Button confirmButton;
  /**
   * The search subclass two-way binds this text to the view model's sendDateRange LiveData.
   */
  @NonNull
  public final TextView sendStartDate;
  @NonNull
  public final RelativeLayout sendTimeLayout;
  @NonNull
  public final TextView sendTimeText;
  @NonNull
  public final ImageView statusMoreIcon;
  @NonNull
  public final TextView resetText;
  @NonNull
  public final TextView searchText;
  /**
   * The search subclass two-way binds this text to the view model's searchKeyword LiveData.
   */
  @NonNull
  public final EditText keywordInput;
  @NonNull
  public final TextView backText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final RelativeLayout backLayout;
  @NonNull
  public final TextView taskStatusText;
  @NonNull
  public final TextView taskStatusLabel;

  /**
   * Parameter order is the contract with the subclass, which passes each view cast from its
   * bindings array. _localFieldCount sizes the base class's observer slots; the search subclass
   * passes 3.
   */
  public TaskActivityTaskSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout searchTypeLayout, RelativeLayout clearLayout, TextView endStartDate,
      RelativeLayout endTimeLayout, TextView endTimeText, HeaderBar headerBar,
      Button confirmButton, TextView sendStartDate, RelativeLayout sendTimeLayout,
      TextView sendTimeText, ImageView statusMoreIcon, TextView resetText, TextView searchText,
      EditText keywordInput, TextView backText, TextView titleText, RelativeLayout backLayout,
      TextView taskStatusText, TextView taskStatusLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchTypeLayout = searchTypeLayout;
    this.clearLayout = clearLayout;
    this.endStartDate = endStartDate;
    this.endTimeLayout = endTimeLayout;
    this.endTimeText = endTimeText;
    this.headerBar = headerBar;
    this.confirmButton = confirmButton;
    this.sendStartDate = sendStartDate;
    this.sendTimeLayout = sendTimeLayout;
    this.sendTimeText = sendTimeText;
    this.statusMoreIcon = statusMoreIcon;
    this.resetText = resetText;
    this.searchText = searchText;
    this.keywordInput = keywordInput;
    this.backText = backText;
    this.titleText = titleText;
    this.backLayout = backLayout;
    this.taskStatusText = taskStatusText;
    this.taskStatusLabel = taskStatusLabel;
  }

  /**
   * The search subclass's version stores the model, sets dirty bit 0x8 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable TaskSearchViewModel viewModel);

  public abstract void setClickHandler(@Nullable TaskSearchActivity.SearchClickHandler clickHandler);

  /**
   * Returns the field as last written, or null before any write.
   */
  @Nullable
  public TaskSearchViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public TaskSearchActivity.SearchClickHandler getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static TaskActivityTaskSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskActivityTaskSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTaskSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Does the inflation for both non-deprecated overloads. inflateInternal builds the binding
    // registered for this layout id, and the result is cast to this type.
    return (TaskActivityTaskSearchBinding)ViewDataBinding.<TaskActivityTaskSearchBinding>inflateInternal(inflater, R.layout.task_activity_task_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static TaskActivityTaskSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TaskActivityTaskSearchBinding)ViewDataBinding.<TaskActivityTaskSearchBinding>inflateInternal(inflater, R.layout.task_activity_task_search, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated task_activity_task_search layout for the result to be
   * this type.
   */
  public static TaskActivityTaskSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityTaskSearchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (TaskActivityTaskSearchBinding)bind(bindingComponent, view, R.layout.task_activity_task_search);
  }
}
