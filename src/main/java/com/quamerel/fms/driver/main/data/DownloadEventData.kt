/*
 * Reports whether a download succeeded; isSuccess defaults to false when omitted.
 */
package com.quamerel.fms.driver.main.data

data class DownloadEventData(
    val isSuccess: Boolean = false,
)
