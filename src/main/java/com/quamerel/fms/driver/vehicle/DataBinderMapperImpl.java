/*
 * Resolves the vehicle module's layout resource ids to their binding implementations.
 * getDataBinder maps a layout id through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, then
 * checks the root view's tag against the exact string expected for that layout, and builds the
 * matching binding. A layout missing from the table yields null. getLayoutId and
 * convertBrIdToString answer the reverse lookups from the two nested tables, and
 * collectDependencies lists three further mappers for layouts this one does not know.
 */
package com.quamerel.fms.driver.vehicle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamerel.fms.driver.vehicle.R;
import com.quamerel.fms.driver.vehicle.databinding.VehiceActivitySharedisclaimerBindingImpl;
import com.quamerel.fms.driver.vehicle.databinding.VehicleAnalysisFragmentBindingImpl;
import com.quamerel.fms.driver.vehicle.databinding.VehicleDialogLocationshareBindingImpl;
import com.quamerel.fms.driver.vehicle.databinding.VehicleDialogRelatevehicleListBindingImpl;
import com.quamerel.fms.driver.vehicle.databinding.VehicleFragmentListBindingImpl;
import com.quamerel.fms.driver.vehicle.databinding.VehicleInfoFragmentBindingImpl;
import com.quamerel.fms.driver.vehicle.databinding.VehicleInfoItemHeadBindingImpl;
import com.quamerel.fms.driver.vehicle.databinding.VehicleItemVehiclebaseBindingImpl;
import com.quamerel.fms.driver.vehicle.databinding.VehicleRealtimetrackingFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local constants run from 1 to 9. None may be 0, because 0 is what SparseIntArray.get returns
     * for an absent key, and getDataBinder treats 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_VEHICEACTIVITYSHAREDISCLAIMER = 1;

    private static final int LAYOUT_VEHICLEANALYSISFRAGMENT = 2;

    private static final int LAYOUT_VEHICLEDIALOGLOCATIONSHARE = 3;

    private static final int LAYOUT_VEHICLEDIALOGRELATEVEHICLELIST = 4;

    private static final int LAYOUT_VEHICLEFRAGMENTLIST = 5;

    private static final int LAYOUT_VEHICLEINFOFRAGMENT = 6;

    private static final int LAYOUT_VEHICLEINFOITEMHEAD = 7;

    private static final int LAYOUT_VEHICLEITEMVEHICLEBASE = 8;

    private static final int LAYOUT_VEHICLEREALTIMETRACKINGFRAGMENT = 9;

    /**
     * Sized for the nine layouts. Every key put below also needs an entry in InnerLayoutIdLookup
     * under the same tag text that getDataBinder checks, or the forward and reverse lookups
     * disagree.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehice_activity_sharedisclaimer, LAYOUT_VEHICEACTIVITYSHAREDISCLAIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_analysis_fragment, LAYOUT_VEHICLEANALYSISFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_dialog_locationshare, LAYOUT_VEHICLEDIALOGLOCATIONSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_dialog_relatevehicle_list, LAYOUT_VEHICLEDIALOGRELATEVEHICLELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_fragment_list, LAYOUT_VEHICLEFRAGMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_info_fragment, LAYOUT_VEHICLEINFOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_info_item_head, LAYOUT_VEHICLEINFOITEMHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_item_vehiclebase, LAYOUT_VEHICLEITEMVEHICLEBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_realtimetracking_fragment, LAYOUT_VEHICLEREALTIMETRACKINGFRAGMENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.vehicle_fragment_list yields 5 and reaches the
        // LAYOUT_VEHICLEFRAGMENTLIST case, while a layout id from another module yields 0 and
        // falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root's tag names the layout the view came from. Without a tag the binding cannot
            // be checked, so this throws instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_VEHICEACTIVITYSHAREDISCLAIMER: {
                    // The tag must equal this string exactly. A different tag under the same
                    // layout id throws IllegalArgumentException naming the tag received, and each
                    // case below follows the same rule.
                    if ("layout/vehice_activity_sharedisclaimer_0".equals(tag)) {
                        return new VehiceActivitySharedisclaimerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for vehice_activity_sharedisclaimer is invalid. Received: " + tag);
                }
                case  LAYOUT_VEHICLEANALYSISFRAGMENT: {
                    if ("layout/vehicle_analysis_fragment_0".equals(tag)) {
                        return new VehicleAnalysisFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for vehicle_analysis_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_VEHICLEDIALOGLOCATIONSHARE: {
                    if ("layout/vehicle_dialog_locationshare_0".equals(tag)) {
                        return new VehicleDialogLocationshareBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for vehicle_dialog_locationshare is invalid. Received: " + tag);
                }
                case  LAYOUT_VEHICLEDIALOGRELATEVEHICLELIST: {
                    if ("layout/vehicle_dialog_relatevehicle_list_0".equals(tag)) {
                        return new VehicleDialogRelatevehicleListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for vehicle_dialog_relatevehicle_list is invalid. Received: " + tag);
                }
                case  LAYOUT_VEHICLEFRAGMENTLIST: {
                    if ("layout/vehicle_fragment_list_0".equals(tag)) {
                        return new VehicleFragmentListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for vehicle_fragment_list is invalid. Received: " + tag);
                }
                case  LAYOUT_VEHICLEINFOFRAGMENT: {
                    if ("layout/vehicle_info_fragment_0".equals(tag)) {
                        return new VehicleInfoFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for vehicle_info_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_VEHICLEINFOITEMHEAD: {
                    if ("layout/vehicle_info_item_head_0".equals(tag)) {
                        return new VehicleInfoItemHeadBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for vehicle_info_item_head is invalid. Received: " + tag);
                }
                case  LAYOUT_VEHICLEITEMVEHICLEBASE: {
                    if ("layout/vehicle_item_vehiclebase_0".equals(tag)) {
                        return new VehicleItemVehiclebaseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for vehicle_item_vehiclebase is invalid. Received: " + tag);
                }
                case  LAYOUT_VEHICLEREALTIMETRACKINGFRAGMENT: {
                    if ("layout/vehicle_realtimetracking_fragment_0".equals(tag)) {
                        return new VehicleRealtimetrackingFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for vehicle_realtimetracking_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Null means this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty input returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and it must be present for a known layout.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case exists for a view array, so even a known layout id ends in null after the
            // tag check.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both map to 0, the same value the forward table uses for no
        // layout.
        if (tag == null) {
            return 0;
        }
        // The null check guards the unboxing, because HashMap.get returns null for a missing key.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 4.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds new mapper instances; the capacity matches the three added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quamerel.fms.base.DataBinderMapperImpl());
        result.add(new com.quamerel.fms.driver.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps local variable ids 0 to 4 to their names as stored, with 0 holding _all.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(5);
        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "analysis");
            sKeys.put(2, "shareEntity");
            sKeys.put(3, "vehiche");
            sKeys.put(4, "vm");
        }

        /**
         * Private constructor, so the class serves only as a holder for the static table.
         */
        private InnerBrLookup() {}
    }

    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings that getDataBinder compares,
     * so getLayoutId can find a layout from a view's tag.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);
        static {
            sKeys.put("layout/vehice_activity_sharedisclaimer_0", R.layout.vehice_activity_sharedisclaimer);
            sKeys.put("layout/vehicle_analysis_fragment_0", R.layout.vehicle_analysis_fragment);
            sKeys.put("layout/vehicle_dialog_locationshare_0", R.layout.vehicle_dialog_locationshare);
            sKeys.put("layout/vehicle_dialog_relatevehicle_list_0", R.layout.vehicle_dialog_relatevehicle_list);
            sKeys.put("layout/vehicle_fragment_list_0", R.layout.vehicle_fragment_list);
            sKeys.put("layout/vehicle_info_fragment_0", R.layout.vehicle_info_fragment);
            sKeys.put("layout/vehicle_info_item_head_0", R.layout.vehicle_info_item_head);
            sKeys.put("layout/vehicle_item_vehiclebase_0", R.layout.vehicle_item_vehiclebase);
            sKeys.put("layout/vehicle_realtimetracking_fragment_0", R.layout.vehicle_realtimetracking_fragment);
        }

        /**
         * Not instantiable; only sKeys is used.
         */
        private InnerLayoutIdLookup() {}
    }
}
