/*
 * Keeps nine text views of the task detail layout in step with the matching ObservableField values
 * of a TaskDetailViewState, in both directions. A change arrives through setViewModel, through an
 * ObservableField firing into onFieldChange, or through invalidateAll. Each of these only sets
 * bits in mDirtyFlags under a lock and requests a rebind. executeBindings later takes and clears
 * those bits, re-reads just the affected fields, re-registers them for change callbacks and writes
 * their text into the views. In the other direction, text watchers installed on a full pass call
 * the inverse listeners, which copy each view's current text back into its field.
 */
package com.quamerel.fms.driver.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quamerel.fms.driver.BR;
import com.quamerel.fms.driver.task.R;

import task.detail.state.TaskDetailViewState;

/**
 * The only mutable state here is mDirtyFlags plus the inherited mViewModel. Every read and write
 * of mDirtyFlags happens inside synchronized(this), so flags set by change callbacks and flags
 * taken by executeBindings do not interleave.
 */
public class TaskActivityDetailInfoBindingImpl extends TaskActivityDetailInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included sub-layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slot in the bindings
        // array, giving slots 10 to 16. Slots 0 to 9 belong to the root and the nine views whose
        // text is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_newest_start_point, 10);
        sViewsWithIds.put(R.id.iv_newest_end_point, 11);
        sViewsWithIds.put(R.id.rvDate, 12);
        sViewsWithIds.put(R.id.car_icon, 13);
        sViewsWithIds.put(R.id.view, 14);
        sViewsWithIds.put(R.id.vin, 15);
        sViewsWithIds.put(R.id.rvDriverInfo, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These are the four bound text views that the base class does not expose, for taskNo,
     * contact, phone and endTime. mboundView1 is slot 1, mboundView2 slot 4, mboundView3 slot 5
     * and mboundView4 slot 7.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener labelText1 = new InverseBindingListener() {
        // Copies mboundView1's text into viewModel.taskNo whenever the watcher installed by
        // executeBindings reports a change. The other eight listeners repeat these steps for their
        // own view and field.
        @Override
        public void onChange() {
            // Inverse of viewModel.taskNo
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // Works on a local copy of mViewModel, so the null check and the later calls see the
            // same object.
            TaskDetailViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If there is no view model, or the field below is null, the edit is dropped and the
            // view keeps the typed text.
            if (viewModelJavaLangObjectNull) {


                // viewModel.getTaskNo()
                androidx.databinding.ObservableField<java.lang.String> viewModelTaskNoGet = viewModel.getTaskNo();
                // viewModel.getTaskNo().set(java.lang.String)
                boolean viewModelTaskNoJavaLangObjectNull = false;

                viewModelTaskNoJavaLangObjectNull = (viewModelTaskNoGet) != (null);
                if (viewModelTaskNoJavaLangObjectNull) {




                    // Setting the field reaches onFieldChange with BR._all, which marks bit 0 and
                    // schedules a rebind. The next setText then finds the view's text unchanged
                    // and leaves it alone, so the write-back does not loop.
                    viewModelTaskNoGet.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener labelText2 = new InverseBindingListener() {
        // Copies mboundView2 into viewModel.contact, with the same two null checks as the taskNo
        // listener.
        @Override
        public void onChange() {
            // Inverse of viewModel.contact
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            TaskDetailViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getContact()
                androidx.databinding.ObservableField<java.lang.String> viewModelContactGet = viewModel.getContact();
                // viewModel.getContact().set(java.lang.String)
                boolean viewModelContactJavaLangObjectNull = false;

                viewModelContactJavaLangObjectNull = (viewModelContactGet) != (null);
                if (viewModelContactJavaLangObjectNull) {




                    viewModelContactGet.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener labelText3 = new InverseBindingListener() {
        // Copies mboundView3 into viewModel.phone.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            TaskDetailViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getPhone()
                androidx.databinding.ObservableField<java.lang.String> viewModelPhoneGet = viewModel.getPhone();
                // viewModel.getPhone().set(java.lang.String)
                boolean viewModelPhoneJavaLangObjectNull = false;

                viewModelPhoneJavaLangObjectNull = (viewModelPhoneGet) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhoneGet.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener labelText4 = new InverseBindingListener() {
        // Copies mboundView4 into viewModel.endTime.
        @Override
        public void onChange() {
            // Inverse of viewModel.endTime
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            TaskDetailViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getEndTime()
                androidx.databinding.ObservableField<java.lang.String> viewModelEndTimeGet = viewModel.getEndTime();
                // viewModel.getEndTime().set(java.lang.String)
                boolean viewModelEndTimeJavaLangObjectNull = false;

                viewModelEndTimeJavaLangObjectNull = (viewModelEndTimeGet) != (null);
                if (viewModelEndTimeJavaLangObjectNull) {




                    viewModelEndTimeGet.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener valueText1Listener = new InverseBindingListener() {
        // Copies valueText1, which is slot 9, into viewModel.status.
        @Override
        public void onChange() {
            // Inverse of viewModel.status
            String callbackArg_0 = TextViewBindingAdapter.getTextString(valueText1);
            TaskDetailViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getStatus()
                androidx.databinding.ObservableField<java.lang.String> viewModelStatusGet = viewModel.getStatus();
                // viewModel.getStatus().set(java.lang.String)
                boolean viewModelStatusJavaLangObjectNull = false;

                viewModelStatusJavaLangObjectNull = (viewModelStatusGet) != (null);
                if (viewModelStatusJavaLangObjectNull) {




                    viewModelStatusGet.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener valueText2Listener = new InverseBindingListener() {
        // Copies valueText2, which is slot 6, into viewModel.startTime.
        @Override
        public void onChange() {
            // Inverse of viewModel.startTime
            String callbackArg_0 = TextViewBindingAdapter.getTextString(valueText2);
            TaskDetailViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getStartTime()
                androidx.databinding.ObservableField<java.lang.String> viewModelStartTimeGet = viewModel.getStartTime();
                // viewModel.getStartTime().set(java.lang.String)
                boolean viewModelStartTimeJavaLangObjectNull = false;

                viewModelStartTimeJavaLangObjectNull = (viewModelStartTimeGet) != (null);
                if (viewModelStartTimeJavaLangObjectNull) {




                    viewModelStartTimeGet.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener valueText3Listener = new InverseBindingListener() {
        // Copies valueText3, which is slot 8, into viewModel.remark.
        @Override
        public void onChange() {
            // Inverse of viewModel.remark
            String callbackArg_0 = TextViewBindingAdapter.getTextString(valueText3);
            TaskDetailViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getRemark()
                androidx.databinding.ObservableField<java.lang.String> viewModelRemarkGet = viewModel.getRemark();
                // viewModel.getRemark().set(java.lang.String)
                boolean viewModelRemarkJavaLangObjectNull = false;

                viewModelRemarkJavaLangObjectNull = (viewModelRemarkGet) != (null);
                if (viewModelRemarkJavaLangObjectNull) {




                    viewModelRemarkGet.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener valueText4Listener = new InverseBindingListener() {
        // Copies valueText4, which is slot 3, into viewModel.address.
        @Override
        public void onChange() {
            // Inverse of viewModel.address
            String callbackArg_0 = TextViewBindingAdapter.getTextString(valueText4);
            TaskDetailViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getAddress()
                androidx.databinding.ObservableField<java.lang.String> viewModelAddressGet = viewModel.getAddress();
                // viewModel.getAddress().set(java.lang.String)
                boolean viewModelAddressJavaLangObjectNull = false;

                viewModelAddressJavaLangObjectNull = (viewModelAddressGet) != (null);
                if (viewModelAddressJavaLangObjectNull) {




                    viewModelAddressGet.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener valueText5Listener = new InverseBindingListener() {
        // Copies valueText5, which is slot 2, into viewModel.taskName.
        @Override
        public void onChange() {
            // Inverse of viewModel.taskName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(valueText5);
            TaskDetailViewState viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getTaskName()
                androidx.databinding.ObservableField<java.lang.String> viewModelTaskNameGet = viewModel.getTaskName();
                // viewModel.getTaskName().set(java.lang.String)
                boolean viewModelTaskNameJavaLangObjectNull = false;

                viewModelTaskNameJavaLangObjectNull = (viewModelTaskNameGet) != (null);
                if (viewModelTaskNameJavaLangObjectNull) {




                    viewModelTaskNameGet.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    // bits 0-8: observable fields of the view model, bit 9: viewModel, bit 10: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an array of 17 slots from the view tree under root. Each slot index is
     * either a bound view or an id listed in sViewsWithIds.
     */
    public TaskActivityDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TaskActivityDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the number of observable fields this binding can register, matching local field
        // ids 0 to 8 used by updateRegistration and onFieldChange. The casts hand views to the
        // base class in its parameter order, so slot 13 becomes carIcon and slot 9 becomes
        // valueText1.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags that mapBindings used to locate bound views; setRootTag then marks root
        // as belonging to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[5];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[7];
        this.mboundView4.setTag(null);
        this.valueText1.setTag(null);
        this.valueText2.setTag(null);
        this.valueText3.setTag(null);
        this.valueText4.setTag(null);
        this.valueText5.setTag(null);
        setRootTag(root);
        // Leaves every bound value and the text watchers pending, so the first executeBindings
        // fills all views even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 10 alone is enough because every read and
                // write mask in executeBindings includes 0x400, and it is also the only bit that
                // installs the text watchers.
                mDirtyFlags = 0x400L;
        }
        // requestRebind is called outside the lock. Several flag changes made before the pass runs
        // are handled together, because executeBindings reads the accumulated bits.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x400 before the first pass, means some view is
            // out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the info id (the one TaskInfoActivity passes) is accepted; any other id returns false
        // and changes nothing. A value of another type fails the cast with ClassCastException.
        if (BR.info == variableId) {
            // Gives the same result as calling setViewModel directly.
            setViewModel((task.detail.state.TaskDetailViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskDetailViewState ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 is in every read mask, so a new view model, or null, makes the next pass
            // re-read and re-register all nine fields. The text watchers are not reinstalled,
            // because bit 10 is left untouched.
            mDirtyFlags |= 0x200L;
        }
        // Notifies callbacks that observe this binding that its info property changed.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 taskNo, 1
        // endTime, 2 status, 3 address, 4 taskName, 5 startTime, 6 phone, 7 contact, 8 remark. The
        // handler for id n sets bit 1 << n, so id 6 (phone) sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTaskNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTaskName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown id returns false, which changes no flags and asks for no rebind.
        return false;
    }
    private boolean onChangeViewModelTaskNo(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskNo, int fieldId) {
        // ObservableField.set reports BR._all, so only that id marks the view dirty. Returning
        // true makes the base class request a rebind; the eight handlers below follow the same
        // rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTime(androidx.databinding.ObservableField<java.lang.String> ViewModelEndTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskName(androidx.databinding.ObservableField<java.lang.String> ViewModelTaskName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(androidx.databinding.ObservableField<java.lang.String> ViewModelStartTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContact(androidx.databinding.ObservableField<java.lang.String> ViewModelContact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(androidx.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step. A change reported while
            // this pass runs therefore sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTaskNoGet = null;
        java.lang.String viewModelEndTimeGet = null;
        java.lang.String viewModelStatusGet = null;
        java.lang.String viewModelAddressGet = null;
        java.lang.String viewModelTaskNameGet = null;
        java.lang.String viewModelStartTimeGet = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelContactGet = null;
        java.lang.String viewModelRemarkGet = null;
        // All reads below use this one snapshot. When it is null, every field and value stays null
        // and each view written in this pass is cleared to empty text.
        task.detail.state.TaskDetailViewState viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskNo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTaskName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContact = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;

        // 0x7ff covers all eleven bits. With none set, the read phase is skipped, and so is every
        // write below, since each write tests a subset of these bits.
        if ((dirtyFlags & 0x7ffL) != 0) {
                // Each read block checks its own field bit together with bits 9 and 10. For
                // example, after only the phone field changes dirtyFlags is 0x40: 0x40 & 0x601 is
                // 0, so this block is skipped, while 0x40 & 0x640 is 0x40, so only phone is
                // re-read and later written to mboundView3.
                if ((dirtyFlags & 0x601L) != 0) {

                        // read viewModel != null ? viewModel.taskNo : null
                        viewModelTaskNo = ((viewModel) != null) ? viewModel.getTaskNo() : null;
                        // Registers slot 0 on the current ObservableField and drops the listener
                        // on any previous one, or on nothing when viewModel is null. Later set
                        // calls on this field then reach onFieldChange with id 0.
                        updateRegistration(0, viewModelTaskNo);

                        // read viewModel.taskNo.get()
                        viewModelTaskNoGet = (viewModelTaskNo != null) ? viewModelTaskNo.get() : null;
                }
                // endTime uses bit 1 and registration slot 1. The blocks that follow repeat the
                // read, register and get steps for bits 2 to 8.
                if ((dirtyFlags & 0x602L) != 0) {

                        // read viewModel != null ? viewModel.endTime : null
                        viewModelEndTime = ((viewModel) != null) ? viewModel.getEndTime() : null;
                        updateRegistration(1, viewModelEndTime);

                        // read viewModel.endTime.get()
                        viewModelEndTimeGet = (viewModelEndTime != null) ? viewModelEndTime.get() : null;
                }
                if ((dirtyFlags & 0x604L) != 0) {

                        // read viewModel != null ? viewModel.status : null
                        viewModelStatus = ((viewModel) != null) ? viewModel.getStatus() : null;
                        updateRegistration(2, viewModelStatus);

                        // read viewModel.status.get()
                        viewModelStatusGet = (viewModelStatus != null) ? viewModelStatus.get() : null;
                }
                if ((dirtyFlags & 0x608L) != 0) {

                        // read viewModel != null ? viewModel.address : null
                        viewModelAddress = ((viewModel) != null) ? viewModel.getAddress() : null;
                        updateRegistration(3, viewModelAddress);

                        // read viewModel.address.get()
                        viewModelAddressGet = (viewModelAddress != null) ? viewModelAddress.get() : null;
                }
                if ((dirtyFlags & 0x610L) != 0) {

                        // read viewModel != null ? viewModel.taskName : null
                        viewModelTaskName = ((viewModel) != null) ? viewModel.getTaskName() : null;
                        updateRegistration(4, viewModelTaskName);

                        // read viewModel.taskName.get()
                        viewModelTaskNameGet = (viewModelTaskName != null) ? viewModelTaskName.get() : null;
                }
                if ((dirtyFlags & 0x620L) != 0) {

                        // read viewModel != null ? viewModel.startTime : null
                        viewModelStartTime = ((viewModel) != null) ? viewModel.getStartTime() : null;
                        updateRegistration(5, viewModelStartTime);

                        // read viewModel.startTime.get()
                        viewModelStartTimeGet = (viewModelStartTime != null) ? viewModelStartTime.get() : null;
                }
                if ((dirtyFlags & 0x640L) != 0) {

                        // read viewModel != null ? viewModel.phone : null
                        viewModelPhone = ((viewModel) != null) ? viewModel.getPhone() : null;
                        updateRegistration(6, viewModelPhone);

                        // read viewModel.phone.get()
                        viewModelPhoneGet = (viewModelPhone != null) ? viewModelPhone.get() : null;
                }
                if ((dirtyFlags & 0x680L) != 0) {

                        // read viewModel != null ? viewModel.contact : null
                        viewModelContact = ((viewModel) != null) ? viewModel.getContact() : null;
                        updateRegistration(7, viewModelContact);

                        // read viewModel.contact.get()
                        viewModelContactGet = (viewModelContact != null) ? viewModelContact.get() : null;
                }
                if ((dirtyFlags & 0x700L) != 0) {

                        // read viewModel != null ? viewModel.remark : null
                        viewModelRemark = ((viewModel) != null) ? viewModel.getRemark() : null;
                        // Slot 8 is the last of the nine counted in the constructor's super call.
                        // A tenth observed field would need that count raised and a new bit below
                        // bit 9.
                        updateRegistration(8, viewModelRemark);

                        // read viewModel.remark.get()
                        viewModelRemarkGet = (viewModelRemark != null) ? viewModelRemark.get() : null;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTaskNoGet);
        }
        // Only a full rebind installs the watchers. Each call replaces the view's previous binding
        // watcher with one that fires the matching inverse listener after the text changes.
        if ((dirtyFlags & 0x400L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, labelText1);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, labelText2);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, labelText3);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, labelText4);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueText1Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueText2Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueText3Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueText4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueText4Listener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueText5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueText5Listener);
        }
        // The write masks repeat the read masks exactly. A write that ran without its read would
        // pass the still-null local and blank the view, so any change to one mask must be made to
        // both.
        if ((dirtyFlags & 0x680L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelContactGet);
        }
        // Writes phone into mboundView3 on bit 6, 9 or 10.
        if ((dirtyFlags & 0x640L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPhoneGet);
        }
        // Writes endTime into mboundView4.
        if ((dirtyFlags & 0x602L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEndTimeGet);
        }
        // Writes status into valueText1.
        if ((dirtyFlags & 0x604L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText1, viewModelStatusGet);
        }
        // Writes startTime into valueText2.
        if ((dirtyFlags & 0x620L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText2, viewModelStartTimeGet);
        }
        // Writes remark into valueText3; bit 8 plus bits 9 and 10 give 0x700.
        if ((dirtyFlags & 0x700L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText3, viewModelRemarkGet);
        }
        // Writes address into valueText4.
        if ((dirtyFlags & 0x608L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText4, viewModelAddressGet);
        }
        // Writes taskName into valueText5. A null value here clears the view's text unless it is
        // already empty.
        if ((dirtyFlags & 0x610L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText5, viewModelTaskNameGet);
        }
    }
}
