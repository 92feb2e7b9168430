package cn.selsalia.driverclient.login.captcha

/**
 * 滑动验证码的校验请求; pointJson 为拼块在底图上的位置(图片像素), 如 {"x":120}
 */
data class CaptchaCheckOt(val captchaType: String, val pointJson: String, val token: String)
