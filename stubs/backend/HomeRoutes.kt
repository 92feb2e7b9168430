// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.random.Random

/** A home-screen banner: [type] 0 opens its [url], another type the banner's detail page; [status] 1 shown. */
data class Banner(val id: Int = 0, val type: Int = 0, val status: Int = 1, val terminalType: Int = 2, val picture: String = "", val url: String? = null)

/** A message that pops up on the home screen of [driverId] until it is read. */
data class PopupMessage(val id: String = "", val driverId: Long = 0, val content: String = "")

/** A dictionary entry: [dictType] its list (trunk_model ...), [label] shown, [value] sent. */
data class DictEntry(val id: Int = 0, val dictType: String = "", val label: String = "", val value: String = "", val status: Int = 0)

/** A region of the area tree (province, city, district by [level]) with its [childList]. */
data class Region(
    val id: String = "",
    val level: Int = 0,
    val areaCode: Int = 0,
    val name: String = "",
    val shortName: String = "",
    val parentCode: Int = 0,
    val lat: Double? = null,
    val lng: Double? = null,
    val childList: List<Region> = emptyList(),
)

/**
 * The seed's `home` part: banners, popup messages, the dictionaries and the area tree.
 */
class HomeSeed(
    val banners: List<Banner> = emptyList(),
    val popupMessages: List<PopupMessage> = emptyList(),
    val dicts: List<DictEntry> = emptyList(),
    val areas: List<Region> = emptyList(),
)

/**
 * Log-in state: slide captchas issued ([captchas]: token to the gap's x), passed checks not yet
 * used ([verifications]), SMS codes sent ([smsCodes]: "mobile:scene" to code), wrong passwords
 * left per driver id ([retriesLeft], 3 when absent; 0 is locked), tokens that may only set a new
 * password ([resetTokens]: token to driver id). Home screen: the seed's banners, popups not yet
 * read, dictionaries and areas; each driver's last position ([geos]: latitude to longitude).
 */
