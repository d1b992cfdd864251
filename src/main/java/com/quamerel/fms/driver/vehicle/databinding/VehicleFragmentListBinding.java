/*
 * Declares the typed view handles and the bindable view model for the vehicle_fragment_list
 * layout, which holds a title row with text and an arrow, a tab strip, and a pager. The concrete
 * subclass passes the views in through the constructor and implements setViewModel. Callers get
 * instances only from the static inflate and bind methods. Each of these ends in
 * ViewDataBinding.inflateInternal or bind with this layout id and casts the result. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.quamerel.fms.driver.vehicle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quamerel.fms.driver.vehicle.R;
import com.quamerel.fms.driver.vehicle.bridge.state.VehicleListViewModel;

public abstract class VehicleFragmentListBinding extends ViewDataBinding {

    /**
     * Public and returned as is by getViewModel. Writing it directly skips the dirty bit and
     * notifyPropertyChanged that the subclass's setViewModel performs.
     */
    @Bindable
    public VehicleListViewModel mViewModel;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final ImageView titleArrow;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager viewPager;

    public VehicleFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentView, ImageView titleArrow, RelativeLayout titleLayout
        , TabLayout tabLayout, TextView titleText, ViewPager viewPager
    ) {
        // _localFieldCount is the number of observed local fields; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.titleArrow = titleArrow;
        this.titleLayout = titleLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable com.quamerel.fms.driver.vehicle.bridge.state.VehicleListViewModel viewModel);

    @Nullable
    public com.quamerel.fms.driver.vehicle.bridge.state.VehicleListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VehicleFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false. The returned root is detached and gets
        // no layout params from a container.
        return (VehicleFragmentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_fragment_list, null, false, component);
    }

    @NonNull
    public static VehicleFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VehicleFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot true, the inflated tree is added to root; with false,
        // root only supplies layout params.
        return (VehicleFragmentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vehicle_fragment_list, root, attachToRoot, component);
    }

    public static VehicleFragmentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VehicleFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from vehicle_fragment_list.
        return (VehicleFragmentListBinding)bind(component, view, R.layout.vehicle_fragment_list);
    }
}
