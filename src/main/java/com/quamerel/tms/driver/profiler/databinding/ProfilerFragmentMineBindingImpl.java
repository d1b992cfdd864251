/*
 * Binds a profile screen's views to a MyViewModel and to a NavigationHandler, using one long as a
 * mask of dirty bits. Setters and the observable change callbacks set bits under this object's
 * lock and ask for a rebind. executeBindings takes and clears the mask, re-reads and re-registers
 * only the observables whose bits are set, and writes their values to the matching views. Click
 * listeners carry a source id, and _internalCallbackOnClick reads the current handler when the
 * click happens.
 */
package com.quamerel.tms.driver.profiler.databinding;

import androidx.databinding.ViewDataBinding;

import com.quamerel.tms.driver.profiler.R;

import app.binding.ImageBindings;
import com.quamerel.fms.driver.BR;
import profiler.callback.ClickCallback;

public class ProfilerFragmentMineBindingImpl extends ProfilerFragmentMineBinding implements ClickCallback.Listener {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are located but have no bound expressions; they land in slots 9 and 10 of the
     * bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bits follow the flag mapping at the end of the class, and every read or write holds the lock
     * on this object.
     */
    private long mDirtyFlags;
    @androidx.annotation.NonNull
    private final android.widget.ScrollView mScrollView;
    @androidx.annotation.NonNull
    private final android.widget.TextView mTitleText;
    /**
     * Attached to firstTitleView with id 2, which leads to navigateToAbout.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Attached to secondTitleView with id 1, which leads to navigateToProfiler.
     */
    private final android.view.View.OnClickListener mCallback2;
    
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        ProfilerFragmentMineBindingImpl.sViewsWithIds.put(R.id.rl_head, 9);
        ProfilerFragmentMineBindingImpl.sViewsWithIds.put(R.id.ll_controller, 10);
    }
    
    public ProfilerFragmentMineBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings walks the root and fills an 11-slot array: slots 0 to 8 hold the tagged
        // views and slots 9 and 10 hold the views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, ProfilerFragmentMineBindingImpl.sIncludes, ProfilerFragmentMineBindingImpl.sViewsWithIds));
    }
    
    private ProfilerFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 6 is the number of observable slots, localFieldId 0 to 5, that updateRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 6, (com.quamerel.fms.driver.common.weigets.HorizontalTitleView) bindings[8], (com.quamerel.fms.driver.common.weigets.HorizontalTitleView) bindings[7], (de.hdodenhof.circleimageview.CircleImageView) bindings[1], (android.widget.LinearLayout) bindings[10], (android.widget.RelativeLayout) bindings[9], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (com.quamerel.fms.driver.profiler.weigets.VerticalTextView) bindings[5], (com.quamerel.fms.driver.profiler.weigets.VerticalTextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.firstTitleView.setTag(null);
        this.secondTitleView.setTag(null);
        this.avatarImage.setTag(null);
        this.mScrollView = (android.widget.ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[4];
        this.mTitleText.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        this.verticalTitleView.setTag(null);
        this.verticalSubtitleView.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback1 = new ClickCallback(this, 2);
        this.mCallback2 = new ClickCallback(this, 1);
        // Sets the full-refresh bit 0x100, so the first executeBindings writes every view and
        // attaches the click listeners.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here, because every mask in executeBindings already
                // includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        // Returns false for an unknown id, so the caller can tell the variable was not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.quamerel.fms.driver.profiler.bridge.state.MyViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setClickHandler((com.quamerel.fms.driver.profiler.ui.my.MyFragment.NavigationHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.quamerel.fms.driver.profiler.bridge.state.MyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every view-model mask. A new model therefore makes all six
            // observables be re-read and re-registered, which moves the listeners off the old
            // model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@androidx.annotation.Nullable com.quamerel.fms.driver.profiler.ui.my.MyFragment.NavigationHandler Presenter) {
        this.mClickHandler = Presenter;
        synchronized(this) {
            // No mask in executeBindings includes 0x80. _internalCallbackOnClick reads mClickHandler at click time, so
            // a new presenter takes effect without any view update.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // localFieldId matches the first argument of updateRegistration in executeBindings: 0
        // department, 1 gradeId, 2 entityType, 3 userName, 4 address, 5 idNumber. An unknown id
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeTextA((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIntB((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeIntA((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeTextC((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTextB((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTextD((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextA(androidx.databinding.ObservableField<java.lang.String> TextA, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty. For example, department
        // changing sets 0x1, and then only the 0x141 block reloads the avatar.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntB(androidx.databinding.ObservableInt IntB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntA(androidx.databinding.ObservableInt IntA, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextC(androidx.databinding.ObservableField<java.lang.String> TextC, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextB(androidx.databinding.ObservableField<java.lang.String> TextB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextD(androidx.databinding.ObservableField<java.lang.String> TextD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a change that arrives during the bind
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive while the view model or a field is null: null
        // text and a count of 0.
        int viewModelGradeIdGet = 0;
        java.lang.String viewModelTextAGet = null;
        int viewModelEntityTypeGet = 0;
        java.lang.String viewModelTextCGet = null;
        java.lang.String viewModelTextBGet = null;
        java.lang.String viewModelTextDGet = null;
        com.quamerel.fms.driver.profiler.bridge.state.MyViewModel viewModel = mViewModel;

        // When only the presenter bit 0x80 is set, no observable is read.
        if ((dirtyFlags & 0x17fL) != 0) {


                if ((dirtyFlags & 0x141L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelTextA = null;
                    if (viewModel != null) {
                        // read viewModel.department
                        viewModelTextA = viewModel.getDepartment();
                    }
                    // A null argument drops the listener in slot 0. A non-null one listens, so
                    // later changes come back through onFieldChange.
                    updateRegistration(0, viewModelTextA);


                    if (viewModelTextA != null) {
                        // read viewModel.department.get()
                        viewModelTextAGet = viewModelTextA.get();
                    }
                }
                if ((dirtyFlags & 0x142L) != 0) {

                    androidx.databinding.ObservableInt viewModelGradeId = null;
                    if (viewModel != null) {
                        // read viewModel.gradeId
                        viewModelGradeId = viewModel.getGradeId();
                    }
                    updateRegistration(1, viewModelGradeId);


                    if (viewModelGradeId != null) {
                        // read viewModel.gradeId.get()
                        viewModelGradeIdGet = viewModelGradeId.get();
                    }
                }
                if ((dirtyFlags & 0x144L) != 0) {

                    androidx.databinding.ObservableInt viewModelEntityType = null;
                    if (viewModel != null) {
                        // read viewModel.entityType
                        viewModelEntityType = viewModel.getEntityType();
                    }
                    updateRegistration(2, viewModelEntityType);


                    if (viewModelEntityType != null) {
                        // read viewModel.entityType.get()
                        viewModelEntityTypeGet = viewModelEntityType.get();
                    }
                }
                if ((dirtyFlags & 0x148L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelTextC = null;
                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelTextC = viewModel.getUserName();
                    }
                    updateRegistration(3, viewModelTextC);


                    if (viewModelTextC != null) {
                        // read viewModel.userName.get()
                        viewModelTextCGet = viewModelTextC.get();
                    }
                }
                if ((dirtyFlags & 0x150L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelTextB = null;
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelTextB = viewModel.getAddress();
                    }
                    updateRegistration(4, viewModelTextB);


                    if (viewModelTextB != null) {
                        // read viewModel.address.get()
                        viewModelTextBGet = viewModelTextB.get();
                    }
                }
                if ((dirtyFlags & 0x160L) != 0) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelTextD = null;
                    if (viewModel != null) {
                        // read viewModel.idNumber
                        viewModelTextD = viewModel.getIdNumber();
                    }
                    updateRegistration(5, viewModelTextD);


                    if (viewModelTextD != null) {
                        // read viewModel.idNumber.get()
                        viewModelTextDGet = viewModelTextD.get();
                    }
                }
        }
        // Listeners are attached only on a full refresh, because they read mClickHandler when a
        // click happens.
        if ((dirtyFlags & 0x100L) != 0) {

            this.firstTitleView.setOnClickListener(mCallback1);
            this.secondTitleView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The department value goes to the avatar image loader.
            ImageBindings.loadAvatar(this.avatarImage, viewModelTextAGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // Address text goes to mTitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, viewModelTextBGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelTextCGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelTextDGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // entityType sets the count on verticalTitleView, and gradeId below sets it on
            // verticalSubtitleView.
            this.verticalTitleView.setVtv_count(viewModelEntityTypeGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.verticalSubtitleView.setVtv_count(viewModelGradeIdGet);
        }
    }
    /**
     * Id 1 (secondTitleView) calls navigateToProfiler and id 2 (firstTitleView) calls
     * navigateToAbout. A click does nothing while mClickHandler is null or the id is unknown.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.quamerel.fms.driver.profiler.ui.my.MyFragment.NavigationHandler presenter = mClickHandler;



        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.navigateToProfiler();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.navigateToAbout();
                }
                break;
            }
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.department
        flag 1 (0x2L): viewModel.gradeId
        flag 2 (0x4L): viewModel.entityType
        flag 3 (0x8L): viewModel.userName
        flag 4 (0x10L): viewModel.address
        flag 5 (0x20L): viewModel.idNumber
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
    flag mapping end*/
}
