// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode

/** A driver's platform account; the bank name and account the app sees are those of the bound [BankCard]. */
data class Wallet(
    val driverId: Long = 0,
    val balance: Double = 0.0,
    val unsettlementBalance: Double = 0.0,
)

/** A driver's bound bank card, at most one, with the app's BankCardInfo fields; [userId] is the driver's id. */
data class BankCard(
    val id: Int = 0,
    val userId: Long = 0,
    val bankName: String = "",
    val cardNumber: String = "",
    val cardType: String? = null,
    val createTime: String = "",
)

/** What the bank card OCR stand-in reads off any picture uploaded to the stand-in (it reads no image): the app's BankCardOcrInfo fields. */
data class BankCardOcr(val bank_name: String = "", val card_number: String = "", val type: String = "")

/**
 * A money transfer of a driver; [orderType] 1 income, 4 a withdrawal (no shipper or waybill, a remark), any
 * other spending; [tradingDateTime] "yyyy-MM-dd HH:mm:ss".
 */
data class TransferRecord(
    val driverId: Long = 0,
    val bizFlowNo: String = "",
    val orderType: Int = 1,
    val remark: String? = null,
    val shipperEntName: String? = null,
    val status: Int? = 1,
    val tradingDateTime: String = "",
    val tranAmount: String = "",
    val waybillNo: String? = null,
)

/** A platform notice; [appType] the client it is for (2 this app, as it asks for them). */
data class Notice(val id: Int = 0, val title: String = "", val createTime: Long = 0, val appType: Int = 1)

/** A driver's frequently-run route, the app's RouteInfo fields. */
data class DriverRoute(
    val id: Int = 0,
    val driverId: Long = 0,
    val startAddress: String? = null,
    val startAreaCode: Int? = null,
    val startLat: Double? = null,
    val startLng: Double? = null,
    val endAddress: String? = null,
    val endAreaCode: Int? = null,
    val endLat: Double? = null,
    val endLng: Double? = null,
)

/** The seed's `mine` part. */
class MineSeed(
    val wallets: List<Wallet> = emptyList(),
    val transferRecords: List<TransferRecord> = emptyList(),
    val notices: List<Notice> = emptyList(),
    val bankCards: List<BankCard> = emptyList(),
    /** The platform's customer service phone for each contactEnum the app asks with (DRIVER). */
    val customerPhones: Map<String, String> = emptyMap(),
    val bankCardOcr: BankCardOcr = BankCardOcr(),
    val messages: List<Message> = emptyList(),
)

/** The SMS scene of setting or changing the login password (mine/settings/SmsCode.kt). */
private const val LOGIN_PASSWORD_SCENE = 3

/** What the Mine area's endpoints keep. */
class MineState(seed: MineSeed) {
    val wallets: MutableList<Wallet> = seed.wallets.toMutableList()
    val transferRecords: MutableList<TransferRecord> = seed.transferRecords.toMutableList()
    val notices: List<Notice> = seed.notices
    val routes: MutableList<DriverRoute> = mutableListOf()
    var nextId: Int = 1000
    val bankCards: MutableList<BankCard> = seed.bankCards.toMutableList()
    val customerPhones: Map<String, String> = seed.customerPhones
    val bankCardOcr: BankCardOcr = seed.bankCardOcr
    /** Alternate phones by driver id. */
    val alternatePhones: MutableMap<Long, String> = mutableMapOf()
    /** JPush registration ids bound by driver id. */
    val pushIds: MutableMap<Long, String> = mutableMapOf()
    val messages: List<Message> = seed.messages
}

/**
 * A message to a driver: [messageType] 1 waybill, 2 other; [tag] the platform's message kind (MT_053 a new
 * order, [orderId] its order); [changeId] the waybill change request it asks about, whose state it shows.
 */
data class Message(
    val id: Int = 0,
    val driverId: Long = 0,
    val messageType: Int = 1,
    val tag: String? = null,
    val content: String = "",
    val createTime: Long = 0,
    val orderId: Int? = null,
    val changeId: Int? = null,
)

