/*
 * Concrete binding for notify_activity_task_msg. The public constructor has mapBindings fill a
 * four-slot array from the view ids in sViewsWithIds, with slot 0 holding the root, and passes the
 * slots to the parent as typed views. Setting the view model only stores it, and executeBindings
 * only clears the dirty flags, so no view is updated from the view model here.
 */
package com.quamerel.fms.driver.notify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.notify.R;

import com.quamerel.fms.driver.BR;

public class NotifyActivityTaskMsgBindingImpl extends NotifyActivityTaskMsgBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must agree with the casts in the private constructor: 1 header bar, 2 refresh
    // layout, 3 recycler view.
    sViewsWithIds.put(R.id.hb_notify_taskmsg_title, 1);
    sViewsWithIds.put(R.id.sr_notify_taskmsg_layout, 2);
    sViewsWithIds.put(R.id.rvTaskNotify, 3);
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 2.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public NotifyActivityTaskMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NotifyActivityTaskMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.quamerel.fms.driver.common.weigets.HeaderBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view so it can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // marks every binding as dirty
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the 2 from invalidateAll, counts as pending until
      // executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.vm is accepted; any other id returns false.
    if (BR.vm == variableId) {
      setViewModel((com.quamerel.fms.driver.notify.bridge.state.NewestTaskViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.quamerel.fms.driver.notify.bridge.state.NewestTaskViewModel ViewModel) {
    // Sets no dirty flag and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
