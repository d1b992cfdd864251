/*
 * Declares the typed handle and factories for the event-list layout, which exposes a single
 * RecyclerView and no bindable variables. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal with R.layout.task_fragment_event_list, and bind attaches to an
 * existing view. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.quamerel.fms.driver.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamerel.fms.driver.task.R;

public abstract class TaskFragmentEventListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the RecyclerView taken from its bindings array.
     */
    public TaskFragmentEventListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TaskFragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskFragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaskFragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment_event_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TaskFragmentEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the inflated root is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment_event_list, null, false, component);
    }

    public static TaskFragmentEventListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskFragmentEventListBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated task_fragment_event_list layout.
        return (TaskFragmentEventListBinding) bind(component, view, R.layout.task_fragment_event_list);
    }
}
