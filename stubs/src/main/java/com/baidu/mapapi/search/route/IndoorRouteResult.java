// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.route.IndoorRouteResult
// (the SDK is not served by the registry). The app only receives it in a listener it leaves empty;
// the stand-in never sends one.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {

    IndoorRouteResult(ERRORNO error) {
        super(error);
    }
}
