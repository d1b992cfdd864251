/*
 * Binds the radio-choice edit layout to a ProfilerEditViewModel. The title shows inputText, and
 * the RadioGroup is rebuilt from the radioButtons list together with the current checked-change
 * listener. The confirm button passes clicks to a RadioConfirmHandler. Setters and the two
 * observable-field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and updates only the views whose masks match. Local
 * ids 0 and 1 link the registrations in executeBindings to the cases in onFieldChange.
 */
package com.quamerel.tms.driver.profiler.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.profiler.binding.RadioGroupBinding;
import com.quamerel.fms.driver.BR;
import profiler.callback.ClickCallback;

/**
 * Implements ClickCallback.Listener so the confirm button's clicks reach _internalCallbackOnClick.
 */
public class ProfilerActivityProfilerEditRadioBindingImpl extends ProfilerActivityProfilerEditRadioBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RadioGroup mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // state field attributes
    // dirty bits: 0x1 inputText, 0x2 radioButtons, 0x4 checkedChangeListener,
    // 0x8 viewModel, 0x10 handler, 0x20 listeners
    private long mDirtyFlags = -1L;
    // methods
    public ProfilerActivityProfilerEditRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views, at indexes 0 to 3: root layout, title, radio group and
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfilerActivityProfilerEditRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: inputText (id 0) and radioButtons (id 1). The checked-change
        // listener is a plain variable, not an observed field.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RadioGroup) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 1);
        // Replaces the initial -1 with the listeners bit 0x20, which every read mask contains, so
        // the first pass reads both fields, builds the radio views and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The handler variable id maps to setClickHandler, which notifies BR.handler.
        if (BR.checkedChangeListener == variableId) {
            setCheckedChangeListener((android.widget.RadioGroup.OnCheckedChangeListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.quamerel.fms.driver.profiler.bridge.state.ProfilerEditViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setClickHandler((com.quamerel.fms.driver.profiler.ui.edit.ProfileEditRadioActivity.RadioConfirmHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quamerel.fms.driver.profiler.bridge.state.ProfilerEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCheckedChangeListener(@Nullable android.widget.RadioGroup.OnCheckedChangeListener CheckedChangeListener) {
        // Bit 0x4 is part of the 0x2e mask, so changing the listener re-reads radioButtons and
        // calls bindRadioViews again with the new listener.
        this.mCheckedChangeListener = CheckedChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checkedChangeListener);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.quamerel.fms.driver.profiler.ui.edit.ProfileEditRadioActivity.RadioConfirmHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x10 is in no mask checked by executeBindings; the click handler is read at
            // click time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the ids passed to updateRegistration; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRadioButtons((androidx.databinding.ObservableField<java.util.List<android.widget.RadioButton>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRadioButtons(androidx.databinding.ObservableField<java.util.List<android.widget.RadioButton>> ViewModelRadioButtons, int fieldId) {
        // Only BR._all notifications mark the list dirty; other property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.RadioGroup.OnCheckedChangeListener checkedChangeListener = mCheckedChangeListener;
        java.lang.String viewModelInputTextJavaLangObjectNull = null;
        java.util.List<android.widget.RadioButton> viewModelRadioButtonsJavaUtilListNull = null;
        com.quamerel.fms.driver.profiler.bridge.state.ProfilerEditViewModel viewModel = mViewModel;
        // 0x2f is every bit except 0x10, so a change to the click handler alone reads nothing.
        if ((dirtyFlags & 0x2fL) != 0) {

                // 0x29 is inputText, viewModel and listeners. Example: after
                // setCheckedChangeListener alone, dirtyFlags is 0x4, which misses 0x29 but hits
                // 0x2e, so only the radio list is re-read and rebound and the title is left alone.
                if ((dirtyFlags & 0x29L) != 0) {
                        // read viewModel != null ? viewModel.inputText : null
                        androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
                        if (viewModel != null) {
                            viewModelInputText = viewModel.getInputText();
                        }
                        updateRegistration(0, viewModelInputText);
                        if (viewModelInputText != null) {
                            viewModelInputTextJavaLangObjectNull = viewModelInputText.get();
                        }
                }
                if ((dirtyFlags & 0x2eL) != 0) {
                        // read viewModel != null ? viewModel.radioButtons : null
                        androidx.databinding.ObservableField<java.util.List<android.widget.RadioButton>> viewModelRadioButtons = null;
                        if (viewModel != null) {
                            viewModelRadioButtons = viewModel.getRadioButtons();
                        }
                        // With no view model, registering null drops the old observation for id 1;
                        // the list stays null and is still passed to bindRadioViews.
                        updateRegistration(1, viewModelRadioButtons);
                        if (viewModelRadioButtons != null) {
                            viewModelRadioButtonsJavaUtilListNull = viewModelRadioButtons.get();
                        }
                }
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // The group, the possibly null list and the possibly null listener go in one call, so
            // a list change and a listener change both reach the group together.
            RadioGroupBinding.bindRadioViews(this.mboundView2, viewModelRadioButtonsJavaUtilListNull, checkedChangeListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on the listeners bit, that is after invalidateAll.
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelInputTextJavaLangObjectNull);
        }

    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.quamerel.fms.driver.profiler.ui.edit.ProfileEditRadioActivity.RadioConfirmHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            // Without a click handler the click does nothing; sourceId is not checked.
            clickHandler.onConfirm();
        }
    }
}
