/*
 * Concrete binding for the task list screen that maps an 11-slot view array, hands nine views to
 * the parent, and turns clicks on the search button and the current, abnormal and history tab
 * layouts into TabNavigator calls. Four listener objects are built once with source ids 1 to 4 and
 * attached on a full binding pass. onItemClick switches on that id and calls the navigator held in
 * mListCallback at click time. A dirty-flag word guarded by the instance lock records pending
 * work; invalidateAll and setListCallback set it and executeBindings clears it.
 */
package com.quamerel.fms.driver.task.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamerel.fms.driver.BR;
import com.quamerel.fms.driver.task.R;

public class TaskFragmentListBindingImpl extends TaskFragmentListBinding implements app.task.click.ItemClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    /**
     * Held only here and not exposed by the parent; it receives the search click listener.
     */
    @NonNull
    private final android.widget.ImageView mSearchButton;
    @Nullable
    private final android.view.View.OnClickListener mHistoryClickListener;
    @Nullable
    private final android.view.View.OnClickListener mAbnormalClickListener;
    @Nullable
    private final android.view.View.OnClickListener mSearchClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCurrentClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: 0 is the root, 1 to 4 are views with click expressions, and 5 to 10 are these
        // id-only views.
        sViewsWithIds.put(R.id.rl_head, 5);
        sViewsWithIds.put(R.id.task_ll, 6);
        sViewsWithIds.put(R.id.task_current_num, 7);
        sViewsWithIds.put(R.id.task_abnormal_num, 8);
        sViewsWithIds.put(R.id.task_history_num, 9);
        sViewsWithIds.put(R.id.task_viewPager, 10);
    }

    public TaskFragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 11 slots: the root, four views with expressions, and the six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TaskFragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // For example, slot 3 is cast to the LinearLayout passed as abnormalLayout and slot 8 to
        // its count TextView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSearchButton = (android.widget.ImageView) bindings[1];
        this.mSearchButton.setTag(null);
        this.abnormalLayout.setTag(null);
        this.currentLayout.setTag(null);
        this.historyLayout.setTag(null);
        setRootTag(root);
        // listeners
        mAbnormalClickListener = new app.task.click.ItemClickListener(this, 3);
        mHistoryClickListener = new app.task.click.ItemClickListener(this, 4);
        mSearchClickListener = new app.task.click.ItemClickListener(this, 1);
        mCurrentClickListener = new app.task.click.ItemClickListener(this, 2);
        // Replaces the all-ones initializer value with 0x4 so the first pass attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x4 is the only bit executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.quamerel.fms.driver.task.bridge.state.TaskListViewModel ViewModel) {
        // Only stores the value, since executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setListCallback(@Nullable com.quamerel.fms.driver.task.ui.list.TaskListFragment.TabNavigator ListCallback) {
        this.mListCallback = ListCallback;
        synchronized(this) {
            // Sets 0x2, which executeBindings does not test (0x2 & 0x4 is 0), so the pass attaches
            // nothing and onItemClick reads the new callback from the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int fieldId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.clickHandler is the id routed to setListCallback; unknown ids return false, and a
        // wrong type throws ClassCastException at the cast.
        if (BR.viewModel == fieldId) {
            setViewModel((com.quamerel.fms.driver.task.bridge.state.TaskListViewModel) variable);
        }
        else if (BR.clickHandler == fieldId) {
            setListCallback((com.quamerel.fms.driver.task.ui.list.TaskListFragment.TabNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running meanwhile sets a fresh bit
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener objects are fixed at construction, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mSearchButton.setOnClickListener(mSearchClickListener);
            this.abnormalLayout.setOnClickListener(mAbnormalClickListener);
            this.currentLayout.setOnClickListener(mCurrentClickListener);
            this.historyLayout.setOnClickListener(mHistoryClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // listCallback != null
        boolean listCallbackJavaLangObjectNull = false;
        // listCallback
        com.quamerel.fms.driver.task.ui.list.TaskListFragment.TabNavigator listCallback = mListCallback;



        // Cases are matched by value, not order; ids outside 1 to 4 and a null navigator both make
        // the click a no-op.
        switch(sourceId) {
            case 3: {
                // listCallback != null
                listCallbackJavaLangObjectNull = (listCallback) != (null);
                if (listCallbackJavaLangObjectNull) {


                    listCallback.selectAbnormalTab();
                }
                break;
            }
            case 4: {
                // listCallback != null
                listCallbackJavaLangObjectNull = (listCallback) != (null);
                if (listCallbackJavaLangObjectNull) {


                    listCallback.selectHistoryTab();
                }
                break;
            }
            case 1: {
                // listCallback != null
                listCallbackJavaLangObjectNull = (listCallback) != (null);
                if (listCallbackJavaLangObjectNull) {


                    listCallback.openSearch();
                }
                break;
            }
            case 2: {
                // listCallback != null
                listCallbackJavaLangObjectNull = (listCallback) != (null);
                if (listCallbackJavaLangObjectNull) {


                    listCallback.selectCurrentTab();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): listCallback
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
