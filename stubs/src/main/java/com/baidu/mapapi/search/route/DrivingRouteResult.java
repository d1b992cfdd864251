// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.route.DrivingRouteResult (the SDK is not served
// by the registry), with only the members this app calls.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class DrivingRouteResult extends SearchResult {

    private final List<DrivingRouteLine> routeLines;

    DrivingRouteResult(ERRORNO error, List<DrivingRouteLine> routeLines) {
        super(error);
        this.routeLines = routeLines != null ? Collections.unmodifiableList(routeLines) : null;
    }

    /** The routes found (one here); null when error is not NO_ERROR. */
    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
