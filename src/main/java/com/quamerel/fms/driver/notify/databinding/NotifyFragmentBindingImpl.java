/*
 * Concrete binding for notify_fragment that wires one click. mapBindings fills five slots: 0 the
 * root LinearLayout, 1 an ImageView with no id entry, and 2 to 4 the views listed in
 * sViewsWithIds. The constructor builds mCallback1, an ItemClickListener with source id 1, and
 * invalidateAll sets flag 0x4 so the next executeBindings attaches it to the ImageView. On a click
 * onItemClick calls refresh on whatever listener is stored at that moment. setListener sets flag
 * 0x2 and notifies BR.click; setViewModel only stores the model.
 */
package com.quamerel.fms.driver.notify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.notify.R;

import com.quamerel.fms.driver.BR;
import app.notify.click.ItemClickListener;

/**
 * Implements ItemClickListener.Callback so one listener object routes clicks back to onItemClick
 * with its source id.
 */
public class NotifyFragmentBindingImpl extends NotifyFragmentBinding implements ItemClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is absent here and is still filled: it is the ImageView cast in the private
    // constructor.
    sViewsWithIds.put(R.id.rlBar, 2);
    sViewsWithIds.put(R.id.tabNotifyLayout, 3);
    sViewsWithIds.put(R.id.vpNotifyView, 4);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  /**
   * Created once and reused on every attach.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public NotifyFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root, the ImageView and the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NotifyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ItemClickListener(this, 1);
    // Runs after mCallback1 is assigned, so the rebind it requests attaches a non-null listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // marks every binding as dirty
      mDirtyFlags = 4L;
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
    // Accepts BR.vm and BR.click; any other id returns false.
    if (BR.vm == variableId) {
      setViewModel((com.quamerel.fms.driver.notify.bridge.state.NotifyViewModel) variable);
    }
    else if (BR.click == variableId) {
      setListener((com.quamerel.fms.driver.notify.ui.NotifyFragment.ViewModelRefresher) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable com.quamerel.fms.driver.notify.ui.NotifyFragment.ViewModelRefresher Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // 0x2 records the change, but executeBindings acts only on 0x4. A new listener takes effect
      // because onItemClick reads mListener at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.quamerel.fms.driver.notify.bridge.state.NotifyViewModel ViewModel) {
    // Unlike setListener, sets no dirty flag and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a flag set by a concurrent setter during this
      // pass stays for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the click listener is only attached on a full rebind
    if ((dirtyFlags & 0x4L) != 0) {
      // Example: after only setListener, dirtyFlags is 0x2 and 0x2 & 0x4 is 0, so nothing is
      // reattached; after invalidateAll it is 0x4 and the listener is set.
      this.mboundView1.setOnClickListener(mCallback1);
    }
  }

  /**
   * sourceId and the view are ignored; every click goes to refresh.
   */
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    boolean listenerClickJavaLangObjectNull = false;
    // Reading mListener into a local once keeps the null check and the call on the same object if
    // setListener runs in between.
    com.quamerel.fms.driver.notify.ui.NotifyFragment.ViewModelRefresher listener = mListener;
    listenerClickJavaLangObjectNull = (listener) != (null);
    if (listenerClickJavaLangObjectNull) {
      listener.refresh();
    }
  }
}
