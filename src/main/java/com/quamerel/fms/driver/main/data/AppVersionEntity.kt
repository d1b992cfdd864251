/*
 * Plain mutable holder for app version update details from the version lookup; every field is
 * nullable, defaults to null and carries no logic.
 */
package com.quamerel.fms.driver.main.data

class AppVersionEntity {
    var name: String? = null
    var description: String? = null
    var shortName: String? = null
    var status: Int? = null
    var versions: String? = null
    var force: Int? = null
    var id: Long? = null
    var productVersion: String? = null
    var filePath: String? = null
    var minBundleDesc: String? = null
    var minBundleVersion: String? = null
    var osType: Int? = null
    var md5: String? = null
}
