/*
 * Keeps the protocol screen's header title and content text in step with a ProtocolViewState whose
 * title and contentUrl are ObservableFields. Setting the view model, or a change on either
 * observed field, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits, re-reads only the affected fields and passes their values to
 * BindingAdapters.setHeadTitle and setBindUrl. Local observer slot 0 watches title and slot 1
 * watches contentUrl, matching the cases in onFieldChange.
 */
package com.quamerel.fms.driver.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.common.weigets.HeaderBar;
import com.quamerel.fms.driver.user.ui.protocol.ProtocolActivity;

import com.quamerel.fms.driver.BR;
import app.binding2.BindingAdapters;

public class UserActivityProtocolBindingImpl extends UserActivityProtocolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty bits: 0x1 title, 0x2 contentUrl, 0x4 viewModel, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public UserActivityProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from the root: index 0 is the root LinearLayout, 1 the
        // header bar and 2 the content text, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserActivityProtocolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves the two observer slots used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2, (HeaderBar) bindings[1], (TextView) bindings[2]);

        headerBar.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        contentText.setTag(null);

        setRootTag(root);
        // Starts with every binding dirty, so the first executeBindings fills both views even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // A non-zero flag word means some change has not yet reached the views.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int id, Object obj, int fieldId) {
        // Any slot id other than 0 or 1 reports no change.
        switch (id) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) obj, fieldId);
            case 1:
                return onChangeViewModelContentUrl((ObservableField<String>) obj, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        // Only a whole-field notification marks the title dirty; any other fieldId returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContentUrl(ObservableField<String> viewModelContentUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x8 alone already selects both views in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ProtocolActivity.ProtocolViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProtocolActivity.ProtocolViewState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls inside both the 0xd and 0xe masks, so a new view model re-reads and
            // re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        com.quamerel.fms.driver.user.ui.protocol.ProtocolActivity.ProtocolViewState viewModel = mViewModel;
        java.lang.String viewModelContentUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContentUrl = null;

        if ((dirtyFlags & ( 0xfL)) != 0) {

            // 0xd is 0x1|0x4|0x8, so the title is re-read when it changed, the view model was
            // replaced, or everything was invalidated. Example: a title set() leaves flags at 0x1,
            // which passes here and at the header update but fails both 0xe checks, so contentText
            // is left alone.
            if ((dirtyFlags & ( 0xdL)) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitleField = viewModel.getTitle();
                }
                // Moves slot 0 to the current title field, so later changes to it reach
                // onFieldChange case 0.
                updateRegistration(0, viewModelTitleField);


                if (viewModelTitleField != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitleField.get();
                }
            }
            // 0xe is 0x2|0x4|0x8, the same rule applied to contentUrl.
            if ((dirtyFlags & ( 0xeL)) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentUrl
                    viewModelContentUrl = viewModel.getContentUrl();
                }
                updateRegistration(1, viewModelContentUrl);


                if (viewModelContentUrl != null) {
                    // read viewModel.contentUrl.get()
                    viewModelContentUrlGet = viewModelContentUrl.get();
                }
            }
        }
        if ((dirtyFlags & ( 0xdL)) != 0) {

            // With a null view model or a null field, the adapter receives null.
            BindingAdapters.setHeadTitle(this.headerBar, viewModelTitleGet);
        }
        if ((dirtyFlags & ( 0xeL)) != 0) {

            BindingAdapters.setBindUrl(this.contentText, viewModelContentUrlGet);
        }
    }
}
