package cn.selsalia.driverclient.login.captcha

/**
 * 滑动验证码的获取结果；其字段随验证码对话框而定
 */
class CaptchaGetIt
