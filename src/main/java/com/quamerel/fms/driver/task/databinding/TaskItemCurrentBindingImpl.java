/*
 * Implements the current-task item binding for a layout that has views but no bound variables. The
 * static table maps each view id to a slot, and mapBindings fills a 13-slot array from the
 * inflated root. The private constructor hands those slots to the parent fields, with slot 0 as
 * the root. The dirty flag is set on construction and cleared by executeBindings without touching
 * any view.
 */
package com.quamerel.fms.driver.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.task.R;

public class TaskItemCurrentBindingImpl extends TaskItemCurrentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds the slot for each view id. Slots 1 to 12 are used because slot 0 belongs to the
        // root, which mapBindings finds without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.route_relative, 1);
        sViewsWithIds.put(R.id.task_icon, 2);
        sViewsWithIds.put(R.id.task_route, 3);
        sViewsWithIds.put(R.id.task_info_relative, 4);
        sViewsWithIds.put(R.id.task_car_code, 5);
        sViewsWithIds.put(R.id.task_position, 6);
        sViewsWithIds.put(R.id.task_end_time, 7);
        sViewsWithIds.put(R.id.task_abnormal_end_time, 8);
        sViewsWithIds.put(R.id.task_status, 9);
        sViewsWithIds.put(R.id.ll_fleet_number, 10);
        sViewsWithIds.put(R.id.history_grade, 11);
        sViewsWithIds.put(R.id.grade_txt, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TaskItemCurrentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is one root slot plus the 12 id entries, so a new id needs a larger count and a
        // new put.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TaskItemCurrentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. The argument order must match the parent
        // constructor, not the slot numbers; for example, gradeTxt is slot 12 but comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag string before setRootTag stores this binding on the root,
        // so a later bind on the same view finds the existing binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is only one flag bit to set, bit 0.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so nothing is stored, yet true is returned for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Has no expressions to evaluate and only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
