// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.route.RoutePlanSearch (the SDK is not served by
// the registry), with only the members this app calls. There is no road network: a driving search answers, on the
// main looper, one route made of the start, the pass-by points and the end, joined by straight segments. A missing
// start, end or node location gives a RESULT_NOT_FOUND result. Nothing is delivered after destroy().
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnGetRoutePlanResultListener listener;
    private volatile boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Starts a search; false (nothing will be delivered) when destroyed or without an option. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null) {
            return false;
        }
        DrivingRouteResult result = plan(option);
        mainHandler.post(() -> {
            OnGetRoutePlanResultListener current = listener;
            if (!destroyed && current != null) {
                current.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static DrivingRouteResult plan(DrivingRoutePlanOption option) {
        List<PlanNode> nodes = new ArrayList<>();
        nodes.add(option.from);
        nodes.addAll(option.passBy);
        nodes.add(option.to);
        List<LatLng> points = new ArrayList<>();
        for (PlanNode node : nodes) {
            if (node == null || node.location == null) {
                return new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
            }
            points.add(node.location);
        }
        return new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR,
                Collections.singletonList(new DrivingRouteLine(points)));
    }
}
