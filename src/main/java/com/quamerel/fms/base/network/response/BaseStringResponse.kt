/*
 * Holds an HTTP status code alongside the response message and body as strings.
 */
package com.quamerel.fms.base.network.response

data class BaseStringResponse(
    val httpCode: Int,
    val responseMsg: String,
    val responseData: String
)
