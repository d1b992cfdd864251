/*
 * Abstract data-binding class for the vehicle real-time tracking fragment layout: it holds a final
 * reference to each ID'd view the layout declares and one bindable view-model field. The
 * constructor only stores views that a concrete subclass has already located; setViewModel and the
 * work of pushing values into views are left to that subclass. Every static inflate and bind
 * factory ends in ViewDataBinding's inflateInternal or bind, using the same layout resource. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.TextureMapView;
import com.quamerel.fms.driver.common.weigets.ServiceInvalidataView;
import com.quamerel.fms.driver.vehicle.R;
import com.quamerel.fms.driver.vehicle.bridge.state.VehicleRealTimeTrackingViewModel;
import com.quamerel.fms.jsbridge.BridgeWebView;

public abstract class VehicleRealtimetrackingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final BridgeWebView bridgeRealtimeData;
    @NonNull
    public final NestedScrollView contentScrollView;
    @NonNull
    public final ImageView ivVehicleView;
    @NonNull
    public final RecyclerView recyclerviewEnginestate;
    @NonNull
    public final RecyclerView recyclerviewFaultmsg;
    @NonNull
    public final RecyclerView recyclerviewVehiclebodystate;
    @NonNull
    public final RelativeLayout rlVehicleShareMap;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ServiceInvalidataView serviceView;
    @NonNull
    public final CoordinatorLayout slVehicleStateLayout;
    @NonNull
    public final TextView tvAccOnName;
    @NonNull
    public final TextView tvCoolantTemperature;
    @NonNull
    public final TextView tvTotalDistance;
    @NonNull
    public final TextView tvLeftOil;
    @NonNull
    public final TextureMapView viewBaidumap;
    /**
     * Written only by the subclass's setViewModel and read back by getViewModel; it stays null
     * until a view model is set.
     */
    @Bindable
    public VehicleRealTimeTrackingViewModel mViewModel;

    /**
     * The views arrive already found and cast by the subclass, in this exact parameter order;
     * _localFieldCount is the number of observable slots the binding may watch.
     */
    public VehicleRealtimetrackingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BridgeWebView bridgeRealtimeData, NestedScrollView contentScrollView, ImageView ivVehicleView,
            RecyclerView recyclerviewEnginestate, RecyclerView recyclerviewFaultmsg,
            RecyclerView recyclerviewVehiclebodystate, RelativeLayout rlVehicleShareMap, LinearLayout rootView,
            ServiceInvalidataView serviceView, CoordinatorLayout slVehicleStateLayout, TextView tvAccOnName,
            TextView tvCoolantTemperature, TextView tvTotalDistance, TextView tvLeftOil,
            TextureMapView viewBaidumap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bridgeRealtimeData = bridgeRealtimeData;
        this.contentScrollView = contentScrollView;
        this.ivVehicleView = ivVehicleView;
        this.recyclerviewEnginestate = recyclerviewEnginestate;
        this.recyclerviewFaultmsg = recyclerviewFaultmsg;
        this.recyclerviewVehiclebodystate = recyclerviewVehiclebodystate;
        this.rlVehicleShareMap = rlVehicleShareMap;
        this.rootView = rootView;
        this.serviceView = serviceView;
        this.slVehicleStateLayout = slVehicleStateLayout;
        this.tvAccOnName = tvAccOnName;
        this.tvCoolantTemperature = tvCoolantTemperature;
        this.tvTotalDistance = tvTotalDistance;
        this.tvLeftOil = tvLeftOil;
        this.viewBaidumap = viewBaidumap;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind, so the text
     * views update on the next binding pass rather than at once.
     */
    public abstract void setViewModel(@Nullable VehicleRealTimeTrackingViewModel viewModel);

    @Nullable
    public VehicleRealTimeTrackingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy.
     */
    @NonNull
    public static VehicleRealtimetrackingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VehicleRealtimetrackingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot has effect only when root is non-null; the root's layout params are still
        // used to size the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VehicleRealtimetrackingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout resource and returns the binding created for its
        // root view.
        return ViewDataBinding.<VehicleRealtimetrackingFragmentBinding>inflateInternal(inflater, R.layout.vehicle_realtimetracking_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VehicleRealtimetrackingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the three-argument path with a null parent and attachToRoot false.
        return ViewDataBinding.<VehicleRealtimetrackingFragmentBinding>inflateInternal(inflater, R.layout.vehicle_realtimetracking_fragment, null, false, component);
    }

    /**
     * The view must be the root of an inflated vehicle_realtimetracking_fragment layout, otherwise
     * binding against this layout id cannot succeed.
     */
    public static VehicleRealtimetrackingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VehicleRealtimetrackingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the cast relies on the layout id mapping
        // to this binding class.
        return (VehicleRealtimetrackingFragmentBinding)bind(component, view, R.layout.vehicle_realtimetracking_fragment);
    }
}
