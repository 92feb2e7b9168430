/*
 * Holds a qualification license, its end date and its URL as mutable, optional strings.
 */
package cn.selsalia.driverclient.order.bean

data class UploadQualificationBody (
    var qualificationLicense: String? = null,
    var qualificationLicenseDateEnd: String?= null,
    var qualificationLicenseUrl: String?= null
)
