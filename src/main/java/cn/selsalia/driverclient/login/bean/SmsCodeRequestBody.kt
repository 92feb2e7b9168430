package cn.selsalia.driverclient.login.bean

/**
 * 获取短信验证码；scene 为使用场景（1 登录，2 更换登录手机号，11 账号解锁）
 */
data class SmsCodeRequestBody(val captchaVerification: String, val mobile: String, val scene: Int)
