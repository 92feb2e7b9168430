package cn.selsalia.driverclient.login.bean

/**
 * 密码登录
 */
data class PasswordLoginBody(val captchaVerification: String, val password: String, val mobile: String)
