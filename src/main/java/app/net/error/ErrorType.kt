/*
 * Each failure kind pairs a code with a user message: HTTP statuses below 1000, local codes from
 * 1001 on.
 */
package app.net.error

import network.error.ResponseStatus

/**
 * 请求失败的类型：HTTP 状态码或本地错误码，以及展示给用户的说明
 */
enum class ErrorType(val code: Int, message: String) {
    INTERNAL_SERVER_ERROR(500, "服务器内部错误"),
    BAD_GATEWAY(502, "网关错误"),
    NOT_FOUND(404, "请求的资源不存在"),
    PARSING_FAILURE(1001, "数据解析失败"),
    NETWORK_NOT_CONNECT(1002, "网络连接失败，请检查网络"),
    CONNECTION_TIMEOUT(1003, "网络连接超时"),
    UNEXPECTED_ERROR(1004, "未知错误");

    /**
     * message is only a constructor parameter, so it is kept solely inside status.
     */
    val status = ResponseStatus(code, message)
}
