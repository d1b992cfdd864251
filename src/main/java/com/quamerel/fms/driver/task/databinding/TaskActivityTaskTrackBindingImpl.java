/*
 * Binds the task-track screen layout by mapping the inflated view tree into 14 slots, handing
 * those views to the parent binding, and wiring click handling for the header bar and the two
 * playback controls. All pending work lives in one dirty-flag word guarded by the instance lock.
 * Setters set a bit and request a rebind; executeBindings takes a snapshot of the word, clears it,
 * and applies only the parts whose bits are set. Clicks on the status layout and status icon reach
 * onItemClick with source ids 1 and 2, which call the clickHandler held at click time.
 */
package com.quamerel.fms.driver.task.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamerel.fms.driver.BR;
import com.quamerel.fms.driver.task.R;

public class TaskActivityTaskTrackBindingImpl extends TaskActivityTaskTrackBinding implements app.task.click.ItemClickListener.Callback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mSpeedClickListener;
    @Nullable
    private final android.view.View.OnClickListener mPlayClickListener;

    static {
        sIncludes = null;
        // Registers views that have an id but no binding expression; each number is the view's
        // slot in the bindings array, after slots 0 to 3 taken by the root and the three views
        // with expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 4);
        sViewsWithIds.put(R.id.track_tv, 5);
        sViewsWithIds.put(R.id.task_track_ll, 6);
        sViewsWithIds.put(R.id.task_time, 7);
        sViewsWithIds.put(R.id.task_speed, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.task_start_time, 10);
        sViewsWithIds.put(R.id.task_start_date, 11);
        sViewsWithIds.put(R.id.task_end_time, 12);
        sViewsWithIds.put(R.id.task_end_date, 13);
    }

    public TaskActivityTaskTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 14 is the slot count: index 0 is the root, 1 to 3 are views carrying expressions, and 4
        // to 13 are the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TaskActivityTaskTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No observable local fields are tracked, so onFieldChange has nothing to react to; each
        // slot is cast to the view type expected at that position, and a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.quamerel.fms.driver.task.weigets.TaskDetailsHeaderBar) bindings[1]
            , (com.baidu.mapapi.map.MapView) bindings[4]
            , (com.quamerel.fms.driver.task.weigets.ProgressBarView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags the layout used to locate bound views, once mapping no longer needs
        // them.
        this.headerBar.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.statusLayout.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        // listeners
        mSpeedClickListener = new app.task.click.ItemClickListener(this, 1);
        mPlayClickListener = new app.task.click.ItemClickListener(this, 2);
        // Runs after the all-ones field initializer and replaces that value with 0x8 alone, so the
        // first executeBindings attaches both click listeners and rebinds the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops any earlier variable bits; 0x8 alone still
            // triggers both branches of executeBindings because the header mask 0xa contains it.
            mDirtyFlags = 0x8L;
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
    public void setViewModel(@Nullable com.quamerel.fms.driver.task.ui.track.TaskTrackViewModel ViewModel) {
        // Only stores the value: no dirty bit is set and no change is reported, since
        // executeBindings reads nothing from the view model.
        this.viewModel = ViewModel;
    }

    @Override
    public void setHeaderModel(@Nullable com.quamerel.fms.driver.task.weigets.TaskDetailsHeaderBar.TaskHeaderClickListener HeaderModel) {
        this.headerModel = HeaderModel;
        // Bit 0x2 selects the header rebinding in executeBindings; the lock makes this
        // read-modify-write atomic with respect to executeBindings clearing the word.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.headerModel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable com.quamerel.fms.driver.task.ui.track.TaskTrackActivity.PlaybackControls ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 is not tested by executeBindings; onItemClick picks up the new handler from
            // the field on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int fieldId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.viewModel == fieldId) {
            setViewModel((com.quamerel.fms.driver.task.ui.track.TaskTrackViewModel) variable);
        }
        else if (BR.headerModel == fieldId) {
            setHeaderModel((com.quamerel.fms.driver.task.weigets.TaskDetailsHeaderBar.TaskHeaderClickListener) variable);
        }
        else if (BR.clickHandler == fieldId) {
            setClickHandler((com.quamerel.fms.driver.task.ui.track.TaskTrackActivity.PlaybackControls) variable);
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
            // Snapshot and clear happen under the lock, so a setter that runs during binding sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamerel.fms.driver.task.weigets.TaskDetailsHeaderBar.TaskHeaderClickListener headerModel = this.headerModel;
        // 0xa is 0x2 | 0x8. For example, after setHeaderModel alone the flags are 0x2, so 0x2 &
        // 0xa is nonzero and the header is rebound, while 0x2 & 0x8 is 0 and the listeners are not
        // reattached.
        if ((dirtyFlags & 0xaL) != 0) {
        task.databinding.TaskDetailBindings.setOnClickRight(this.headerBar, headerModel);
        }
        // The listener objects are fixed at construction, so they only need attaching on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.statusLayout.setOnClickListener(mSpeedClickListener);
            this.statusIcon.setOnClickListener(mPlayClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.quamerel.fms.driver.task.ui.track.TaskTrackActivity.PlaybackControls clickHandler = this.clickHandler;



        // Source ids other than 1 and 2 match no case and do nothing; a null handler also makes
        // the click a no-op.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.showPlaybackSpeedPopup();
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.togglePlay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): headerModel
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
