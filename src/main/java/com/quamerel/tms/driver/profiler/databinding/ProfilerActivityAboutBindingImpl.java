/*
 * Concrete about-screen binding. The constructor maps the layout into a seven-slot array, hands
 * six views to the base, clears the view tags, creates two click callbacks and calls
 * invalidateAll. Setters and observable-field callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, reads the view model's
 * three ObservableField<String> values, moves its listener registrations and pushes the values to
 * the views. Clicks come back through ClickCallback into _internalCallbackOnClick, which calls the
 * presenter chosen by source id.
 */
package com.quamerel.tms.driver.profiler.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamerel.tms.driver.profiler.R;

import com.quamerel.fms.driver.BR;
import profiler.callback.ClickCallback;

public class ProfilerActivityAboutBindingImpl extends ProfilerActivityAboutBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by android id rather than by tag fill array slots 4 to 6. Slots 0 to 3 are
        // the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_bar, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.dec, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ProfilerActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root ConstraintLayout plus six child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProfilerActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local field slots match onFieldChange cases 0, 1 and 2: servicePhone,
        // websiteUrl and versionName.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (com.quamerel.fms.driver.common.weigets.HeaderBar) bindings[4]
            , (com.quamerel.fms.driver.common.weigets.HorizontalTitleView) bindings[3]
            , (com.quamerel.fms.driver.common.weigets.HorizontalTitleView) bindings[2]
            , (com.quamerel.fms.driver.common.view.NiceImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvVersionName.setTag(null);
        setRootTag(root);
        // The source ids are what _internalCallbackOnClick switches on: 2 calls dialPhone and is
        // attached to firstItem, while 1 calls openLink and is attached to secondItem.
        mCallback9 = new ClickCallback(this, 2);
        mCallback8 = new ClickCallback(this, 1);
        // Runs last, after every view field and callback is assigned, because the rebind it
        // requests reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits. Flag 0x20 alone is enough,
                // because each test mask in executeBindings (0x2f, 0x29, 0x2a, 0x2c, 0x20)
                // contains it.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.quamerel.fms.driver.profiler.bridge.state.AboutViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.quamerel.fms.driver.profiler.ui.about.AboutActivity.AboutActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.quamerel.fms.driver.profiler.bridge.state.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x29, 0x2a and 0x2c, so a new view model rereads, re-registers
            // and redisplays all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.quamerel.fms.driver.profiler.ui.about.AboutActivity.AboutActions Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 appears in no mask in executeBindings. The presenter is read only when a
            // click arrives, so changing it redraws nothing.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSecondItem((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDescText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(androidx.databinding.ObservableField<java.lang.String> FirstItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(androidx.databinding.ObservableField<java.lang.String> SecondItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescText(androidx.databinding.ObservableField<java.lang.String> DescText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstItemGet = null;
        java.lang.String secondItemGet = null;
        com.quamerel.fms.driver.profiler.bridge.state.AboutViewModel viewModel = mViewModel;
        java.lang.String descTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> firstItem = null;
        androidx.databinding.ObservableField<java.lang.String> secondItem = null;
        androidx.databinding.ObservableField<java.lang.String> descText = null;

        // Example: if only servicePhone changed, dirtyFlags is 0x1. That passes 0x2f and 0x29 but
        // fails 0x2a and 0x2c, so only firstItem is read and updated.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read AboutViewModel.servicePhone
                        firstItem = viewModel.getServicePhone();
                    }
                    // Called even when the field is null, so the listener leaves the previous view
                    // model's field or is dropped.
                    updateRegistration(0, firstItem);


                    if (firstItem != null) {
                        // read AboutViewModel.servicePhone.get()
                        firstItemGet = firstItem.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read AboutViewModel.websiteUrl
                        secondItem = viewModel.getWebsiteUrl();
                    }
                    updateRegistration(1, secondItem);


                    if (secondItem != null) {
                        // read AboutViewModel.websiteUrl.get()
                        secondItemGet = secondItem.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModel != null) {
                        // read AboutViewModel.versionName
                        descText = viewModel.getVersionName();
                    }
                    updateRegistration(2, descText);


                    if (descText != null) {
                        // read AboutViewModel.versionName.get()
                        descTextGet = descText.get();
                    }
            }
        }
        // Only invalidateAll sets 0x20, so click listeners are attached on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.firstItem.setOnClickListener(mCallback9);
            this.secondItem.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.firstItem.setHtv_content(firstItemGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.secondItem.setHtv_content(secondItemGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The versionName text goes to tvVersionName, array slot 1, not to the descText view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionName, descTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // mPresenter is copied to a local once, and a null presenter makes the click do
                // nothing.
                com.quamerel.fms.driver.profiler.ui.about.AboutActivity.AboutActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openLink();
                }
                break;
            }
            case 2: {
                com.quamerel.fms.driver.profiler.ui.about.AboutActivity.AboutActions presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.dialPhone();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.servicePhone
        flag 1 (0x2L): viewModel.websiteUrl
        flag 2 (0x4L): viewModel.versionName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
