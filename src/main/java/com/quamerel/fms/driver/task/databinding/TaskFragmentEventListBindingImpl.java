/*
 * Concrete binding for the event-list layout whose two-slot array holds the root FrameLayout and
 * the RecyclerView. With no variables or expressions, the dirty word only records whether the
 * initial pass has run. invalidateAll sets 0x1, executeBindings clears it, and hasPendingBindings
 * reports which state it is in.
 */
package com.quamerel.fms.driver.task.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamerel.fms.driver.task.R;

public class TaskFragmentEventListBindingImpl extends TaskFragmentEventListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mRootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.rvEventList, 1);
    }

    public TaskFragmentEventListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 2 slots: the root plus the one registered id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TaskFragmentEventListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root is the only tagged view, and its tag is cleared after mapping.
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initializer value with 0x1, marking the single initial pass as
            // pending.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int fieldId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void executeBindings() {
        // There is nothing to bind, so clearing the word is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
