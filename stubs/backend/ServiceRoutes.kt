// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

/** A line of the app's mobile log (UploadLogBody). */
data class MobileLog(val driverId: Long = 0, val waybillNo: String? = null, val message: String = "", val operateType: Int = 0, val reportPlatform: Int? = null)

/** What the endpoints of location reporting and push keep. */
class ServiceState {
    /** Each driver's last position from the home screen, lat to lon. */
    val driverGeo: MutableMap<Long, Pair<Double, Double>> = mutableMapOf()
    /** Each user id to the push registration id bound to it. */
    val pushIds: MutableMap<Long, String> = mutableMapOf()
    val mobileLogs: MutableList<MobileLog> = mutableListOf()
}

/** The endpoints of location reporting, the driver's position, push binding and the mobile log. */
internal val serviceRoutes: List<Route> = routeTable {
    // the driver's waybills received (110) or in transport (120)
    get("fp-business/waybill/getReceiveAndTransportWaybill") {
        state.waybills.filter { it.driverId == driver.id && (it.status == 110 || it.status == 120) }
            .map { gson.toJsonTree(it).asJsonObject.apply { addProperty("oneselfStatus", true) } }
    }
    post("fp-business/waybill/updateTrackReportStatus") {
        val id = body.get("id")?.takeIf { !it.isJsonNull }?.asInt
        val w = state.waybills.firstOrNull { it.id == id && it.driverId == driver.id } ?: refuse("运单不存在")
        val type = body.get("type")?.takeIf { !it.isJsonNull }?.asInt
        if (type !in 0..3) refuse("请求参数不正确: type 不正确")
        w.trackReportStatus = type!!
        true
    }
    put("fp-business/driver/updateDriverGeo") {
        val lat = body.get("lat")?.takeIf { !it.isJsonNull }?.asDouble ?: refuse("请求参数不正确: lat 不能为空")
        val lon = body.get("lon")?.takeIf { !it.isJsonNull }?.asDouble ?: refuse("请求参数不正确: lon 不能为空")
        state.service.driverGeo[driver.id] = lat to lon
        true
    }
    post("fp-infra/infra/jiguang/{userId}/{registrationId}") {
        if (pathParam("userId") != driver.id.toString()) refuse("无权操作该用户")
        state.service.pushIds[driver.id] = pathParam("registrationId").ifEmpty { refuse("registrationId 不能为空") }
        true
    }
    delete("fp-infra/infra/jiguang/{userId}") {
        if (pathParam("userId") != driver.id.toString()) refuse("无权操作该用户")
        state.service.pushIds.remove(driver.id)
        true
    }
    post("fp-system/admin-api/system/mobile-log/save") {
        val log = bodyAs(MobileLog::class.java)
        if (log.message.isEmpty()) refuse("请求参数不正确: message 不能为空")
        state.service.mobileLogs += log.copy(driverId = driver.id)
        true
    }
}
