/*
 * Holds the API and web base URLs as mutable vars that start at the release values, so other code
 * can reassign them at runtime.
 */
package com.quamerel.fms.driver.common.data.consts

interface BaseApi {
    companion object {
        //服务器地址
        private const val SERVER_ADDRESS_DEBUG = "http://10.100.2.179:8180/"
        private const val SERVER_ADDRESS_RELEASE = "https://openapi.fleet.example/"
        private const val SERVER_WEB_ADDRESS_DEBUG = "http://www.fleet.example"
        private const val SERVER_WEB_ADDRESS_RELEASE = "https://www.fleet.example"

        var BASE_URL = SERVER_ADDRESS_RELEASE
        var BASE_WEB_URL = SERVER_WEB_ADDRESS_RELEASE
    }
}
