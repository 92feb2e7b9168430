package cn.selsalia.driverclient.login.captcha

/**
 * 滑动验证码的获取请求
 */
data class CaptchaGetOt(val captchaType: String)
