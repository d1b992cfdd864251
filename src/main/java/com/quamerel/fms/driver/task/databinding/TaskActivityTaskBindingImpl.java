/*
 * Keeps the task detail screen in step with its TaskDetailsViewModel and forwards three view
 * clicks to a TaskDetailsActions handler. Setters and observer callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes the bits and, for each group whose bits are
 * set, rereads the model and updates the matching views. Those views are the right button
 * visibility from loading, the task name text from the detail LiveData, and the coordinator layout
 * visibility from empty. Clicks pass through ItemClickListener to onItemClick, which reads the
 * handler at click time.
 */
package com.quamerel.fms.driver.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.baidu.mapapi.map.MapView;
import com.quamerel.fms.driver.BR;
import com.quamerel.fms.driver.task.R;
import task.databinding.TaskDetailBindings;
import com.quamerel.fms.driver.task.bridge.state.TaskDetailsViewModel;
import com.quamerel.fms.driver.task.data.Task;
import com.quamerel.fms.driver.task.data.TaskDetailsDataEntity;
import app.task.click.ItemClickListener;
import com.quamerel.fms.driver.task.ui.detail.TaskDetailsActivity;
import com.quamerel.fms.driver.task.weigets.DetailButtonWeigets;

/**
 * Implements ItemClickListener.Callback so that all three click listeners share one dispatch
 * method, onItemClick.
 */
