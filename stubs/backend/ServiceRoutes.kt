// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

/** A line of the app's mobile log (UploadLogBody). */
data class MobileLog(val driverId: Long = 0, val waybillNo: String? = null, val message: String = "", val operateType: Int = 0, val reportPlatform: Int? = null)

/** What the endpoints of location reporting keep (the position and push ids: HomeRoutes, MineRoutes). */
class ServiceState {
    val mobileLogs: MutableList<MobileLog> = mutableListOf()
}

/** The endpoints of location reporting and the mobile log. */
internal val serviceRoutes: List<Route> = routeTable {
    // the driver's waybills received (110) or in transport (120)
    get("fp-business/waybill/getReceiveAndTransportWaybill") {
        state.waybills.filter { it.driverId == driver.id && (it.status == 110 || it.status == 120) }
            .map { gson.toJsonTree(it).asJsonObject.apply { addProperty("oneselfStatus", true) } }
    }
    post("fp-business/waybill/updateTrackReportStatus") {
        val id = body.get("id")?.takeIf { !it.isJsonNull }?.asInt
        val w = myWaybill(id)
        val type = body.get("type")?.takeIf { !it.isJsonNull }?.asInt
        if (type !in 0..3) refuse("请求参数不正确: type 不正确")
        w.trackReportStatus = type!!
        true
    }
    post("fp-system/admin-api/system/mobile-log/save") {
        val log = bodyAs(MobileLog::class.java)
        if (log.message.isEmpty()) refuse("请求参数不正确: message 不能为空")
        state.service.mobileLogs += log.copy(driverId = driver.id)
        true
    }
}
