package cn.selsalia.driverclient.login.bean

/**
 * 短信验证码登录：验证码在前，手机号在后
 */
data class LoginBody(val code: String, val mobile: String)
