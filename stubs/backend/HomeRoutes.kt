// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.random.Random

/**
 * Log-in state: slide captchas issued ([captchas]: token to the gap's x), passed checks not yet
 * used ([verifications]), SMS codes sent ([smsCodes]: "mobile:scene" to code), wrong passwords
 * left per driver id ([retriesLeft], 3 when absent; 0 is locked).
 */
class HomeState {
    val captchas: MutableMap<String, Int> = mutableMapOf()
    val verifications: MutableSet<String> = mutableSetOf()
    val smsCodes: MutableMap<String, String> = mutableMapOf()
    val retriesLeft: MutableMap<Long, Int> = mutableMapOf()
}

private const val CAPTCHA_WIDTH = 300
private const val CAPTCHA_HEIGHT = 150
private const val PIECE_WIDTH = 50
private const val CAPTCHA_TOLERANCE = 5
private const val PASSWORD_TRIES = 3

/** The endpoints of log in, the home screen and the Mine page. */
internal val homeRoutes: List<Route> = routeTable {
    post("fp-system/admin-api/system/captcha/get", public = true) { newCaptcha() }
    post("fp-system/admin-api/system/captcha/check", public = true) {
        val token = body.get("token")?.asString.orEmpty()
        val x = Regex("\"x\"\\s*:\\s*(-?\\d+)").find(body.get("pointJson")?.asString.orEmpty())?.groupValues?.get(1)?.toInt()
        val gap = state.home.captchas.remove(token) ?: refuse("验证码已失效，请重新获取")
        if (x == null || kotlin.math.abs(x - gap) > CAPTCHA_TOLERANCE) refuse("验证失败，请重试")
        val verification = UUID.randomUUID().toString()
        state.home.verifications += verification
        mapOf("captchaVerification" to verification)
    }
    post("fp-system/admin-api/system/sms-code/send", public = true) {
        useVerification(body.get("captchaVerification")?.asString)
        val mobile = body.get("mobile")?.asString.orEmpty()
        val scene = body.get("scene")?.asInt ?: refuse("请求参数不正确: scene 不能为空")
        state.driverByPhone(mobile) ?: refuse("该手机号未注册")
        state.home.smsCodes["$mobile:$scene"] = (100000 + Random.nextInt(900000)).toString()
        true
    }
    post("fp-system/admin-api/system/login/mobile", public = true) {
        val mobile = body.get("mobile")?.asString.orEmpty()
        val driver = state.driverByPhone(mobile) ?: refuse("该手机号未注册")
        useSmsCode(mobile, 1, body.get("code")?.asString)
        loginResponse(driver)
    }
    post("fp-system/admin-api/system/login/password", public = true) {
        useVerification(body.get("captchaVerification")?.asString)
        val driver = state.driverByPhone(body.get("mobile")?.asString.orEmpty()) ?: refuse("该手机号未注册")
        val left = state.home.retriesLeft[driver.id] ?: PASSWORD_TRIES
        when {
            left == 0 -> mapOf("mobile" to driver.phone, "retryCount" to 0)
            body.get("password")?.asString != driver.password -> {
                state.home.retriesLeft[driver.id] = left - 1
                mapOf("mobile" to driver.phone, "retryCount" to left - 1)
            }
            else -> {
                state.home.retriesLeft.remove(driver.id)
                loginResponse(driver)
            }
        }
    }
    post("fp-system/admin-api/system/user/profile/unlock", public = true) {
        val mobile = body.get("mobile")?.asString.orEmpty()
        val driver = state.driverByPhone(mobile) ?: refuse("该手机号未注册")
        useSmsCode(mobile, 11, body.get("code")?.asString)
        if (body.get("name")?.asString != driver.name || body.get("idCard")?.asString != driver.idCard) {
            refuse("姓名或身份证号不正确")
        }
        state.home.retriesLeft.remove(driver.id)
        true
    }
}

// A captcha with the gap at a random x: the picture with the gap cut out and the piece, as Base64 PNG.
private fun Call.newCaptcha(): Map<String, String> {
    val gap = Random.nextInt(PIECE_WIDTH, CAPTCHA_WIDTH - PIECE_WIDTH)
    val cover = BufferedImage(CAPTCHA_WIDTH, CAPTCHA_HEIGHT, BufferedImage.TYPE_INT_RGB)
    val piece = BufferedImage(PIECE_WIDTH, CAPTCHA_HEIGHT, BufferedImage.TYPE_INT_ARGB)
    for (x in 0 until CAPTCHA_WIDTH) for (y in 0 until CAPTCHA_HEIGHT) {
        val rgb = Color(x * 255 / CAPTCHA_WIDTH, y * 255 / CAPTCHA_HEIGHT, 160).rgb
        val inPiece = x - gap in 0 until PIECE_WIDTH && y in 50 until 100
        if (inPiece) piece.setRGB(x - gap, y, rgb)
        cover.setRGB(x, y, if (inPiece) Color.GRAY.rgb else rgb)
    }
    val token = UUID.randomUUID().toString()
    state.home.captchas[token] = gap
    return mapOf("originalImageBase64" to png(cover), "jigsawImageBase64" to png(piece), "token" to token)
}

private fun png(image: BufferedImage): String =
    Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())

private fun Call.useVerification(verification: String?) {
    if (verification == null || !state.home.verifications.remove(verification)) refuse("请先完成安全验证")
}

/** Checks [code] against the last one sent to [mobile] for [scene], and uses it up. */
internal fun Call.useSmsCode(mobile: String, scene: Int, code: String?) {
    val sent = state.home.smsCodes["$mobile:$scene"] ?: refuse("请先获取验证码")
    if (code != sent) refuse("验证码不正确")
    state.home.smsCodes.remove("$mobile:$scene")
}

// A new token for [driver], as the platform's login answers.
private fun Call.loginResponse(driver: Driver): Map<String, Any> {
    val token = UUID.randomUUID().toString().replace("-", "")
    state.tokens[token] = driver.id
    return mapOf("token" to token, "mobile" to driver.phone)
}
