/*
 * Keeps the two tab badges on the TabLayout in step with the task and message counts of the view
 * model. Dirty bits, one for each LiveData, one for vm and one for everything, record what
 * changed. setVm and the LiveData callbacks through onFieldChange set these bits. executeBindings
 * takes and clears them, re-registers the observed LiveData and pushes the current values into
 * TabBadgeBinder.
 */
package com.quamerel.fms.driver.main.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import app.ui.tabs.badge.TabBadgeBinder;
import com.google.android.material.tabs.TabLayout;
import com.quamerel.fms.driver.BR;
import com.quamerel.fms.driver.main.bridge.MainViewModel;
import com.quamerel.fms.driver.main.weigets.CanScrollViewPager;

/** activity_main: app:taskCount="@{vm.taskCount}" and app:msgCount="@{vm.messageCount}" on the TabLayout. */
public class ActivityMainBindingImpl extends ActivityMainBinding {
  private static final int FIELD_TASK_COUNT = 0;
  private static final int FIELD_MESSAGE_COUNT = 1;
  /**
   * 0x8 is the everything bit set by invalidateAll, and both badge blocks test it.
   */
  private static final long DIRTY_TASK_COUNT = 0x1L;
  private static final long DIRTY_MESSAGE_COUNT = 0x2L;
  private static final long DIRTY_VM = 0x4L;

  /**
   * Starts with the everything bit set, so the first pass binds both badges even before vm is set.
   */
  private long mDirtyFlags = 0x8L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // mapBindings fills three slots: the root at 0, the pager at 1 and the tab layout at 2, which
    // the private constructor casts in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (CanScrollViewPager) bindings[1], (TabLayout) bindings[2]);
    ((View) bindings[0]).setTag(null);
    mainPage.setTag(null);
    tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((MainViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable MainViewModel vm) {
    mVm = vm;
    synchronized (this) {
      mDirtyFlags |= DIRTY_VM;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // LiveData changes arrive as BR._all; anything else is reported as unhandled.
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      // Slot 0 marks the task count dirty; any other slot is taken as the message count. These
      // callbacks only come while the binding has a lifecycle owner, as LiveData observation needs
      // one.
      mDirtyFlags |= localFieldId == FIELD_TASK_COUNT ? DIRTY_TASK_COUNT : DIRTY_MESSAGE_COUNT;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags under the lock means a change that lands during this pass
      // sets a bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainViewModel vm = mVm;
    LiveData<Integer> taskCount = vm == null ? null : vm.getTaskCount();
    LiveData<Integer> messageCount = vm == null ? null : vm.getMessageCount();
    // A badge block runs when its own LiveData, vm or the everything bit changed, so a new message
    // count alone leaves the task badge as it is.
    if ((dirtyFlags & (DIRTY_TASK_COUNT | DIRTY_VM | 0x8L)) != 0) {
      // Moves the observer to the current LiveData, or drops it when vm is null, so an old view
      // model no longer triggers rebinds.
      updateLiveDataRegistration(FIELD_TASK_COUNT, taskCount);
      Integer value = taskCount == null ? null : taskCount.getValue();
      // A null vm, LiveData or value shows as a count of 0.
      TabBadgeBinder.bindTaskCount(tabLayout, value == null ? 0 : value);
    }
    if ((dirtyFlags & (DIRTY_MESSAGE_COUNT | DIRTY_VM | 0x8L)) != 0) {
      updateLiveDataRegistration(FIELD_MESSAGE_COUNT, messageCount);
      Integer value = messageCount == null ? null : messageCount.getValue();
      TabBadgeBinder.bindMsgCount(tabLayout, value == null ? 0 : value);
    }
  }
}
