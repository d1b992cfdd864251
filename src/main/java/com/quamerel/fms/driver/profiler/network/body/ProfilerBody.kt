package com.quamerel.fms.driver.profiler.network.body

import com.quamerel.fms.driver.common.data.account.AccountManager

/**
 * The id default is read from AccountManager each time an instance is built without one. Every
 * other field defaults to null, so callers set only the profile fields they have.
 */
data class ProfilerBody(
    var id: Long? = AccountManager.getInstance().entityId().toLong(),
    var photo: String? = null,
    var phone: String? = null,
    var identityNumber: String? = null,
    var sex: Int? = null,
    var placeId: Long? = null,
    var education: Int? = null,
    var address:String?=null,
    var dlAttachment: String? = null,
    var dlNo: String? = null,
    var licensingOffice: String? = null,
    var dlFileNo: String? = null,
    var drivingType: String? = null,
    var dlGetDate: String? = null,
    var usefulPeriod: String? = null,
    var qcAttachment: String? = null,
    var qcNo: String? = null,
    var qcLicensingOffice: String? = null,
    var qcType: String? = null,
    var qcGetDate: String? = null,
    var qcExpiry: Int? = null,
    var peDate: String? = null,
    var peExpiry: Int? = null,

    )
