/*
 * Declares the binding type for the task track layout. It holds final references to thirteen
 * views, among them a map view, a progress bar view and a task header bar, all set once through
 * the constructor. It also holds three bindable variables: a track view model, a header click
 * listener and playback controls. Subclasses implement the three setters, and the getters return
 * the stored fields. Static inflate and bind methods use the task_activity_task_track layout id,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.quamerel.fms.driver.task.ui.track.TaskTrackActivity;
import com.quamerel.fms.driver.task.ui.track.TaskTrackViewModel;
import com.quamerel.fms.driver.task.weigets.ProgressBarView;
import com.quamerel.fms.driver.task.weigets.TaskDetailsHeaderBar;

public abstract class TaskActivityTaskTrackBinding extends ViewDataBinding {
  // variables
  @Bindable
  public TaskTrackViewModel viewModel;
  @Bindable
  public TaskDetailsHeaderBar.TaskHeaderClickListener headerModel;
  /**
   * Playback controls from TaskTrackActivity are held under the name clickHandler, the name its
   * setter and getter also use.
   */
  @Bindable
  public TaskTrackActivity.PlaybackControls clickHandler;
  /**
   * Each view field is final and set once in the constructor, so the binding keeps referring to
   * the views of the layout it was built from.
   */
  @NonNull
  public final TaskDetailsHeaderBar headerBar;
  @NonNull
  public final MapView mapView;
  @NonNull
  public final ProgressBarView progressBar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView distanceText;
  @NonNull
  public final RelativeLayout statusLayout;
  @NonNull
  public final TextView startText;
  @NonNull
  public final TextView endText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView stateText;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final ImageView statusIcon;
  @NonNull
  public final TextView statusText;

  /**
   * Argument order is the contract with the subclass, which passes each view cast from its
   * bindings array in this order. _localFieldCount sizes the base class's observer slots.
   */
  public TaskActivityTaskTrackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TaskDetailsHeaderBar headerBar, MapView mapView,
      ProgressBarView progressBar, TextView titleText, TextView distanceText,
      RelativeLayout statusLayout, TextView startText, TextView endText, TextView timeText,
      TextView stateText, LinearLayout infoLayout, ImageView statusIcon, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.distanceText = distanceText;
    this.statusLayout = statusLayout;
    this.startText = startText;
    this.endText = endText;
    this.timeText = timeText;
    this.stateText = stateText;
    this.infoLayout = infoLayout;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  /**
   * Abstract, so the subclass decides whether storing a variable also marks it dirty and requests
   * a rebind.
   */
  public abstract void setViewModel(@Nullable TaskTrackViewModel viewModel);

  public abstract void setHeaderModel(
      @Nullable TaskDetailsHeaderBar.TaskHeaderClickListener headerModel);

  public abstract void setClickHandler(
      @Nullable TaskTrackActivity.PlaybackControls clickHandler);

  /**
   * Returns the field as last written, or null before any write.
   */
  @Nullable
  public TaskTrackViewModel getViewModel() {
    return viewModel;
  }

  @Nullable
  public TaskDetailsHeaderBar.TaskHeaderClickListener getHeaderModel() {
    return headerModel;
  }

  @Nullable
  public TaskTrackActivity.PlaybackControls getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static TaskActivityTaskTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskActivityTaskTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskActivityTaskTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Does the inflation for both non-deprecated overloads. inflateInternal builds the binding
    // registered for this layout id, and the result is cast to this type.
    return (TaskActivityTaskTrackBinding)ViewDataBinding.<TaskActivityTaskTrackBinding>inflateInternal(inflater, R.layout.task_activity_task_track, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static TaskActivityTaskTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TaskActivityTaskTrackBinding)ViewDataBinding.<TaskActivityTaskTrackBinding>inflateInternal(inflater, R.layout.task_activity_task_track, null, false, bindingComponent);
  }

  public static TaskActivityTaskTrackBinding bind(@NonNull View view) {
    // The view must be the root of an inflated task_activity_task_track layout for the result to
    // be this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskActivityTaskTrackBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The explicit component is passed through as given, and it may be null.
    return (TaskActivityTaskTrackBinding)bind(bindingComponent, view, R.layout.task_activity_task_track);
  }
}
