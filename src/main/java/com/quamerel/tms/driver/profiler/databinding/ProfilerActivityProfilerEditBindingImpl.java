/*
 * Binds an edit-screen layout to a ProfilerEditViewModel. Four observable view-model fields drive
 * the title text and the input field's type, maximum length and text. Edits typed into the input
 * field are written back into the feedbackText LiveData, and a button click is passed to an
 * EditConfirmHandler. Setters and field-change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the instance lock and updates
 * only the views whose bits are set. The local ids 0 to 3 used when registering observers in
 * executeBindings are the same ids onFieldChange switches on.
 */
package com.quamerel.tms.driver.profiler.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamerel.fms.driver.BR;
import profiler.callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so the confirm button's click arrives in
 * _internalCallbackOnClick, which reads the handler at click time rather than at bind time.
 */
public class ProfilerActivityProfilerEditBindingImpl extends ProfilerActivityProfilerEditBinding implements ClickCallback.Listener {

    /**
     * Null tables tell mapBindings there are no included layouts and no extra views looked up by
     * id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // copies the edited text back into viewModel.feedbackText
    private androidx.databinding.InverseBindingListener editTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // localize variables for thread safety
            // viewModel
            com.quamerel.fms.driver.profiler.bridge.state.ProfilerEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull_1 = false;
            // viewModel.feedbackText != null
            boolean viewModelFeedbackTextJavaLangObjectNull = false;
            // viewModel.feedbackText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModelFeedbackText = viewModel.getFeedbackText();

                    viewModelFeedbackTextJavaLangObjectNull = (viewModelFeedbackText) != (null);
                    if (viewModelFeedbackTextJavaLangObjectNull) {




                        // Setting the LiveData value notifies its observer, registered as local
                        // field 3, which marks bit 0x8 and rebinds inputEdit's text from the same
                        // value.
                        viewModelFeedbackText.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // state field attributes
    // dirty bits: 0x1 inputText, 0x2 inputType, 0x4 maxLength, 0x8 feedbackText,
    // 0x10 viewModel, 0x20 handler, 0x40 listeners
    private long mDirtyFlags = -1L;
    // methods
    public ProfilerActivityProfilerEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed to mapBindings is the number of bound views, returned at indexes 0 to 3;
        // the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfilerActivityProfilerEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 4 is the count of observable local fields (inputText, inputType, maxLength,
        // feedbackText), matching ids 0 to 3 in updateRegistration and onFieldChange; bindings[2]
        // is the input field and bindings[1] the title.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on each bound view after mapping, and setRootTag links the root view to
        // this binding.
        this.inputEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Replaces the initial -1 with the listeners bit, so the first executeBindings attaches
        // the text watcher and click listener and, since every read mask includes 0x40, reads all
        // four view-model fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x40 is part of every mask in
            // executeBindings, so it forces a full pass by itself.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a handler-only bit for which
            // executeBindings changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout; a value of the wrong type for a known id fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.quamerel.fms.driver.profiler.bridge.state.ProfilerEditViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.quamerel.fms.driver.profiler.ui.edit.ProfileEditActivity.EditConfirmHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quamerel.fms.driver.profiler.bridge.state.ProfilerEditViewModel ViewModel) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads mViewModel after taking the bits.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.quamerel.fms.driver.profiler.ui.edit.ProfileEditActivity.EditConfirmHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x20 is in no mask checked by executeBindings, because the handler is read when
            // the button is clicked; a rebind changes no view for it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration, so
        // case N matches the field registered as N in executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInputType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelMaxLength((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFeedbackText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputText, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty and returns true;
        // notifications for other property ids return false and request no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputType(androidx.databinding.ObservableInt ViewModelInputType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxLength(androidx.databinding.ObservableInt ViewModelMaxLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so a change arriving while views are
            // updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamerel.fms.driver.profiler.bridge.state.ProfilerEditViewModel viewModel = mViewModel;
        java.lang.String viewModelInputTextJavaLangObjectNull = null;
        java.lang.String viewModelFeedbackTextJavaLangObjectNull = null;
        int viewModelInputTypeJavaLangObjectInputTypeGet = 0;
        int viewModelMaxLengthJavaLangObjectGet = 0;
        // 0x5f covers every field bit plus viewModel and listeners but leaves out 0x20, so a
        // handler-only change skips all reads.
        if ((dirtyFlags & 0x5fL) != 0) {

                // Each mask is its field bit plus 0x10 and 0x40, so a new view model or a full
                // invalidate re-reads every field. Example: dirtyFlags 0x4 matches only 0x54, so
                // only maxLength is read and only setMaxLength runs.
                if ((dirtyFlags & 0x51L) != 0) {
                        // read viewModel != null ? viewModel.inputText : null
                        androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
                        if (viewModel != null) {
                            viewModelInputText = viewModel.getInputText();
                        }
                        // With no view model, registering null drops the previous observation for
                        // id 0, and the title then receives null.
                        updateRegistration(0, viewModelInputText);
                        if (viewModelInputText != null) {
                            viewModelInputTextJavaLangObjectNull = viewModelInputText.get();
                        }
                }
                if ((dirtyFlags & 0x52L) != 0) {
                        // read viewModel != null ? viewModel.inputType : null
                        androidx.databinding.ObservableInt viewModelInputType = null;
                        if (viewModel != null) {
                            viewModelInputType = viewModel.getInputType();
                        }
                        updateRegistration(1, viewModelInputType);
                        if (viewModelInputType != null) {
                            viewModelInputTypeJavaLangObjectInputTypeGet = viewModelInputType.get();
                        }
                }
                if ((dirtyFlags & 0x54L) != 0) {
                        // read viewModel != null ? viewModel.maxLength : null
                        androidx.databinding.ObservableInt viewModelMaxLength = null;
                        if (viewModel != null) {
                            viewModelMaxLength = viewModel.getMaxLength();
                        }
                        updateRegistration(2, viewModelMaxLength);
                        if (viewModelMaxLength != null) {
                            viewModelMaxLengthJavaLangObjectGet = viewModelMaxLength.get();
                        }
                }
                if ((dirtyFlags & 0x58L) != 0) {
                        // read viewModel != null ? viewModel.feedbackText : null
                        androidx.lifecycle.LiveData<java.lang.String> viewModelFeedbackText = null;
                        if (viewModel != null) {
                            viewModelFeedbackText = viewModel.getFeedbackText();
                        }
                        // feedbackText is LiveData, so it uses the LiveData registration rather
                        // than the observable one; with a null view model the text value stays
                        // null.
                        updateLiveDataRegistration(3, viewModelFeedbackText);
                        if (viewModelFeedbackText != null) {
                            viewModelFeedbackTextJavaLangObjectNull = viewModelFeedbackText.getValue();
                        }
                }
        }
        // Each view update uses the same mask as its read, so fields that were not re-read keep
        // their defaults and are never applied to a view.
        if ((dirtyFlags & 0x52L) != 0 && getBuildSdkInt() >= 3) {
            this.inputEdit.setInputType(viewModelInputTypeJavaLangObjectInputTypeGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.inputEdit, viewModelMaxLengthJavaLangObjectGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // Gets feedbackText's value, the same LiveData that editTextWatcher writes to, which
            // makes this input two-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelFeedbackTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on the listeners bit, that is after invalidateAll, so the watcher and
            // click listener are attached once and not on every field change. Only the
            // after-change slot carries editTextWatcher; the other three are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextWatcher);
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The title shows inputText, not feedbackText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelInputTextJavaLangObjectNull);
        }

    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.quamerel.fms.driver.profiler.ui.edit.ProfileEditActivity.EditConfirmHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            // With no handler set the click does nothing; sourceId is not checked.
            handler.onConfirm();
        }
    }
}
