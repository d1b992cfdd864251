/*
 * Mutable driver profile record where every property is settable after construction. Its nullable
 * text fields start as null, while id, age and drivingAge are non-null and default to 0. The
 * existing comments label the identity, qualification, licence, fleet and medical-check fields.
 */
package com.quamerel.fms.driver.profiler.data

class UserDetailEntity {

    var id = 0

    /**
     * 姓名
     */
    var name: String? = null

    /**
     * 手机号
     */
    var phone: String? = null

    /**
     * 从业资格
     */
    var qcNo: String? = null

    /**
     * 从业资格过期天数
     */
    var qcExpiry: Int? = 0

    /**
     * 从业类型
     */
    var qcType: String? = null

    /**
     * 车组名称
     */
    var fleetName: String? = null

    var age = 0

    /**
     * 车牌号
     */
    var lpn: String? = null

    /**
     * 车组ID
     */
    var fleetId: Int? = qcExpiry

    var identityNumber: String? = null

    var dlNo: String? = null

    /**
     * 证件照片URL
     */
    var qcAttachment: String? = null

    var dlAttachment: String? = null

    var photo: String? = null

    var status: String? = null

    var taskStatus: String? = null

    var totalTask: Double? = null

    var totalScore: Double? = null

    var drivingAge = 0

    var drivingType: String? = null

    /**
     * 驾驶证取证日期
     */
    var dlGetDate: String? = null

    /**
     * 驾照领证机关
     */
    var licensingOffice: String? = null

    var education: String? = null

    var sex: Int? = null

    /**
     * 体检日期
     */
    var peDate: String? = null

    /**
     * 驾照有效期限
     */
    var usefulPeriod: String? = null

    var dlFileNo: String? = null

    /**
     * 体检过期天数
     */
    var peExpiry: Int? = null

    /**
     * 从业资格发证日期
     */
    var qcGetDate: String? = null

    /**
     * 从业资格发证机关
     */
    var qcLicensingOffice: String? = null

    /**
     * 驾驶证发放地
     */
    var place: String? = null

    var address: String? = null

}
