package com.quamerel.fms.driver.task.data

import java.io.Serializable

/**
 * Every property is nullable, so absent values arrive as null and readers must check each one.
 * Java serialization also writes the Any? fields, so whatever they hold must itself be
 * Serializable, or writing the object throws NotSerializableException.
 */
data class DriverVo1(
    val address: String?, // 地址
    val age: Int?, // 年龄
    val dlAttachment: String?, // 驾驶证附件
    val dlFileNo: String?, // 档案编号
    val dlGetDate: String?, // 驾驶证领证日期
    val dlNo: String?, // 驾驶证号码
    val driverStatus: Int?, // 驾驶员状态
    val drivingAge: Int?, // 驾龄
    val drivingType: String?, // 准驾车型
    val education: String?, // 学历
    val endTime: Any?,
    val flag: Int?,
    val id: Int?, // ID
    val identityNumber: String?, // 身份证号
    val licensingOffice: String?, // 发证机关
    val name: String?, // 姓名
    val peDate: String?, // 体检日期
    val peExpiry: Int?, // 体检有效时间
    val phone: String?, // 手机号
    val photo: String?, // 头像
    val place: String?, // 地区
    val placeId: Int?, // 地区ID
    val placeName: String?, // 地区名称
    val placeParentId: Int?, // 地区父级ID
    val placeParentName: String?, // 地区父级名称
    val qcAttachment: String?, // 从业资格证附件
    val qcExpiry: Int?, // 从业资格证有效期
    val qcGetDate: String?, // 从业资格证领证日期
    val qcLicensingOffice: String?, // 发证机关
    val qcNo: String?, // 从业资格号码
    val qcType: Int?, // 从业资格证类型
    val qcTypeName: String?, // 从业资格证类型名称
    val sex: Int?, // 性别
    val startTime: Any?,
    val status: Int?, // 状态
    val statusName: String?, // 状态名称
    val taskId: Any?, // 任务ID
    val taskStatus: Int?, // 任务状态
    val taskStatusName: Any?, // 任务状态名称
    val totalScore: Double?, // 总分
    val totalTask: Double?, // 累计任务数
    val usefulPeriod: String?, // 有效期
    val workingStatus: Int? // 驾驶员工作状态
) : Serializable
