/*
 * Declares the typed view handles and static factories for the current-task list layout; the
 * concrete subclass supplies setViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.task_fragment_current, while bind attaches to a
 * view that is already inflated. Overloads without a component argument use DataBindingUtil's
 * default component. The view model is kept in mViewModel, written by the subclass and returned by
 * getViewModel.
 */
package com.quamerel.fms.driver.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamerel.fms.driver.task.R;
import com.quamerel.fms.driver.task.bridge.state.CurrentListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class TaskFragmentCurrentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView taskText;
    @NonNull
    public final View taskView;
    @Bindable
    public CurrentListViewModel mViewModel;

    /**
     * The subclass passes each view already cast from its bindings array; _localFieldCount is how
     * many observable fields it tracks.
     */
    public TaskFragmentCurrentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView taskText, View taskView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.taskText = taskText;
        this.taskView = taskView;
    }

    @NonNull
    public static TaskFragmentCurrentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskFragmentCurrentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaskFragmentCurrentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment_current, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TaskFragmentCurrentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment_current, null, false, component);
    }

    public static TaskFragmentCurrentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskFragmentCurrentBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated task_fragment_current layout; the result
        // is cast to this type.
        return (TaskFragmentCurrentBinding) bind(component, view, R.layout.task_fragment_current);
    }

    /**
     * The subclass implements this by storing the value in mViewModel.
     */
    public abstract void setViewModel(@Nullable CurrentListViewModel vm);

    @Nullable
    public CurrentListViewModel getViewModel() {
        return mViewModel;
    }
}
