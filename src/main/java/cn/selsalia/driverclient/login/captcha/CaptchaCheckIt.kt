package cn.selsalia.driverclient.login.captcha

/**
 * 滑动验证码的校验结果: 通过后的校验凭证, 随后的短信、密码登录请求带上它
 */
data class CaptchaCheckIt(val captchaVerification: String?)