class HomeState(seed: HomeSeed) {
    val captchas: MutableMap<String, Int> = mutableMapOf()
    val verifications: MutableSet<String> = mutableSetOf()
    val smsCodes: MutableMap<String, String> = mutableMapOf()
    val retriesLeft: MutableMap<Long, Int> = mutableMapOf()
    val banners: List<Banner> = seed.banners
    val popupMessages: MutableList<PopupMessage> = seed.popupMessages.toMutableList()
    val dicts: MutableList<DictEntry> = seed.dicts.toMutableList()
    val areas: List<Region> = seed.areas
    val geos: MutableMap<Long, Pair<Double, Double>> = mutableMapOf()
    val resetTokens: MutableMap<String, Long> = mutableMapOf()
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
        // a locked account may be unlocked in the app once its identity is verified
        val realName = "isRealName" to (state.authStatus(driver.id) == 1)
        when {
            left == 0 -> mapOf("mobile" to driver.phone, "retryCount" to 0, realName)
            body.get("password")?.asString != driver.password -> {
                state.home.retriesLeft[driver.id] = left - 1
                mapOf("mobile" to driver.phone, "retryCount" to left - 1, realName)
            }
            else -> {
                state.home.retriesLeft.remove(driver.id)
                if (runCatching { checkPasswordRule(driver.password) }.isFailure) passwordResetResponse(driver) else loginResponse(driver)
            }
        }
    }
    // the token of a too-simple password's login sets a new password and is used up
    put("fp-system/admin-api/system/user/profile/reset-password-by-token", public = true) {
        val token = body.get("passwordResetToken")?.asString
        val id = state.home.resetTokens[token] ?: refuse("重置令牌已失效，请重新登录")
        val password = body.get("newPassword")?.asString
        checkPasswordRule(password)
        state.drivers.replaceAll { if (it.id == id) it.copy(password = password!!) else it }
        state.home.resetTokens.remove(token)
        true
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

    // home screen
    post("fp-business/banner/listBanners") {
        val terminalType = body.get("terminalType")?.asInt ?: refuse("请求参数不正确: terminalType 不能为空")
        state.home.banners.filter { it.terminalType == terminalType && it.status == 1 }
            .map { mapOf("id" to it.id, "type" to it.type, "status" to it.status, "picture" to url(it.picture), "url" to it.url) }
    }
    get("fp-system/admin-api/system/notice/appQuery") {
        val appType = queryInt("appType")
        // every notice kept is published (status 1)
        if (queryInt("status") != 1) emptyList() else state.mine.notices.filter { it.appType == appType }.sortedByDescending { it.createTime }
    }
    get("fp-business/messagePopUp/indexPopUp") {
        state.home.popupMessages.filter { it.driverId == driver.id }.map { mapOf("id" to it.id, "content" to it.content) }
    }
    post("fp-business/messagePopUp/read") {
        val ids = body.getAsJsonArray("ids")?.map { it.asString } ?: refuse("请求参数不正确: ids 不能为空")
        state.home.popupMessages.removeAll { it.driverId == driver.id && it.id in ids }
        true
    }
    post("fp-system/admin-api/system/dict-data/list-dictDatas-fromCache-batch") {
        val types = try {
            gson.fromJson(rawBody.toString(Charsets.UTF_8), Array<String>::class.java)
        } catch (e: com.google.gson.JsonParseException) {
            null
        } ?: refuse("请求体应为字典类型的列表")
        types.associateWith { type -> state.home.dicts.filter { it.dictType == type } }
    }
    get("fp-system/admin-api/system/areaInfo/getAreaInfoTreeList") { state.home.areas }
    put("fp-business/driver/updateDriverGeo") {
        val lat = body.get("lat")?.takeIf { !it.isJsonNull }?.asDouble
        val lon = body.get("lon")?.takeIf { !it.isJsonNull }?.asDouble
        if (lat == null || lon == null) refuse("请求参数不正确: 经纬度不能为空")
        state.home.geos[driver.id] = lat to lon
        true
    }
}

/**
 * The driver's personal identity as the Mine page reads it: the real-name status (authStatus 1
 * once the identity is verified), the qualification review, the truck and team ties ([teamIdentity]),
 * and the wallet's balance with the counts of their waybills (taken, settled).
 */
internal fun Call.personalIdentity(): Map<String, Any?> {
    val identity = state.identities.firstOrNull { it.driverId == driver.id }
    val waybills = state.waybills.filter { it.driverId == driver.id }
    return mapOf(
        "name" to (identity?.name ?: driver.name),
        "idCard" to (identity?.idCard ?: driver.idCard),
        "authStatus" to state.authStatus(driver.id),
        "driverStatus" to state.driverCerts.firstOrNull { it.driverId == driver.id }?.status,
        "wayCountBanlanceRespVO" to mapOf(
            "banlance" to (state.mine.wallets.firstOrNull { it.driverId == driver.id }?.balance ?: 0.0),
            "waybillCount" to waybills.size,
            "waybillCompleteCount" to waybills.count { it.status == SETTLED },
        ),
    ) + teamIdentity()
}

private const val SETTLED = 250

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

// No token but one that may only set a new password, as the platform answers a correct but too simple password.
private fun Call.passwordResetResponse(driver: Driver): Map<String, Any> {
    val token = UUID.randomUUID().toString().replace("-", "")
    state.home.resetTokens[token] = driver.id
    return mapOf("mobile" to driver.phone, "passwordTooSimple" to true, "passwordResetToken" to token)
}

// A new token for [driver], as the platform's login answers.
private fun Call.loginResponse(driver: Driver): Map<String, Any> {
    val token = UUID.randomUUID().toString().replace("-", "")
    state.tokens[token] = driver.id
    return mapOf("token" to token, "mobile" to driver.phone)
}
