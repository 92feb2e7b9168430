package cn.selsalia.driverclient.mine.authentication.bean

/**
 * 身份认证信息
 */
data class UserIdentityBean(
    var name: String? = null,
    var idCard: String? = null,
    var sex: String? = null,
    var address: String? = null,
    var issuingAuthority: String? = null,
    var cardStartDate: String? = null,
    var cardEndDate: String? = null,
    var idCardFrontUrl: String? = null,
    var idCardBackUrl: String? = null,
    var verifiedMobile: String? = null,
)
