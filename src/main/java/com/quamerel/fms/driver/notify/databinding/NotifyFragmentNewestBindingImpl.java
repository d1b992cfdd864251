/*
 * Concrete binding for notify_fragment_newest. mapBindings fills three slots, 0 the root
 * LinearLayout and 1 and 2 the refresh layout and recycler view from sViewsWithIds, which the
 * private constructor hands to the parent in recycler-first order. The view model is only stored,
 * and executeBindings just clears the dirty flags without touching a view.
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

public class NotifyFragmentNewestBindingImpl extends NotifyFragmentNewestBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must stay the refresh layout and slot 2 the recycler view to match the casts below.
    sViewsWithIds.put(R.id.sr_notify_newest_layout, 1);
    sViewsWithIds.put(R.id.ry_notify_newest_view, 2);
  }
  /**
   * All bits set until the constructor's invalidateAll writes 2.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;

  public NotifyFragmentNewestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NotifyFragmentNewestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // True from construction until the first executeBindings clears the 2.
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
    // No dirty flag or rebind follows.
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
