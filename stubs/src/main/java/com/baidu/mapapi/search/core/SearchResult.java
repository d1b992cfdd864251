// Stand-in for the Baidu search SDK class com.baidu.mapapi.search.core.SearchResult (the SDK is not served by the
// registry), with only the members this app calls: the error code every search result carries.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public final ERRORNO error;

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }
}
