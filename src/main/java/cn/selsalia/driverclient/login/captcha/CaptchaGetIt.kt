package cn.selsalia.driverclient.login.captcha

/**
 * 滑动验证码: 带缺口的底图与拼块(Base64 PNG, 拼块与底图等高), 校验时带回 token
 */
data class CaptchaGetIt(
    val originalImageBase64: String?,
    val jigsawImageBase64: String?,
    val token: String?,
)
