/*
 * Implements the fragment binding, mapping the FrameLayout root to slot 0 and the RecyclerView to
 * slot 1 from the inflated view. It accepts the event view model through setVariable or the setter
 * and stores it in the parent field. No view reads that value, so executeBindings only clears the
 * dirty flag.
 */
package com.quamerel.fms.driver.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.task.R;

import com.quamerel.fms.driver.BR;

public class TaskTotalListFragmentBindingImpl extends TaskTotalListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the RecyclerView. The root takes slot 0 without an id entry.
        sViewsWithIds.put(R.id.task_rv_total, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public TaskTotalListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 covers the root slot and the single id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TaskTotalListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag so that setRootTag can attach this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the whole dirty set at construction and on invalidation. The setter
                // never sets it, so assigning a model schedules no rebind.
                mDirtyFlags = 0x2L;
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
        // The id TaskTotalListFragment passes (viewModel). Any other id returns false and the value
        // is dropped.
        if (BR.viewModel == variableId) {
            setEventViewModel((com.quamerel.fms.driver.task.bridge.state.TaskEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventViewModel(@Nullable com.quamerel.fms.driver.task.bridge.state.TaskEventViewModel EventViewModel) {
        // Stores the reference only. It raises no property change and no dirty bit, since no
        // expression uses the value.
        this.mEventViewModel = EventViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on the model, so a rebind clears the pending state and nothing else.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
