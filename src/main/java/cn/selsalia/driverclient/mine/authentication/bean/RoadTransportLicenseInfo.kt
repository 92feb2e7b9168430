package cn.selsalia.driverclient.mine.authentication.bean

/**
 * 道路运输证 OCR 结果
 */
data class RoadTransportLicenseInfo(
    var license_number: String? = null,
    var business_certificate: String? = null,
    var vehicle_number: String? = null,
)
