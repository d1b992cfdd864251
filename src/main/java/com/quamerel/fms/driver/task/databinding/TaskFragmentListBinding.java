/*
 * Declares the typed view handles and factories for the task list screen: a header, three tab
 * layouts that each have a count TextView, and a ViewPager for the pages. Two bindable properties
 * live here, the view model and a TabNavigator callback. The concrete subclass implements their
 * setters, and the getters return the stored fields, which are null until set. The inflate and
 * bind overloads end in ViewDataBinding.inflateInternal or bind with R.layout.task_fragment_list,
 * using DataBindingUtil's default component when none is given.
 */
package com.quamerel.fms.driver.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.quamerel.fms.driver.task.R;
import com.quamerel.fms.driver.task.bridge.state.TaskListViewModel;
import com.quamerel.fms.driver.task.ui.list.TaskListFragment;

public abstract class TaskFragmentListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout abnormalLayout;
    @NonNull
    public final TextView abnormalNumText;
    @NonNull
    public final LinearLayout currentLayout;
    @NonNull
    public final TextView currentNumText;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final TextView historyNumText;
    @NonNull
    public final LinearLayout taskLayout;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    public TaskListViewModel mViewModel;
    /**
     * Target of the tab and search clicks; the subclass reads it at click time, so a replacement
     * takes effect on the next click.
     */
    @Bindable
    public TaskListFragment.TabNavigator mListCallback;

    /**
     * Parameters follow the field order; the subclass supplies each view cast from its bindings
     * slot.
     */
    public TaskFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout headerLayout, LinearLayout abnormalLayout, TextView abnormalNumText, LinearLayout currentLayout, TextView currentNumText, LinearLayout historyLayout, TextView historyNumText, LinearLayout taskLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.abnormalLayout = abnormalLayout;
        this.abnormalNumText = abnormalNumText;
        this.currentLayout = currentLayout;
        this.currentNumText = currentNumText;
        this.historyLayout = historyLayout;
        this.historyNumText = historyNumText;
        this.taskLayout = taskLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TaskFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaskFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TaskFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the inflated root is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment_list, null, false, component);
    }

    public static TaskFragmentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of an inflated task_fragment_list layout.
        return (TaskFragmentListBinding) bind(component, view, R.layout.task_fragment_list);
    }

    public abstract void setViewModel(@Nullable TaskListViewModel vm);

    @Nullable
    public TaskListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass implements this by storing the value, setting a dirty bit and requesting a
     * rebind.
     */
    public abstract void setListCallback(@Nullable TaskListFragment.TabNavigator listCallback);

    @Nullable
    public TaskListFragment.TabNavigator getListCallback() {
        return mListCallback;
    }
}
