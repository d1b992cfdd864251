/*
 * Carries one user-event record as nullable strings: operation and result, request IP, device, OS
 * version and id, app name and version, and time.
 */
package com.quamerel.fms.driver.common.data

class UserEventSaveEntity {
    /**
     * 操作项
     */
    var operation: String? = null

    /**
     * 操作结果
     */
    var result: String? = null

    /**
     * 请求IP
     */
    var requestIp: String? = null

    /**
     * 设备
     */
    var equipment: String? = null

    /**
     * 设备系统版本
     */
    var systemVersion: String? = null

    /**
     * 设备唯一标识
     */
    var equipmentId: String? = null

    /**
     * 应用名称
     */
    var applicationName: String? = null

    /**
     * 应用版本
     */
    var applicationVersion: String? = null

    /**
     * 操作时间
     */
    var dataTime: String? = null

}
