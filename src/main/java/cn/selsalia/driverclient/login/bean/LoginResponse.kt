package cn.selsalia.driverclient.login.bean

/**
 * 登录结果
 */
data class LoginResponse(
    val token: String? = null,
    val mobile: String? = null,
    val retryCount: Int? = null,
    val isRealName: Boolean? = null,
    val passwordResetToken: String? = null,
    val passwordTooSimple: Boolean = false,
    val passwordExpired: Boolean = false,
    val passwordWillExpired: Boolean = false,
    val passwordWillExpiredInDays: Int? = null,
    val deviceChanged: Boolean = false,
    val firstLoginAfterResetPwd: Boolean = false,
)
