package cn.selsalia.driverclient.mine.authentication.bean

import java.io.Serializable

/**
 * 身份认证信息. sex: 1 男, 2 女, 0 未识别; status 1 means the identity is verified (2 and 3 still
 * need verification). Serializable because it travels inside DriverInfo.
 */
data class UserIdentityBean(
    var name: String? = null,
    var idCard: String? = null,
    var sex: Int? = null,
    var address: String? = null,
    var issuingAuthority: String? = null,
    var cardStartDate: String? = null,
    var cardEndDate: String? = null,
    var idCardFrontUrl: String? = null,
    var idCardBackUrl: String? = null,
    var verifiedMobile: String? = null,
    val status: Int? = null,
) : Serializable
