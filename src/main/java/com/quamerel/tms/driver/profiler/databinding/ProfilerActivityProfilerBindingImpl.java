/*
 * Binds the profile screen, where the only view update is handing the logout listener to the
 * header bar's right click through HeaderBarBindings. setHandler ORs 0x2 into mDirtyFlags and
 * requests a rebind. executeBindings snapshots and clears the flags, then rebinds the header when
 * 0x2 or the full-rebind bit 0x4 is set. No field is observed, so no field change ever starts a
 * pass.
 */
package com.quamerel.tms.driver.profiler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamerel.tms.driver.profiler.R;

import app.binding.HeaderBarBindings;
import com.quamerel.fms.driver.BR;

public class ProfilerActivityProfilerBindingImpl extends ProfilerActivityProfilerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // recyclerView carries no binding tag, so mapBindings finds it by id and stores it at index 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flags: 0x2 handler, 0x4 full rebind
  private long mDirtyFlags = -1L;

  public ProfilerActivityProfilerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 root LinearLayout, 1 headerBar, 2 recyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ProfilerActivityProfilerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because this layout registers no observables.
    super(bindingComponent, root, 0
        , (com.quamerel.fms.driver.common.weigets.HeaderBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Only the tagged views have their tags cleared; recyclerView was found by id.
    this.headerBar.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the full-rebind bit, which the 0x6 mask in executeBindings always catches.
      mDirtyFlags = 0x4L;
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
      setViewModel((com.quamerel.fms.driver.profiler.bridge.state.ProfilerViewModel) variable);
    }
    else if (BR.handler == variableId) {
      setHandler((com.quamerel.fms.driver.profiler.ui.detail.ProfilerActivity.LogoutClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.quamerel.fms.driver.profiler.bridge.state.ProfilerViewModel ViewModel) {
    // Only stores the value; it sets no dirty bit and requests no rebind.
    this.mViewModel = ViewModel;
  }
  @Override
  public void setHandler(@Nullable com.quamerel.fms.driver.profiler.ui.detail.ProfilerActivity.LogoutClickListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observer slots exist.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // handler
    com.quamerel.fms.driver.profiler.ui.detail.ProfilerActivity.LogoutClickListener handler = mHandler;


    // Example: if only setHandler was called, the flags are 0x2 and 0x2 & 0x6 is nonzero, so the
    // header is rebound. A null handler is passed through unchanged.
    if ((dirtyFlags & 0x6L) != 0) {


        HeaderBarBindings.bindOnClickRight(this.headerBar, handler);
    }
  }
}
