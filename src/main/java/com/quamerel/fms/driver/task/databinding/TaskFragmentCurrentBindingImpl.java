/*
 * Concrete binding for the current-task list layout that locates the root LinearLayout and four
 * id-only views in a five-slot array and passes them to the parent. No view here carries a binding
 * expression, so executeBindings only clears the dirty word and setViewModel only stores the
 * value. The dirty word still drives hasPendingBindings, which is true from construction until the
 * first executeBindings.
 */
package com.quamerel.fms.driver.task.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamerel.fms.driver.BR;
import com.quamerel.fms.driver.task.R;

public class TaskFragmentCurrentBindingImpl extends TaskFragmentCurrentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbers are slots in the bindings array; slot 0 is the root, so these views take slots 1
        // to 4.
        sViewsWithIds.put(R.id.view_task, 1);
        sViewsWithIds.put(R.id.tv_task, 2);
        sViewsWithIds.put(R.id.sm_refresh, 3);
        sViewsWithIds.put(R.id.rv_current, 4);
    }

    public TaskFragmentCurrentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 5 slots: the root plus the four registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TaskFragmentCurrentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The root is the only tagged view, and its tag is cleared once mapping is done.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer value with 0x2 so exactly one first pass is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.quamerel.fms.driver.task.bridge.state.CurrentListViewModel ViewModel) {
        // No dirty bit or change notification is issued, because the layout reads nothing from the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int fieldId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only id accepted; any other id returns false.
        if (BR.viewModel == fieldId) {
            setViewModel((com.quamerel.fms.driver.task.bridge.state.CurrentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings false afterwards; there are no views to
        // update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
