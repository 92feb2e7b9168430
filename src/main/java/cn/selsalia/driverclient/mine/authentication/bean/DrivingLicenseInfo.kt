package cn.selsalia.driverclient.mine.authentication.bean

/**
 * 行驶证 OCR 结果
 */
data class DrivingLicenseInfo(
    var number: String? = null,
    var name: String? = null,
    var address: String? = null,
    var vehicle_type: String? = null,
    var vin: String? = null,
    var use_character: String? = null,
    var issuing_authority: String? = null,
    var register_date: String? = null,
    var issue_date: String? = null,
    var energy_type: String? = null,
    var energyType: String? = null,
    var expireDate: String? = null,
    var carLength: Double? = null,
    var curbWeight: Int? = null,
    var grosssMass: Int? = null,
    var nuclearLoadMass: Int? = null,
    var tractionMass: Int? = null,
)