public class TaskActivityTaskBindingImpl extends TaskActivityTaskBinding implements ItemClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts. Only three views are found by id; the other slots are located through
    // tags on the inflated views.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mMapView, 7);
    sViewsWithIds.put(R.id.rl_title, 8);
    sViewsWithIds.put(R.id.mLayDbw, 9);
  }

  /**
   * Shown or hidden by viewModel.empty in executeBindings.
   */
  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  /**
   * Receives the task name taken from the detail LiveData.
   */
  @NonNull
  private final TextView taskNameText;

  /**
   * The three click listeners are built once in the constructor and attached on the first full
   * rebind.
   */
  @Nullable
  private final View.OnClickListener rightButtonClickListener;

  @Nullable
  private final View.OnClickListener backClickListener;

  @Nullable
  private final View.OnClickListener rightLabelClickListener;

  public TaskActivityTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots, 0 to 9, which the private constructor casts to their view types.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TaskActivityTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 3 matches registration slots 0, 1 and 2 used in executeBindings and
    // the three cases of onFieldChange.
    super(bindingComponent, root, 3
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[6]
        , (DetailButtonWeigets) bindings[9]
        , (MapView) bindings[7]
        , (RelativeLayout) bindings[0]
        , (RelativeLayout) bindings[8]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        );
    // Each setTag(null) removes the lookup tag mapBindings relied on, leaving the view's tag free
    // for other use.
    this.backButton.setTag(null);
    this.contentLayout.setTag(null);
    this.taskNameText = (TextView) bindings[2];
    this.taskNameText.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[5];
    this.coordinatorLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.rightButton.setTag(null);
    this.rightLabel.setTag(null);
    setRootTag(root);
    // Source ids 3, 1 and 2 are the cases onItemClick switches on to pick the handler action.
    rightButtonClickListener = new ItemClickListener(this, 3);
    backClickListener = new ItemClickListener(this, 1);
    rightLabelClickListener = new ItemClickListener(this, 2);
    // Runs last so that the first rebind finds every listener already created.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 marks a full rebind and falls inside every mask in executeBindings. Assigning it
        // instead of OR-ing it replaces the initial all-ones value.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((TaskDetailsViewModel) variable);
    }
    else if (BR.clickHandler == variableId) {
      setClickHandler((TaskDetailsActivity.TaskDetailsActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TaskDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 lies in masks 0x29, 0x2a and 0x2c, so a new view model refreshes all three
      // model-derived views.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(
      @Nullable com.quamerel.fms.driver.task.ui.detail.TaskDetailsActivity.TaskDetailsActions ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // 0x10 is in none of the masks in executeBindings: listeners read mClickHandler when a click
      // happens, so a new handler takes effect without touching any view.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the registration slots: 0 for loading, 1 for the detail LiveData and
    // 2 for empty.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFlags((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelDetailLiveData((MediatorLiveData<TaskDetailsDataEntity>) object, fieldId);
      case 2 :
        return onChangeViewModelEmpty((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFlags(ObservableBoolean ViewModelFlags, int fieldId) {
    // Only a whole-object change (BR._all) marks the group dirty. Any other field id returns
    // false, and no rebind is requested.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDetailLiveData(
      MediatorLiveData<TaskDetailsDataEntity> ViewModelDetailLiveData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEmpty(ObservableBoolean ViewModelEmpty, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed under the lock, so a change arriving mid-pass sets fresh
    // bits for a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    TaskDetailsViewModel viewModel = mViewModel;
    ObservableBoolean viewModelFlags = null;
    boolean viewModelFlagsGet = false;
    int viewModelFlagsRightButtonAndroidViewVisibilityGoneViewVisible = 0;
    LiveData<?> viewModelDetailLiveData = null;
    TaskDetailsDataEntity viewModelDetailLiveDataValueCastTaskDetailsDataEntity = null;
    Task viewModelDetailLiveDataValueCastTaskDetailsDataEntityTask = null;
    String viewModelDetailLiveDataValueCastTaskDetailsDataEntityTaskTaskName = null;
    ObservableBoolean viewModelEmpty = null;
    boolean viewModelEmptyGet = false;
    int viewModelEmptyViewVisibleViewGone = 0;

    // 0x2f is the union of the three model groups (0x1, 0x2 and 0x4), the view model bit 0x8 and
    // the full-rebind bit 0x20.
    if ((dirtyFlags & 0x2fL) != 0) {


        // 0x29 is 0x20, 0x8 and 0x1: a full rebind, a new view model, or a change to the loading
        // flag.
        if ((dirtyFlags & 0x29L) != 0) {
            // read viewModel.flags
            if (viewModel != null) {
                viewModelFlags = viewModel.getLoading();
            }
            // Registering under slot 0 routes later changes back through onFieldChange case 0, and
            // registering again moves the listener to the current object. If the view model is
            // null, a null is passed here.
            updateRegistration(0, viewModelFlags);

            if (viewModelFlags != null) {
                viewModelFlagsGet = viewModelFlags.get();
            }
            if((dirtyFlags & 0x29L) != 0) {
                // Records which branch was taken: 0x200 when loading is true and 0x100 when it is
                // false.
                if(viewModelFlagsGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read viewModel.flags.get() ? View.VISIBLE : View.GONE
            viewModelFlagsRightButtonAndroidViewVisibilityGoneViewVisible = ((viewModelFlagsGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x2a is 0x20, 0x8 and 0x2: a full rebind, a new view model, or a detail LiveData change.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.detailLiveData
                    viewModelDetailLiveData = viewModel.getDetailLiveData();
                }
                // LiveData changes only reach onFieldChange case 1 once a LifecycleOwner has been
                // set on this binding.
                updateLiveDataRegistration(1, viewModelDetailLiveData);


                if (viewModelDetailLiveData != null) {
                    // read viewModel.detailLiveData.getValue()
                    viewModelDetailLiveDataValueCastTaskDetailsDataEntity = (TaskDetailsDataEntity) viewModelDetailLiveData.getValue();
                }


                // Each step is guarded, so a null view model, LiveData value or task leaves the
                // name null rather than throwing.
                if (viewModelDetailLiveDataValueCastTaskDetailsDataEntity != null) {
                    viewModelDetailLiveDataValueCastTaskDetailsDataEntityTask = viewModelDetailLiveDataValueCastTaskDetailsDataEntity.getTask();
                }
                if (viewModelDetailLiveDataValueCastTaskDetailsDataEntityTask != null) {
                    // read viewModel.detailLiveData.getValue().task.taskName
                    viewModelDetailLiveDataValueCastTaskDetailsDataEntityTaskTaskName = viewModelDetailLiveDataValueCastTaskDetailsDataEntityTask.getTaskName();
                }
        }
        // 0x2c is 0x20, 0x8 and 0x4: a full rebind, a new view model, or a change to the empty
        // flag.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.getEmpty();
                }
                updateRegistration(2, viewModelEmpty);


                if (viewModelEmpty != null) {
                    // read viewModel.empty.get()
                    viewModelEmptyGet = viewModelEmpty.get();
                }
            if((dirtyFlags & 0x2cL) != 0) {
                if(viewModelEmptyGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.empty.get() ? View.VISIBLE : View.GONE
            viewModelEmptyViewVisibleViewGone = ((viewModelEmptyGet) ? (View.VISIBLE) : (View.GONE));
        }
    }
    // Listeners and the maximum height are applied only on a full rebind, because nothing in the
    // model affects them.
    if ((dirtyFlags & 0x20L) != 0) {

        this.backButton.setOnClickListener(backClickListener);
        TaskDetailBindings.setMaxHeight(this.contentLayout, 350);
        this.rightButton.setOnClickListener(rightButtonClickListener);
        this.rightLabel.setOnClickListener(rightLabelClickListener);
    }
    // For example, empty.get() returning true makes the layout VISIBLE, while false or a null view
    // model gives GONE.
    if ((dirtyFlags & 0x2cL) != 0) {

        this.coordinatorLayout.setVisibility(viewModelEmptyViewVisibleViewGone);
    }
    // The right button is VISIBLE while loading is true and GONE otherwise, including when there
    // is no view model.
    if ((dirtyFlags & 0x29L) != 0) {

        this.rightButton.setVisibility(viewModelFlagsRightButtonAndroidViewVisibilityGoneViewVisible);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

        TextViewBindingAdapter.setText(this.taskNameText, viewModelDetailLiveDataValueCastTaskDetailsDataEntityTaskTaskName);
    }
}
// click callbacks, keyed by the source id given to each listener
@Override
public final void onItemClick(int sourceId , View callbackArg_0) {
    // clickHandler != null
    boolean viewModelJavaLangObjectNull = false;
    // Source 3 calls showVehicleImage, 1 calls finishPage and 2 calls openTaskInfo. If no handler
    // is set, the click does nothing.
    switch(sourceId) {
        case 3: {
            TaskDetailsActivity.TaskDetailsActions clickHandler = mClickHandler;
            viewModelJavaLangObjectNull = (clickHandler) != (null);
            if (viewModelJavaLangObjectNull) {




                clickHandler.showVehicleImage();
            }
            break;
        }
        case 1: {
            TaskDetailsActivity.TaskDetailsActions clickHandler = mClickHandler;
            viewModelJavaLangObjectNull = (clickHandler) != (null);
            if (viewModelJavaLangObjectNull) {




                clickHandler.finishPage();
            }
            break;
        }
        case 2: {
            TaskDetailsActivity.TaskDetailsActions clickHandler = mClickHandler;
            viewModelJavaLangObjectNull = (clickHandler) != (null);
            if (viewModelJavaLangObjectNull) {




                clickHandler.openTaskInfo();
            }
            break;
        }
    }
}
  // all bits set until the first invalidateAll()
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
