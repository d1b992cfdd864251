// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.route.PlanNode (the SDK is not served by the
// registry), with only the members this app calls: a route point given by its location.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {

    final LatLng location;

    private PlanNode(LatLng location) {
        this.location = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }
}
