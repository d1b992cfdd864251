/*
 * Binds the task search screen. Three LiveData strings on the view model (end date range, send
 * date range and search keyword) are shown in endStartDate, sendStartDate and keywordInput and
 * edited through them. Eight clickable views forward their clicks to methods of the click handler.
 * Setters and LiveData change events OR bits into mDirtyFlags under this object's lock and request
 * a rebind. executeBindings reads and clears the bits, re-reads only the values whose bits are
 * set, and updates the matching views. Edits flow back through the three InverseBindingListener
 * fields, and each resulting LiveData change marks the same bit again.
 */
package com.quamerel.fms.driver.task.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.quamerel.fms.driver.common.weigets.HeaderBar;
import com.quamerel.fms.driver.task.R;
import com.quamerel.fms.driver.task.ui.search.TaskSearchActivity;
import com.quamerel.fms.driver.task.ui.search.TaskSearchViewModel;

import app.task.TaskStatus;
import com.quamerel.fms.driver.BR;
import app.task.click.ItemClickListener;

/**
 * Dirty bits: 0x1 endDateRange LiveData, 0x2 searchKeyword LiveData, 0x4 sendDateRange LiveData, 0x8
 * viewModel, 0x10 clickHandler, 0x20 full rebind.
 */
public class TaskActivityTaskSearchBindingImpl extends TaskActivityTaskSearchBinding implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 12 to 19 are fixed by id. With the root at 0 and the bound views at 1 to 11, the
        // array needs the 20 entries passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.headerBar, 12);
            sViewsWithIds.put(R.id.task_status_txt, 13);
            sViewsWithIds.put(R.id.status_more, 14);
            sViewsWithIds.put(R.id.task_status_tv, 15);
            sViewsWithIds.put(R.id.send_time_relative, 16);
            sViewsWithIds.put(R.id.send_time_txt, 17);
            sViewsWithIds.put(R.id.end_time_relative, 18);
            sViewsWithIds.put(R.id.end_time_txt, 19);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Each callback pairs this binding with a source id that onItemClick switches on. The ids are
     * attached as follows: 7 on searchTypeLayout, 5 on searchText, 3 on backText, 1 on backLayout,
     * 6 on resetText, 4 on clearLayout, 2 on titleText and 8 on confirmButton.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback8;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;

    public TaskActivityTaskSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludedLayouts, sViewsWithIds));
    }

    private TaskActivityTaskSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 covers the three LiveData registrations: 0 endDateRange, 1
        // searchKeyword, 2 sendDateRange.
        super(bindingComponent, root, 3, (RelativeLayout) bindings[9], (RelativeLayout) bindings[5], (TextView) bindings[10], (RelativeLayout) bindings[18], (TextView) bindings[19], (HeaderBar) bindings[12], (Button) bindings[11], (TextView) bindings[6], (RelativeLayout) bindings[16], (TextView) bindings[17], (ImageView) bindings[14], (TextView) bindings[8], (TextView) bindings[7], (EditText) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (RelativeLayout) bindings[2], (TextView) bindings[15], (TextView) bindings[13]);
        this.searchTypeLayout.setTag(null);
        this.clearLayout.setTag(null);
        this.endStartDate.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.sendStartDate.setTag(null);
        this.resetText.setTag(null);
        this.searchText.setTag(null);
        this.keywordInput.setTag(null);
        this.backText.setTag(null);
        this.titleText.setTag(null);
        this.backLayout.setTag(null);
        // setRootTag stores this binding on the root view, so a DataBindingUtil lookup on that
        // view returns this instance.
        setRootTag(root);
        // Field suffixes do not match source ids. For example, mCallback5 carries id 7, which
        // calls selectEndDate(), and mCallback1 carries id 2, which calls selectSendPlan().
        mCallback5 = new ItemClickListener(this, 7);
        // mCallback2 carries id 5 (selectEndPlan), mCallback6 id 3 (selectSendActual), mCallback4
        // id 1 (showStatusDialog), mCallback7 id 6 (selectEndActual), mCallback3 id 4
        // (selectSendDate) and mCallback8 id 8 (search).
        mCallback2 = new ItemClickListener(this, 5);
        mCallback6 = new ItemClickListener(this, 3);
        mCallback4 = new ItemClickListener(this, 1);
        mCallback7 = new ItemClickListener(this, 6);
        mCallback3 = new ItemClickListener(this, 4);
        mCallback1 = new ItemClickListener(this, 2);
        mCallback8 = new ItemClickListener(this, 8);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x20. Every mask in executeBindings includes 0x20, so
            // this one bit re-reads all three values and reattaches every listener and watcher.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x10, which no mask in executeBindings
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((TaskSearchViewModel) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((TaskSearchActivity.SearchClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in the masks 0x29, 0x2c and 0x2a. A new view model, or null, therefore
            // makes the next pass re-register and re-read all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable TaskSearchActivity.SearchClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x10 is in none of the masks in executeBindings. The new handler still takes
            // effect because each click reads this.clickHandler when it happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to onChangeStartTime, which sets 0x1 (endDateRange). Slot 1 goes to
        // onChangeKeyword (0x2). Slot 2 goes to onChangeEndTime, which sets 0x4 (sendDateRange).
        // An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStartTime((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeKeyword((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeEndTime((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStartTime(MutableLiveData<String> ViewModelEndDateRange, int fieldId) {
        // Only a fieldId equal to TaskStatus.STATUS_NONE marks bit 0x1 and returns true, and true
        // makes the base class request a rebind. Any other fieldId leaves the flags unchanged.
        if (fieldId == TaskStatus.STATUS_NONE) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyword(MutableLiveData<String> ViewModelSearchKeyword, int fieldId) {
        // Same test as onChangeStartTime, but it marks 0x2, the searchKeyword bit.
        if (fieldId == TaskStatus.STATUS_NONE) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTime(MutableLiveData<String> ViewModelSendDateRange, int fieldId) {
        // Same test again, marking 0x4, the sendDateRange bit.
        if (fieldId == TaskStatus.STATUS_NONE) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock lets a LiveData change that arrives while views
            // are being updated set its bit again for the following pass.
            mDirtyFlags = 0;
        }
        // viewModel.getEndDateRange()
        MutableLiveData<String> viewModelEndDateRange = null;
        // The value locals stay null when their bit is clear. Each is only used by a setText block
        // that tests the same mask as its read, so a view gets null only when the view model or
        // its LiveData is null.
        String viewModelEndDateRangeGetValue = null;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        String viewModelSendDateRangeGetValue = null;
        // viewModel.getSendDateRange()
        MutableLiveData<String> viewModelSendDateRange = null;
        // viewModel
        TaskSearchViewModel viewModel = this.viewModel;
        // viewModel.getSearchKeyword()
        MutableLiveData<String> viewModelSearchKeyword = null;
        String viewModelSearchKeywordGetValue = null;

        // 0x2f is the union of every bit that feeds a LiveData read: 0x1, 0x2, 0x4, 0x8 and 0x20.
        // Flags of 0x10 alone skip this block. For example, flags 0x2 enter, fail 0x29 and 0x2c,
        // and re-read only the keyword.
        if ((dirtyFlags & 0x2fL) != 0) {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

            // 0x29 = 0x1 (endDateRange) | 0x8 (viewModel) | 0x20 (full).
            if ((dirtyFlags & 0x29L) != 0) {
                // read viewModel.getEndDateRange()
                if(viewModelJavaLangObjectNull){
                        viewModelEndDateRange = viewModel.getEndDateRange();
                }
                // Registering slot 0 even with null drops the observer on a previous view model's
                // LiveData, so the old model no longer marks this binding dirty. A non-null
                // LiveData is observed from here on and reports through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelEndDateRange);
                if (viewModelEndDateRange != null) {
                        // read viewModel.getEndDateRange().getValue()
                        viewModelEndDateRangeGetValue = viewModelEndDateRange.getValue();
                }
            }
            // 0x2c = 0x4 (sendDateRange) | 0x8 | 0x20.
            if ((dirtyFlags & 0x2cL) != 0) {
                // read viewModel.getSendDateRange()
                if(viewModelJavaLangObjectNull){
                        viewModelSendDateRange = viewModel.getSendDateRange();
                }
                // Slot 2 must match case 2 in onFieldChange, which sets 0x4 for this value.
                updateLiveDataRegistration(2, viewModelSendDateRange);
                if (viewModelSendDateRange != null) {
                        // read viewModel.getSendDateRange().getValue()
                        viewModelSendDateRangeGetValue = viewModelSendDateRange.getValue();
                }
            }
            // 0x2a = 0x2 (searchKeyword) | 0x8 | 0x20.
            if ((dirtyFlags & 0x2aL) != 0) {
                // read viewModel.getSearchKeyword()
                if(viewModelJavaLangObjectNull){
                        viewModelSearchKeyword = viewModel.getSearchKeyword();
                }
                // Slot 1 pairs with case 1 in onFieldChange, which sets 0x2.
                updateLiveDataRegistration(1, viewModelSearchKeyword);
                if (viewModelSearchKeyword != null) {
                        // read viewModel.getSearchKeyword().getValue()
                        viewModelSearchKeywordGetValue = viewModelSearchKeyword.getValue();
                }
            }
        }
        // Listeners and inverse listeners are fields set once, so they are attached only on a full
        // rebind. Later variable changes are still picked up because the callbacks read viewModel
        // and clickHandler when they fire.
        if ((dirtyFlags & 0x20L) != 0) {
            this.searchTypeLayout.setOnClickListener(mCallback5);
            this.clearLayout.setOnClickListener(mCallback3);
            // On each text change this watcher calls endStartDateandroidTextAttrChanged, which
            // copies the text into endDateRange. The two watchers below do the same for
            // sendStartDate and keywordInput.
            TextViewBindingAdapter.setTextWatcher(this.endStartDate, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, endStartDateandroidTextAttrChanged);
            this.confirmButton.setOnClickListener(mCallback8);
            TextViewBindingAdapter.setTextWatcher(this.sendStartDate, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, sendStartDateandroidTextAttrChanged);
            this.resetText.setOnClickListener(mCallback7);
            this.searchText.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.keywordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, keywordInputandroidTextAttrChanged);
            this.backText.setOnClickListener(mCallback6);
            this.titleText.setOnClickListener(mCallback1);
            this.backLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text has the same contents
            // as the shown text. That ends the loop in which an edit sets the LiveData, the
            // LiveData marks 0x1, and the rebind would write the same text back.
            TextViewBindingAdapter.setText(this.endStartDate, viewModelEndDateRangeGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.sendStartDate, viewModelSendDateRangeGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // For keywordInput, that early return means the rebind after a keystroke does not
            // replace text the user has just typed.
            TextViewBindingAdapter.setText(this.keywordInput, viewModelSearchKeywordGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Each case copies this.clickHandler into a local before testing it, so the null check and
        // the call use the same reference. With no handler the click is ignored, and an unknown
        // sourceId matches no case and does nothing.
        switch(sourceId) {
            // Source 7 is attached to searchTypeLayout.
            case 7: {
                // localize variables for thread safety
                // clickHandler
                TaskSearchActivity.SearchClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {








                    clickHandler.selectEndDate();
                }
                break;
            }
            // Source 5 is attached to searchText.
            case 5: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                TaskSearchActivity.SearchClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.selectEndPlan();
                }
                break;
            }
            // Source 3 is attached to backText.
            case 3: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                TaskSearchActivity.SearchClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {








                    clickHandler.selectSendActual();
                }
                break;
            }
            // Source 1 is attached to backLayout.
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                TaskSearchActivity.SearchClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {








                    clickHandler.showStatusDialog();
                }
                break;
            }
            // Source 6 is attached to resetText.
            case 6: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                TaskSearchActivity.SearchClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {











                    clickHandler.selectEndActual();
                }
                break;
            }
            // Source 4 is attached to clearLayout.
            case 4: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                TaskSearchActivity.SearchClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {








                    clickHandler.selectSendDate();
                }
                break;
            }
            // Source 8 is attached to confirmButton.
            case 8: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                TaskSearchActivity.SearchClickHandler clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {










                    clickHandler.search();
                }
                break;
            }
            // Source 2 is attached to titleText.
            case 2: {
                // localize variables for thread safety
                // clickHandler
                TaskSearchActivity.SearchClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {










                    clickHandler.selectSendPlan();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener endStartDateandroidTextAttrChanged = new InverseBindingListener() {
        // Copies endStartDate's current text into viewModel.getEndDateRange(). If the view model
        // or that LiveData is null, the edit is not stored and the view shows text the model does
        // not hold.
        @Override
        public void onChange() {
            // Inverse of viewModel.endDateRange.getValue()
            //         is viewModel.endDateRange.setValue((java.lang.String) callbackArg_0)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEndDateRange()
            MutableLiveData<String> viewModelEndDateRange = null;
            // viewModel.getEndDateRange() != null
            boolean viewModelEndDateRangeJavaLangObjectNull = false;
            // viewModel
            TaskSearchViewModel viewModel = TaskActivityTaskSearchBindingImpl.this.viewModel;
            // callbackArg_0
            String callbackArg0 = TextViewBindingAdapter.getTextString(endStartDate);



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelEndDateRange = viewModel.getEndDateRange();

                viewModelEndDateRangeJavaLangObjectNull = (viewModelEndDateRange) != (null);
                if (viewModelEndDateRangeJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, where text watchers
                    // fire. It notifies this binding's slot 0 observer, which marks 0x1 for the
                    // next pass.
                    viewModelEndDateRange.setValue(((String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Writes text edited in sendStartDate into viewModel.sendDateRange, with the same null handling.
     */
    private InverseBindingListener sendStartDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.sendDateRange.getValue()
            //         is viewModel.sendDateRange.setValue((java.lang.String) callbackArg_0)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSendDateRange() != null
            boolean viewModelSendDateRangeJavaLangObjectNull = false;
            // viewModel
            TaskSearchViewModel viewModel = TaskActivityTaskSearchBindingImpl.this.viewModel;
            // callbackArg_0
            String callbackArg0 = TextViewBindingAdapter.getTextString(sendStartDate);
            // viewModel.getSendDateRange()
            MutableLiveData<String> viewModelSendDateRange = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelSendDateRange = viewModel.getSendDateRange();

                viewModelSendDateRangeJavaLangObjectNull = (viewModelSendDateRange) != (null);
                if (viewModelSendDateRangeJavaLangObjectNull) {




                    // Through the slot 2 observer this marks 0x4, so the next pass reaches setText
                    // for sendStartDate, which skips unchanged text.
                    viewModelSendDateRange.setValue(((String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Copies keywordInput's text into viewModel.getSearchKeyword() and skips the write when either
     * is null. The slot 1 observer then marks 0x2.
     */
    private InverseBindingListener keywordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchKeyword.getValue()
            //         is viewModel.searchKeyword.setValue((java.lang.String) callbackArg_0)
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSearchKeyword()
            MutableLiveData<String> viewModelSearchKeyword = null;
            // viewModel.getSearchKeyword() != null
            boolean viewModelSearchKeywordJavaLangObjectNull = false;
            // viewModel
            TaskSearchViewModel viewModel = TaskActivityTaskSearchBindingImpl.this.viewModel;
            // callbackArg_0
            String callbackArg0 = TextViewBindingAdapter.getTextString(keywordInput);



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelSearchKeyword = viewModel.getSearchKeyword();

                viewModelSearchKeywordJavaLangObjectNull = (viewModelSearchKeyword) != (null);
                if (viewModelSearchKeywordJavaLangObjectNull) {




                    viewModelSearchKeyword.setValue(((String) (callbackArg0)));
                }
            }
        }
    };
}
