/*
 * Fills the phone-change screen from its view model and sends edits and clicks back to it. Each
 * setter, and each observed field change, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those flags, re-reads only the view model fields whose
 * bits are set, re-registers observers on them and pushes the values into the views. Two inverse
 * listeners copy the phone and code text back into the view model's LiveData. Two ClickCallback
 * instances route button clicks through _internalCallbackOnClick to the handler. The constructor
 * schedules the first pass, and that pass attaches all of these listeners.
 */
package com.quamerel.tms.driver.profiler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.BR;
import profiler.callback.ClickCallback;

public class ProfilerActivityEditPhoneBindingImpl extends ProfilerActivityEditPhoneBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both are null because this layout has no included layouts and every bound view is located by
    // its binding tag rather than by id.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final Button submitButton;

  /**
   * Calls _internalCallbackOnClick with source id 2; it is attached to submitButton.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  /**
   * Source id 1; it is attached to getCodeButton.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  // Inverse Binding Event Handlers
  private androidx.databinding.InverseBindingListener phoneTextListener = new androidx.databinding.InverseBindingListener() {
    // Runs whenever phoneEdit's text changes, once a full rebind has attached the watcher. It
    // copies the current text into viewModel.phoneText, and does nothing while the view model or
    // that LiveData is null.
    @Override
    public void onChange() {
      // localize variables for thread safety
      // viewModel.phoneText
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneText = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.phoneText != null
      boolean viewModelPhoneTextJavaLangObjectNull = false;
      // viewModel
      com.quamerel.fms.driver.profiler.bridge.state.EditPhoneViewModel viewModel = mViewModel;
      // text of phoneEdit
      java.lang.String phoneEditText = null;

      // read phoneEdit
      phoneEditText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelPhoneText = viewModel.getPhoneText();
        // viewModel.phoneText != null
        viewModelPhoneTextJavaLangObjectNull = (viewModelPhoneText) != (null);
        if (viewModelPhoneTextJavaLangObjectNull) {

          // LiveData.setValue requires the main thread, and that holds here because text watchers
          // fire on the UI thread.
          viewModelPhoneText.setValue(phoneEditText);
        }
      }
    }
  };

  private androidx.databinding.InverseBindingListener codeTextListener = new androidx.databinding.InverseBindingListener() {
    // Mirrors the phone listener, but for codeEdit and viewModel.smsCodeText.
    @Override
    public void onChange() {
      // localize variables for thread safety
      // viewModel
      com.quamerel.fms.driver.profiler.bridge.state.EditPhoneViewModel viewModel = mViewModel;
      // viewModel.smsCodeText != null
      boolean viewModelSmsCodeTextJavaLangObjectNull = false;
      // viewModel.smsCodeText
      androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSmsCodeText = null;
      // text of codeEdit
      java.lang.String codeEditText = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      // read codeEdit
      codeEditText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelSmsCodeText = viewModel.getSmsCodeText();
        // viewModel.smsCodeText != null
        viewModelSmsCodeTextJavaLangObjectNull = (viewModelSmsCodeText) != (null);
        if (viewModelSmsCodeTextJavaLangObjectNull) {




          viewModelSmsCodeText.setValue(codeEditText);
        }
      }
    }
  };

  // dirty flags: 0x1-0x40 view model observables (local fields 0-6), 0x80 viewModel, 0x100 handler, 0x200 full rebind
  private long mDirtyFlags = -1L;

  public ProfilerActivityEditPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects six views, at indices 0 to 5, from their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProfilerActivityEditPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array slots: 0 root LinearLayout, 1 tipText, 2 phoneEdit, 3 codeEdit, 4 getCodeButton, 5
    // submitButton. The local field count of 7 gives one observer slot to each watched view model
    // field.
    super(bindingComponent, root, 7
        , (android.widget.Button) bindings[4]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // The binding tags were only needed by mapBindings to find these views, so they are cleared
    // here.
    this.getCodeButton.setTag(null);
    this.phoneEdit.setTag(null);
    this.codeEdit.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.submitButton = (android.widget.Button) bindings[5];
    this.submitButton.setTag(null);
    this.tipText.setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding for that view returns
    // this instance.
    setRootTag(root);
    // listeners
    mCallback2 = new ClickCallback(this, 2);
    mCallback1 = new ClickCallback(this, 1);
    // Schedules the first pass with the full-rebind bit, which is the only pass that attaches the
    // click listeners and text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x200 is part of every mask in executeBindings, so every
      // branch runs on the next pass anyway.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the handler bit 0x100 that no binding branch
      // reads.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids this layout does not declare. Note that the handler is registered
    // under BR.clickHandler, not BR.handler.
    if (BR.viewModel == variableId) {
      setViewModel((com.quamerel.fms.driver.profiler.bridge.state.EditPhoneViewModel) variable);
    }
    else if (BR.clickHandler == variableId) {
      setHandler((com.quamerel.fms.driver.profiler.ui.edit.ProfilerEditPhoneActivity.PhoneClickHandler) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.quamerel.fms.driver.profiler.bridge.state.EditPhoneViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x80 is in every view model mask. The next pass therefore re-reads all seven fields and
      // moves observer registrations from the old view model's objects to the new one's.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setHandler(@Nullable com.quamerel.fms.driver.profiler.ui.edit.ProfilerEditPhoneActivity.PhoneClickHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // 0x100 selects no branch in executeBindings; the new handler takes effect because each
      // click reads mHandler at the moment it happens.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration: 0
    // originalPhoneHint, 1 phoneChecking, 2 codeButtonEnabled, 3 smsCodeText, 4 phoneText, 5
    // verifyButtonText, 6 confirmEnabled. Each slot maps to dirty bit 1 << slot, for example slot
    // 4 to 0x10.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelOriginalPhoneHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelPhoneChecking((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelCodeButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelSmsCodeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelPhoneText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelVerifyButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelConfirmEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOriginalPhoneHint(androidx.databinding.ObservableField<java.lang.String> ViewModelOriginalPhoneHint, int fieldId) {
    // Only a whole-object change (BR._all) marks the field dirty. A change reported for any other
    // property id returns false and schedules nothing; the six handlers below follow the same
    // rule.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhoneChecking(androidx.databinding.ObservableBoolean ViewModelPhoneChecking, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCodeButtonEnabled(androidx.databinding.ObservableBoolean ViewModelCodeButtonEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSmsCodeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSmsCodeText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhoneText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVerifyButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyButtonText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelConfirmEnabled(androidx.databinding.ObservableBoolean ViewModelConfirmEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears under the lock, so a change that arrives mid-pass sets fresh bits for
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel.phoneChecking
    androidx.databinding.ObservableBoolean viewModelPhoneChecking = null;
    // viewModel.verifyButtonText.get()
    java.lang.String viewModelVerifyButtonTextGet = null;
    // viewModel.originalPhoneHint
    androidx.databinding.ObservableField<java.lang.String> viewModelOriginalPhoneHint = null;
    // viewModel.phoneText
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneText = null;
    // viewModel.phoneText.getValue()
    java.lang.String viewModelPhoneTextGetValue = null;
    // viewModel.confirmEnabled
    androidx.databinding.ObservableBoolean viewModelConfirmEnabled = null;
    // viewModel.originalPhoneHint.get()
    java.lang.String viewModelOriginalPhoneHintGet = null;
    // viewModel.codeButtonEnabled
    androidx.databinding.ObservableBoolean viewModelCodeButtonEnabled = null;
    // viewModel.verifyButtonText
    androidx.databinding.ObservableField<java.lang.String> viewModelVerifyButtonText = null;
    // viewModel
    com.quamerel.fms.driver.profiler.bridge.state.EditPhoneViewModel viewModel = mViewModel;
    // viewModel.smsCodeText.getValue()
    java.lang.String viewModelSmsCodeTextGetValue = null;
    // viewModel.phoneChecking.get()
    boolean viewModelPhoneCheckingGet = false;
    // viewModel.codeButtonEnabled.get()
    boolean viewModelCodeButtonEnabledGet = false;
    // viewModel.confirmEnabled.get()
    boolean viewModelConfirmEnabledGet = false;
    // viewModel.smsCodeText
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSmsCodeText = null;

    // 0x2ff covers the seven field bits, the view model bit and full rebind, but not the handler
    // bit 0x100, so a handler-only change reads nothing.
    if ((dirtyFlags & 0x2ffL) != 0) {


      // Example: a change to originalPhoneHint sets 0x1, and 0x1 & 0x281 is nonzero, so only this
      // block and its matching view update run. A new view model (0x80) or a full rebind (0x200)
      // enters every block.
      if ((dirtyFlags & 0x281L) != 0) {

          if (viewModel != null) {
            // read viewModel.originalPhoneHint
            viewModelOriginalPhoneHint = viewModel.getOriginalPhoneHint();
          }
          // Runs even when the field is null, so the observer is removed from the previous view
          // model's object. Slot 0 links later changes back to bit 0x1.
          updateRegistration(0, viewModelOriginalPhoneHint);


          if (viewModelOriginalPhoneHint != null) {
            // read viewModel.originalPhoneHint.get()
            viewModelOriginalPhoneHintGet = viewModelOriginalPhoneHint.get();
          }
      }
      if ((dirtyFlags & 0x282L) != 0) {

          if (viewModel != null) {
            // read viewModel.phoneChecking
            viewModelPhoneChecking = viewModel.getPhoneChecking();
          }
          updateRegistration(1, viewModelPhoneChecking);


          if (viewModelPhoneChecking != null) {
            // read viewModel.phoneChecking.get()
            viewModelPhoneCheckingGet = viewModelPhoneChecking.get();
          }
      }
      if ((dirtyFlags & 0x284L) != 0) {

          if (viewModel != null) {
            // read viewModel.codeButtonEnabled
            viewModelCodeButtonEnabled = viewModel.getCodeButtonEnabled();
          }
          updateRegistration(2, viewModelCodeButtonEnabled);


          if (viewModelCodeButtonEnabled != null) {
            // read viewModel.codeButtonEnabled.get()
            viewModelCodeButtonEnabledGet = viewModelCodeButtonEnabled.get();
          }
      }
      if ((dirtyFlags & 0x288L) != 0) {

          if (viewModel != null) {
            // read viewModel.smsCodeText
            viewModelSmsCodeText = viewModel.getSmsCodeText();
          }
          // LiveData fields use the LiveData registration, which delivers changes only after a
          // lifecycle owner has been set on the binding.
          updateLiveDataRegistration(3, viewModelSmsCodeText);


          if (viewModelSmsCodeText != null) {
            // read viewModel.smsCodeText.getValue()
            viewModelSmsCodeTextGetValue = viewModelSmsCodeText.getValue();
          }
      }
      if ((dirtyFlags & 0x290L) != 0) {

          if (viewModel != null) {
            // read viewModel.phoneText
            viewModelPhoneText = viewModel.getPhoneText();
          }
          updateLiveDataRegistration(4, viewModelPhoneText);


          if (viewModelPhoneText != null) {
            // read viewModel.phoneText.getValue()
            viewModelPhoneTextGetValue = viewModelPhoneText.getValue();
          }
      }
      if ((dirtyFlags & 0x2a0L) != 0) {

          if (viewModel != null) {
            // read viewModel.verifyButtonText
            viewModelVerifyButtonText = viewModel.getVerifyButtonText();
          }
          updateRegistration(5, viewModelVerifyButtonText);


          if (viewModelVerifyButtonText != null) {
            // read viewModel.verifyButtonText.get()
            viewModelVerifyButtonTextGet = viewModelVerifyButtonText.get();
          }
      }
      if ((dirtyFlags & 0x2c0L) != 0) {

          if (viewModel != null) {
            // read viewModel.confirmEnabled
            viewModelConfirmEnabled = viewModel.getConfirmEnabled();
          }
          updateRegistration(6, viewModelConfirmEnabled);


          if (viewModelConfirmEnabled != null) {
            // read viewModel.confirmEnabled.get()
            viewModelConfirmEnabledGet = viewModelConfirmEnabled.get();
          }
      }
    }
    // Listeners and watchers are attached only on a full rebind; later passes leave them in place.
    if ((dirtyFlags & 0x200L) != 0) {

      this.getCodeButton.setOnClickListener(mCallback1);
      // Passing null for the before, on and after callbacks installs a watcher whose only job is
      // to call phoneTextListener.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneTextListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeTextListener);
      this.submitButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x2a0L) != 0) {

      // A null value, which occurs when there is no view model or no field, leaves the button
      // label empty.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getCodeButton, viewModelVerifyButtonTextGet);
    }
    if ((dirtyFlags & 0x284L) != 0) {

      // The value defaults to false, so the button stays disabled while the view model or its
      // field is null.
      this.getCodeButton.setEnabled(viewModelCodeButtonEnabledGet);
    }



    if ((dirtyFlags & 0x282L) != 0) {

      // The enabled state follows phoneChecking directly.
      this.phoneEdit.setEnabled(viewModelPhoneCheckingGet);
    }
    if ((dirtyFlags & 0x281L) != 0) {

      // The same hint value feeds both the input's hint and tipText.
      this.phoneEdit.setHint(viewModelOriginalPhoneHintGet);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelOriginalPhoneHintGet);
    }
    if ((dirtyFlags & 0x290L) != 0) {

      // The adapter returns early when the text already matches. As a result, a value that
      // phoneTextListener just wrote back does not set the text again.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneTextGetValue);
    }
    if ((dirtyFlags & 0x288L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelSmsCodeTextGetValue);
    }



    if ((dirtyFlags & 0x2c0L) != 0) {

      // The value defaults to false, so submitting stays disabled until confirmEnabled reports
      // true.
      this.submitButton.setEnabled(viewModelConfirmEnabledGet);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // handler
    com.quamerel.fms.driver.profiler.ui.edit.ProfilerEditPhoneActivity.PhoneClickHandler handler = mHandler;



    switch(sourceId) {
      case 2: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

          handler.submit();
        }
        break;
      }
      case 1: {
        // handler != null
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

          handler.sendCode();
        }
        break;
      }
    }
  }
}
