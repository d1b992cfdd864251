/*
 * Finds the root LinearLayout, the header bar, the refresh layout and the list by their ids and
 * hands them to the base class. It also keeps a bit field that tracks pending updates. setVariable
 * routes only the viewModel variable to setViewModel, and executeBindings just clears the pending
 * bits, so no view in this layout is updated from the view model here.
 */
package com.quamerel.fms.driver.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamerel.fms.driver.common.weigets.HeaderBar;
import com.quamerel.fms.driver.BR;
import com.quamerel.fms.driver.task.R;
import com.quamerel.fms.driver.task.ui.search.TaskSearchListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskActivitySearchListBindingImpl extends TaskActivitySearchListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerBar, 1);
    sViewsWithIds.put(R.id.sm_refresh, 2);
    sViewsWithIds.put(R.id.rvList, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public TaskActivitySearchListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root layout sits in slot 0 and the three id-mapped views in slots 1 to 3,
    // matching the indices the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TaskActivitySearchListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable field is ever registered, so onFieldChange has
    // nothing to react to and returns false.
    super(bindingComponent, root, 0
        , (HeaderBar) bindings[1]
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root layout.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit set here. hasPendingBindings reports true while it remains, and
        // executeBindings resets it to 0.
        mDirtyFlags = 0x2L;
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
    // Any variable id other than BR.viewModel returns false, which tells the caller the variable
    // does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((TaskSearchListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TaskSearchListViewModel ViewModel) {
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

  // all bits set until the first invalidateAll()
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