/** The message as the app's MessageInfo, its ext from the change request or the order. */
private fun Call.messageView(m: Message): Map<String, Any?> {
    val change = m.changeId?.let { id -> state.waybills.flatMap { it.changes }.firstOrNull { it.id == id } }
    val ext = when {
        change != null -> mapOf(
            "id" to change.id, "waybillId" to change.waybillId, "type" to change.type, "status" to change.status,
            "reason" to change.reason, "rejectReason" to change.rejectReason, "originFreight" to change.originFreight,
            "newFreight" to change.newFreight, "oldAddress" to change.oldAddress, "newAddress" to change.newAddress,
            "supplementFlag" to false,
        )
        m.orderId != null -> mapOf("orderId" to m.orderId)
        else -> null
    }
    return mapOf("content" to m.content, "createTime" to m.createTime, "tag" to m.tag, "ext" to ext)
}

/** The SMS scenes of changing the login phone and the pay password (mine/settings/SmsCode.kt). */
private const val PHONE_NUMBER_SCENE = 2
private const val PAY_PASSWORD_SCENE = 4

private fun checkPayPasswordRule(payPassword: String?) {
    if (payPassword == null || !payPassword.matches(Regex("\\d{6}"))) refuse("支付密码为6位数字")
}

private fun checkMobile(mobile: String?) {
    if (mobile == null || !mobile.matches(Regex("1\\d{10}"))) refuse("请输入正确的手机号")
}

/** What still stands in the way of cancelling the driver's account, as the app's LogoutCheckInfo. */
private fun Call.cancellationCheck(): Map<String, Boolean> = mapOf(
    "captainUnbound" to (state.captains.any { it.driverId == driver.id } ||
        state.teamBindings.any { it.driverId == driver.id && it.bindingStatus == "2" }),
    // settled (250 and up) or closed (500) waybills are done
    "outstandingWaybill" to state.waybills.any { it.driverId == driver.id && it.status < 250 },
    "uncashBalance" to ((state.mine.wallets.firstOrNull { it.driverId == driver.id }?.balance ?: 0.0) > 0),
    "trunkUnbound" to state.trunks.any { it.ownerId == driver.id || driver.id in it.driverIds },
    "trailerUnbound" to state.trailers.any { it.ownerId == driver.id },
)

/** Replaces the signed-in driver's record by [change]. */
private fun Call.updateDriver(change: (Driver) -> Driver) {
    val index = state.drivers.indexOfFirst { it.id == driver.id }
    state.drivers[index] = change(driver)
}

/** The app's password rule (utils/PasswordsUtils): 6-16 characters of at least three kinds. */
internal fun checkPasswordRule(password: String?) {
    val p = password.orEmpty()
    val kinds = listOf(Regex("[A-Z]"), Regex("[a-z]"), Regex("[0-9]"), Regex("[^A-Za-z0-9]")).count { it.containsMatchIn(p) }
    if (p.length !in 6..16 || kinds < 3) refuse("密码不符合规则")
}

private fun <T> page(items: List<T>, pageNo: Int, pageSize: Int) =
    mapOf("list" to items.drop((pageNo - 1).coerceAtLeast(0) * pageSize).take(pageSize), "total" to items.size)

