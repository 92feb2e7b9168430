// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

/**
 * The platform's API as the stand-in serves it, with paths as written in ApiService.kt.
 * Paths marked public need no token; every other one answers 401 without a known token.
 */
internal val routes: List<Route> by lazy { coreRoutes + homeRoutes + webRoutes + orderRoutes + waybillRoutes + carRoutes + leaderRoutes + mineRoutes }

// Each area of the app keeps its endpoints in its own file (HomeRoutes.kt, OrderRoutes.kt ...).
private val coreRoutes: List<Route> = routeTable {
    get("fp-business/app-version/latest", public = true) { latestAppVersion(queryInt("typeEnum")) }
    delete("fp-system/admin-api/system/logout") { state.tokens.remove(token); true }
    get("fp-system/admin-api/system/user/profile/get") { mapOf("id" to driver.id, "mobile" to driver.phone) }
    get("fp-business/identity/personal") {
        mapOf("name" to driver.name, "idCard" to driver.idCard, "authStatus" to state.authStatus(driver.id),
            "driverStatus" to state.driverRecords.firstOrNull { it.driverId == driver.id }?.status)
    }
    get("fp-business/busi/place/get") { mapOf("ysFlag" to state.ysFlag) }
    put("fp-system/admin-api/system/user/check-payPassword") { checkPayPassword(query("payPassword").orEmpty()) }
}

// True when [payPassword] is the driver's; a driver without one, or a wrong one, is refused.
private fun Call.checkPayPassword(payPassword: String): Boolean = when (driver.payPassword) {
    "" -> refuse("未设置支付密码")
    payPassword -> true
    else -> refuse("支付密码错误")
}

// The highest version published for typeEnum, its url made absolute; null when there is none.
private fun Call.latestAppVersion(typeEnum: Int): Map<String, String>? =
    state.appVersions.filter { it.typeEnum == typeEnum }.maxByOrNull { it.version.toInt() }
        ?.let { mapOf("content" to it.content, "url" to url(it.path), "version" to it.version) }
