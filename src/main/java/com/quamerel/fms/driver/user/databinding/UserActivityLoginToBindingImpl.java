/*
 * Binds the login layout's two text inputs and two buttons to a LoginViewModel in both directions.
 * View model values flow to the views through executeBindings, driven by the bits in mDirtyFlags.
 * The setters, invalidateAll and the onChange handlers each set a bit and ask for a rebind, and
 * each pass takes and clears the flags under the lock. Typing flows back through the two
 * InverseBindingListeners, which write the text into the view model's LiveData. Button clicks go
 * through ItemClickListener to onItemClick, which uses the callback id to choose sendSmsCode or
 * login.
 */
package com.quamerel.fms.driver.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quamerel.fms.driver.BR;
import app.user.click.ItemClickListener;
import com.quamerel.fms.driver.user.R;
import com.quamerel.fms.driver.user.bridge.state.LoginViewModel;

public class UserActivityLoginToBindingImpl extends UserActivityLoginToBinding implements ItemClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included. The view with id dec is put in bindings slot 5 by mapBindings,
        // and that slot becomes titleText.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dec, 5);

    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Built once in the constructor with callback id 1, which onItemClick maps to sendSmsCode; it
     * is attached to loginButton.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Built with callback id 2, which onItemClick maps to login; it is attached to submitButton.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits accountInput and copies the text into the view model's
        // getMMobile() LiveData. If the view model or its LiveData is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.getAccount()
            String viewModelAccountgetValue = TextViewBindingAdapter.getTextString(accountInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAccount() != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel.getAccount()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is read at each change instead of being cached, so a view model
                // swapped in later receives the edits.
                viewModelAccount = viewModel.getMMobile();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {



                    // Setting the LiveData marks flag 0x4 through onFieldChange, so the same text
                    // returns to accountInput on the next pass.
                    viewModelAccount.setValue(((java.lang.String) (viewModelAccountgetValue)));
                }
            }
        }
    };
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the account listener, but it copies passwordInput's text into
        // getMSmsCode(). Nothing is written while the view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword()
            String viewModelPasswordgetValue = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPassword() != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.getPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getMSmsCode();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {



                    viewModelPassword.setValue(((java.lang.String) (viewModelPasswordgetValue)));
                }
            }
        }
    };

    public UserActivityLoginToBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 to 4 for the views found by their binding tags, and 5 for the
        // view found by id dec through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserActivityLoginToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, matching onFieldChange's cases. The
        // bindings indexes map to views as 3 loginButton, 5 titleText, 1 accountInput, 4
        // submitButton and 2 passwordInput.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        // The tags that were used to find these views are cleared once the views are held in
        // fields; setRootTag then ties the root view to this binding.
        this.loginButton.setTag(null);
        this.accountInput.setTag(null);
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 1);
        mCallback1 = new ItemClickListener(this, 2);
        // The first pass therefore runs with only flag 0x40 set, which installs the listeners and
        // reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending flags instead of adding to them. It is
                // enough on its own because every value mask in executeBindings includes 0x40: for
                // example, 0x40 & 0x68 is 0x40, which is nonzero, so the login button text is read
                // again.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit means a pass is still owed, including the all-bits value the field starts
        // with.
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
        // Only the viewModel variable is known here. Any other id leaves the binding unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x20 is in the masks 0x68, 0x61, 0x62, 0x64 and 0x70, so a new view model makes
            // the next pass reread all five values. It leaves out 0x40, so the listeners are not
            // installed again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings. For example, slot 3 is getSendCodeText,
        // so a change to it sets flag 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoginButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoginButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitButtonEnabled(androidx.databinding.ObservableBoolean ViewModelSubmitButtonEnabled, int fieldId) {
        // Only a change reported as BR._all marks the slot dirty. Any other field id returns false
        // and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginButtonEnabled(androidx.databinding.ObservableBoolean ViewModelLoginButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A change that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getAccount()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        // viewModel.getPassword()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        // viewModel.getPassword().getValue()
        java.lang.String viewModelPasswordGetValue = null;
        // viewModel.getLoginButtonEnabled()
        androidx.databinding.ObservableBoolean viewModelLoginButtonEnabled = null;
        // viewModel.getAccount().getValue()
        java.lang.String viewModelAccountGetValue = null;
        // viewModel.getLoginButtonText()
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginButtonText = null;
        // viewModel
        LoginViewModel viewModel = mViewModel;
        // viewModel.getLoginButtonText().get()
        java.lang.String viewModelLoginButtonTextGet = null;
        // viewModel.getSubmitButtonEnabled()
        androidx.databinding.ObservableBoolean viewModelSubmitButtonEnabled = null;
        // viewModel.getSubmitButtonEnabled().get()
        boolean viewModelSubmitButtonEnabledGet = false;
        // viewModel.getLoginButtonEnabled().get()
        boolean viewModelLoginButtonEnabledGet = false;

        // 0x7f covers all seven flags, from 0x1 to 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x68 is 0x40, 0x20 and 0x8: a full rebind, a new view model, or a change to
            // getSendCodeText.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoginButtonText()
                    viewModelLoginButtonText = viewModel.getSendCodeText();
                }
                // Slot 3 is pointed at the current field, which is null when there is no view
                // model, so later changes to that field come back through onFieldChange case 3.
                updateRegistration(3, viewModelLoginButtonText);


                if (viewModelLoginButtonText != null) {
                    // read viewModel.getLoginButtonText().get()
                    viewModelLoginButtonTextGet = viewModelLoginButtonText.get();
                }
            }
            // 0x61 is 0x40, 0x20 and 0x1. It reads getLoginEnabled, which drives submitButton's
            // enabled state.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSubmitButtonEnabled()
                        viewModelSubmitButtonEnabled = viewModel.getLoginEnabled();
                    }
                    updateRegistration(0, viewModelSubmitButtonEnabled);


                    if (viewModelSubmitButtonEnabled != null) {
                        // read viewModel.getSubmitButtonEnabled().get()
                        viewModelSubmitButtonEnabledGet = viewModelSubmitButtonEnabled.get();
                    }
            }
            // 0x62 is 0x40, 0x20 and 0x2. It reads getMSmsCode, which fills passwordInput.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelPassword = viewModel.getMSmsCode();
                    }
                    // LiveData is watched through its own registration call instead of
                    // updateRegistration, using the same slot numbering.
                    updateLiveDataRegistration(1, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.getPassword().getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            // 0x64 is 0x40, 0x20 and 0x4. It reads getMMobile, which fills accountInput.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAccount()
                        viewModelAccount = viewModel.getMMobile();
                    }
                    updateLiveDataRegistration(2, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.getAccount().getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }
            }
            // 0x70 is 0x40, 0x20 and 0x10. It reads getSendCodeEnabled, which drives loginButton's
            // enabled state.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getLoginButtonEnabled()
                        viewModelLoginButtonEnabled = viewModel.getSendCodeEnabled();
                    }
                    updateRegistration(4, viewModelLoginButtonEnabled);


                    if (viewModelLoginButtonEnabled != null) {
                        // read viewModel.getLoginButtonEnabled().get()
                        viewModelLoginButtonEnabledGet = viewModelLoginButtonEnabled.get();
                    }
            }
        }
        // When the view model or its field is null, the value read stays false, so loginButton is
        // disabled.
        if ((dirtyFlags & 0x70L) != 0) {

            this.loginButton.setEnabled(viewModelLoginButtonEnabledGet);
        }
        // Only 0x40 reaches this block, so the click listeners and text watchers are installed on
        // a full rebind and not on each value change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.loginButton.setOnClickListener(mCallback2);
            // The inverse listener is the only watcher hooked up, so every edit to accountInput
            // reaches accountInputandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The text is null when there is no view model or no text field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, viewModelLoginButtonTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text hasn't changed.
            // That keeps the typing, LiveData, setText round trip from looping or moving the
            // cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both buttons' enabled states default to false here when their source is missing.
            this.submitButton.setEnabled(viewModelSubmitButtonEnabledGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
    }
    /**
     * The position argument is the callback id given when the ItemClickListener was built, not a
     * list position. The view model is read once, so both cases use the same instance.
     */
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LoginViewModel viewModel = mViewModel;



        switch(position) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 1 comes from loginButton. Nothing happens if no view model is bound.
                    viewModel.sendSmsCode();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 2 comes from submitButton, and login runs only when a view model is
                    // bound.
                    viewModel.login();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSubmitButtonEnabled()
        flag 1 (0x2L): viewModel.getPassword()
        flag 2 (0x4L): viewModel.getAccount()
        flag 3 (0x8L): viewModel.getLoginButtonText()
        flag 4 (0x10L): viewModel.getLoginButtonEnabled()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