/** The endpoints of settings, wallet, messages, suggestions, share community and routes. */
internal val mineRoutes: List<Route> = routeTable {
    // settings: passwords
    put("fp-system/admin-api/system/user/profile/check-password-isempty") { driver.password.isNotEmpty() }
    put("fp-system/admin-api/system/user/profile/check-payWord") { driver.payPassword.isNotEmpty() }
    put("fp-system/admin-api/system/user/update-password") {
        useSmsCode(driver.phone, LOGIN_PASSWORD_SCENE, body.get("code")?.asString)
        val password = body.get("password")?.asString
        checkPasswordRule(password)
        updateDriver { it.copy(password = password!!) }
        "success"
    }
    put("fp-system/admin-api/system/user/profile/update-user-byCode") {
        useSmsCode(driver.phone, LOGIN_PASSWORD_SCENE, body.get("code")?.asString)
        val password = body.get("newPassword")?.asString
        checkPasswordRule(password)
        updateDriver { it.copy(password = password!!) }
        true
    }

    // wallet
    post("fp-system/admin-api/system/user/profile/getBalance") {
        val wallet = state.mine.wallets.firstOrNull { it.driverId == driver.id } ?: Wallet(driver.id)
        val card = state.mine.bankCards.firstOrNull { it.userId == driver.id }
        mapOf("balance" to wallet.balance, "unsettlementBalance" to wallet.unsettlementBalance,
            "bankName" to card?.bankName.orEmpty(), "account" to card?.cardNumber.orEmpty())
    }
    post("fp-business/record/queryDriverTransferRecord") {
        val month = body.get("yearMonth")?.asString.orEmpty()
        val records = state.mine.transferRecords.filter { it.driverId == driver.id && it.tradingDateTime.startsWith(month) }
            .sortedByDescending { it.tradingDateTime }
        page(records, body.get("pageNo")?.asInt ?: 1, body.get("pageSize")?.asInt ?: 10)
    }
    post("fp-business/record/queryDriverTransferRecordTotal") {
        val month = body.get("yearMonth")?.asString.orEmpty()
        val records = state.mine.transferRecords.filter { it.driverId == driver.id && it.tradingDateTime.startsWith(month) }
        fun total(income: Boolean) = records.filter { (it.orderType == 1) == income }.sumOf { BigDecimal(it.tranAmount) }.toDouble()
        mapOf("incomeTotal" to total(true), "spendingTotal" to total(false))
    }
    post("fp-system/admin-api/system/user/profile/withdraw") {
        val amount = body.get("amount")?.asBigDecimal ?: refuse("请输入提现金额")
        if (driver.payPassword.isEmpty()) refuse("请先设置支付密码")
        if (body.get("payPassword")?.asString != driver.payPassword) refuse("支付密码错误", 1002003009)
        val index = state.mine.wallets.indexOfFirst { it.driverId == driver.id }
        val wallet = state.mine.wallets.getOrNull(index) ?: refuse("余额不足")
        val card = state.mine.bankCards.firstOrNull { it.userId == driver.id } ?: refuse("请先绑定您的银行卡")
        if (amount.signum() <= 0 || amount > BigDecimal(wallet.balance.toString())) refuse("余额不足")
        state.mine.wallets[index] = wallet.copy(balance = BigDecimal(wallet.balance.toString()).subtract(amount).toDouble())
        state.mine.transferRecords += TransferRecord(
            driver.id, "TX" + (state.mine.nextId++), 4, "提现至${card.bankName}", null, 1,
            now(), amount.setScale(2, RoundingMode.HALF_UP).toPlainString(),
        )
        true
    }

    // notices
    get("fp-system/admin-api/system/notice/appQueryPage") {
        val appType = queryInt("appType")
        page(state.mine.notices.filter { it.appType == appType }.sortedByDescending { it.createTime }, queryInt("pageNo"), queryInt("pageSize"))
    }

    // frequently-run route, at most one
    get("fp-business/driverRoute/page") {
        page(state.mine.routes.filter { it.driverId == driver.id }, queryInt("pageNo"), queryInt("pageSize"))
    }
    post("fp-business/driverRoute/save") {
        val route = bodyAs(DriverRoute::class.java)
        if (route.startAreaCode == null || route.endAreaCode == null) refuse("请选择起点和终点")
        if (state.mine.routes.any { it.driverId == driver.id }) refuse("常跑路线最多添加1条")
        val id = state.mine.nextId++
        state.mine.routes += route.copy(id = id, driverId = driver.id)
        id
    }
    delete("fp-business/driverRoute/deleted") {
        val id = queryInt("id")
        state.mine.routes.removeIf { it.id == id && it.driverId == driver.id } || refuse("路线不存在")
    }

    // settings: pay password, phones, customer service, push binding, account cancellation
    put("fp-system/admin-api/system/user/profile/set-payPassword") {
        if (driver.payPassword.isNotEmpty()) refuse("支付密码已设置")
        val payPassword = query("payPassword")
        checkPayPasswordRule(payPassword)
        updateDriver { it.copy(payPassword = payPassword!!) }
        true
    }
    put("fp-system/admin-api/system/user/profile/update-user-payWord-smsCode") {
        useSmsCode(driver.phone, PAY_PASSWORD_SCENE, body.get("code")?.asString)
        val payPassword = body.get("newPayPassword")?.asString
        checkPayPasswordRule(payPassword)
        updateDriver { it.copy(payPassword = payPassword!!) }
        true
    }
    // the code goes to the present login phone; the new number then becomes the login phone
    put("fp-system/admin-api/system/user/profile/update-user-phone") {
        val mobile = body.get("newMobile")?.asString
        checkMobile(mobile)
        useSmsCode(driver.phone, PHONE_NUMBER_SCENE, body.get("code")?.asString)
        if (state.driverByPhone(mobile!!) != null) refuse("该手机号已注册")
        updateDriver { it.copy(phone = mobile) }
        true
    }
    put("fp-system/admin-api/system/user/profile/update-alternate-phone") {
        val mobile = body.get("newMobile")?.asString
        checkMobile(mobile)
        state.mine.alternatePhones[driver.id] = mobile!!
        true
    }
    post("fp-system/admin-api/aboutUs/getCustomerPhone") {
        state.mine.customerPhones[query("contactEnum")] ?: refuse("暂无客服电话")
    }
    post("fp-infra/infra/jiguang/{userId}/{registrationId}") {
        state.mine.pushIds[driver.id] = pathParam("registrationId")
        true
    }
    // public: the app sends it together with the log out, which may end the token first
    delete("fp-infra/infra/jiguang/{userId}", public = true) {
        state.mine.pushIds.remove(pathParam("userId").toLongOrNull() ?: refuse("用户不存在"))
        true
    }
    get("fp-business/identity/cancellation") { cancellationCheck() }
    delete("fp-system/admin-api/system/user/cancellation") {
        if (cancellationCheck().values.any { it }) refuse("您的账号暂不满足注销条件")
        val id = driver.id
        state.drivers.removeIf { it.id == id }
        state.tokens.values.removeIf { it == id }
        true
    }

    // bank card and its OCR
    get("fp-business/user_bank/get") { state.mine.bankCards.firstOrNull { it.userId == driver.id } }
    post("fp-business/user_bank/insert") {
        if (state.mine.bankCards.any { it.userId == driver.id }) refuse("您已绑定银行卡")
        val card = bodyAs(BankCard::class.java)
        if (card.bankName.isNullOrEmpty()) refuse("请输入银行名称")
        if (card.cardNumber?.matches(Regex("[1-9]\\d{11,18}")) != true) refuse("请输入合法的银行卡号")
        state.mine.bankCards += card.copy(id = state.mine.nextId++, userId = driver.id,
            createTime = now())
        true
    }
    delete("fp-business/user_bank/delete") {
        val id = query("id")?.toIntOrNull()
        state.mine.bankCards.removeIf { it.id == id && it.userId == driver.id } || refuse("银行卡不存在")
    }
    post("fp-infra/infra/file/aliOcr/bankCardOcr") {
        val url = body.get("url")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val n = Regex("uploads/(\\d+)/").find(url)?.groupValues?.get(1)?.toInt()
        if (!url.startsWith(baseUrl) || n == null || n !in 1..state.uploads.size) refuse("图片不存在")
        state.mine.bankCardOcr
    }

    // messages
    post("fp-business/message/listMessages") {
        val type = body.get("messageType")?.asInt ?: refuse("请求参数不正确: messageType 不能为空")
        val mine = state.mine.messages.filter { it.driverId == driver.id && it.messageType == type }.sortedByDescending { it.createTime }
        page(mine.map { messageView(it) }, body.get("pageNo")?.asInt ?: 1, body.get("pageSize")?.asInt ?: 20)
    }
}
