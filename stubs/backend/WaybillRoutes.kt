// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

import com.google.gson.JsonObject

/**
 * A waybill as the platform keeps it; the app reads it as its WaybillInfo (same field names),
 * with `oneselfStatus` added per reader: true when the signed-in driver carries it.
 */
data class Waybill(
    val id: Int = 0,
    val number: String = "",
    var status: Int = 0,
    val driverId: Long = 0,
    /** The driver's user id on the platform, which the app compares with its stored user's id. */
    val driverUserId: Long = 0,
    /** The id of the driver's signed carriage contract, once signed. */
    val driverFlowId: String? = null,
    val driverName: String = "",
    val carNumberPlate: String = "",
    /** The truck's id on the platform. */
    val carId: Int = 0,
    val creator: String = "",
    val createName: String = "",
    val createMobile: String = "",
    val consignorName: String = "",
    val consignorMobile: String = "",
    val consignorProvince: String = "",
    val consignorCity: String = "",
    val consignorArea: String = "",
    val consignorAddress: String = "",
    val consignorLat: Double? = null,
    val consignorLon: Double? = null,
    val consigneeName: String = "",
    val consigneeMobile: String = "",
    val consigneeProvince: String = "",
    val consigneeCity: String = "",
    val consigneeArea: String = "",
    val consigneeAddress: String = "",
    val consigneeLat: Double? = null,
    val consigneeLon: Double? = null,
    /** The radii (metres) of the fences around the loading and the unloading site. */
    val loadTrunkFenceRadius: Float = 1000f,
    val fenceRadius: Float = 1000f,
    /** The shipper's company, the time the trip is expected to take, and whether loading may be at any time. */
    val entName: String = "",
    val estimatedTime: String = "",
    val anytimeLoad: Boolean = true,
    val goodsName: String = "",
    /** The goods type's dictionary value (goods_type). */
    val goodsType: String? = null,
    /**
     * The goods as the app's WaybillInfo reads them: [goodsQuantity] pieces; the order's whole weight
     * ([orderGoodsWeight], in [computeType]'s unit: 0 吨, 1 方, 2 车) and volume ([orderGoodsWeightCube], 方)
     * spread over its [needCarNum] trucks; [goodsWeight] this truck's share.
     */
    val goodsQuantity: Int? = null,
    val goodsWeight: Double? = null,
    val orderGoodsWeight: Double? = null,
    val orderGoodsWeightCube: Double? = null,
    val needCarNum: Int? = null,
    val computeType: Int? = null,
    /** How the freight is priced (0 per unit at [unitPrice], 1 a fixed price per truck) and which weight it is paid on (0 fixed, 1 loading, 2 unloading, 3 the lower). */
    val pricingMethod: Int? = null,
    val unitPrice: Double? = null,
    val freightCalculationMode: Int? = null,
    val type: Int = 1,
    var freight: Double = 0.0,
    val receipt: Int = 0,
    var evaluateStatus: Boolean = false,
    /** Why the platform rejected the waybill on review (status 220). */
    val reason: String? = null,
    /** The weights loaded and unloaded (in [computeType]'s unit), and when (`yyyy-MM-dd HH:mm:ss`): set by 确认装货 and 确认送达. */
    var loadingNetWeight: Double? = null,
    var dispatchTime: String? = null,
    var loadingImg: List<String> = emptyList(),
    var unloadingNetWeight: Double? = null,
    var arriveTime: String? = null,
    var unLoadingImg: List<String> = emptyList(),
    var receiptImg: List<String> = emptyList(),
    /** The change requests on the waybill, in the app's WaybillChangeRecord shape. */
    val changes: MutableList<WaybillChange> = mutableListOf(),
    /** The driver's punches on the way, in the app's PunchOutRecord shape. */
    val punches: MutableList<Punch> = mutableListOf(),
    /** The positions reported for the waybill, oldest first. */
    val track: MutableList<TrackPoint> = mutableListOf(),
    /** The state of its track reporting to the platforms: 0 none, 1 started, 2 paused, 3 stopped. */
    var trackReportStatus: Int = 0,
    /** The goods-hall order the waybill was made from, when a driver took one, and when (`yyyy-MM-dd HH:mm:ss`). */
    val orderId: Int? = null,
    val createTime: String = "",
)

/** The platform's upper limit of the freight per km ([kmMax], 元/公里) for a truck of [boardLength] metres. */
data class TrunkLimitation(val id: Int = 0, val boardLength: Double = 0.0, val kmMax: Double = 0.0, val remark: String = "")

/** A reported position; [type] is the app's LocationTypeEnum type (loading, transport, unloading). */
data class TrackPoint(val lat: Double = 0.0, val lng: Double = 0.0, val address: String = "", val type: Int = 0)

/**
 * A change request: [type] 0 freight, 1 closing, 2 freeze, 3 unfreeze, 4 address; [status] 0 asked,
 * 1 agreed, 2 rejected, 3 revoked; [applicantMark] 1 shipper, 2 driver.
 */
data class WaybillChange(
    val id: Int = 0,
    val waybillId: Int = 0,
    val waybillNumber: String = "",
    val type: Int = 1,
    var status: Int = 0,
    val applicantMark: Int = 1,
    val reason: String? = null,
    var rejectReason: String? = null,
    val createTime: String = "",
    var newFreight: Double? = null,
    val originFreight: Double? = null,
    val oldAddress: String? = null,
    val newAddress: String? = null,
)

/** A punch: [clockEvent] 0 while only punched in, 1 once completed; [location] "lat,lon". */
data class Punch(
    val id: Int = 0,
    val address: String = "",
    val date: String = "",
    val time: String = "",
    var clockEvent: Int = 0,
    val location: String? = null,
)

private fun Call.view(w: Waybill): JsonObject =
    gson.toJsonTree(w).asJsonObject.apply {
        addProperty("oneselfStatus", w.driverId == driver.id)
        addProperty("driverMobile", state.driverById(w.driverId)?.phone)
        addSuggestionFlags(this, w)
    }

/** The trailers that truck [carId] pulls. */
private fun Call.trailersOf(carId: Int): List<Trailer> = state.trailers.filter { carId in it.trunkIds }

/**
 * A tractor loads and unloads with a trailer it pulls: the waybill's trailer is what follows "/"
 * in its plate; another one, or none, is refused with the code that has the driver pick one.
 */
private fun Call.checkTrailer(w: Waybill) {
    val truck = state.trunks.firstOrNull { it.id == w.carId } ?: return
    if (truck.tractor && trailersOf(truck.id).none { it.number == w.carNumberPlate.substringAfter('/', "") }) {
        refuse("运单挂车与当前车辆不符", 1002020118)
    }
}

/** The driver's own waybill [id]. */
internal fun Call.myWaybill(id: Int?): Waybill =
    state.waybills.firstOrNull { it.id == id && it.driverId == driver.id } ?: refuse("运单不存在")

private fun Call.waybill(): Waybill = myWaybill(pathParam("id").toIntOrNull())

/** The endpoints of waybills. */
internal val waybillRoutes: List<Route> = routeTable {
    // A file sent as the multipart part "file"; the platform keeps it and answers where to fetch it.
    post("fp-infra/infra/file/upload") {
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes come through unchanged.
        val text = rawBody.toString(Charsets.ISO_8859_1)
        val name = Regex("filename=\"([^\"]*)\"").find(text)?.groupValues?.get(1)
        if (name.isNullOrEmpty()) refuse("请选择上传文件")
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        val start = text.indexOf("\r\n\r\n", text.indexOf("filename=\"")) + 4
        val end = text.indexOf("\r\n--$boundary", start)
        if (boundary.isEmpty() || end < 0) refuse("请选择上传文件")
        state.uploads += name
        state.uploadContents += text.substring(start, end).toByteArray(Charsets.ISO_8859_1)
        mapOf("downloadUrl" to url("uploads/${state.uploads.size}/$name"))
    }
    // An uploaded file, fetched by the url its upload answered.
    get("uploads/{n}/{name}", public = true) {
        val n = pathParam("n").toIntOrNull() ?: 0
        if (n !in 1..state.uploads.size || state.uploads[n - 1] != pathParam("name")) refuse("文件不存在", 404)
        FileReply(state.uploads[n - 1], state.uploadContents[n - 1])
    }
    get("fp-business/waybill/driverWaybillList") {
        val status = query("status")?.toIntOrNull()
        val number = query("waybillNumber")
        val from = query("startingAddress")
        val to = query("finalAddress")
        val sender = query("consignorMessage")
        val receiver = query("consigneeMessage")
        val found = state.waybills.filter { w ->
            w.driverId == driver.id &&
                (status == null || w.status == status) &&
                (query("queryView") != "waitConfirmed" || w.status == 97 || w.status == 105) &&
                (number.isNullOrEmpty() || w.number.contains(number)) &&
                (from.isNullOrEmpty() || (w.consignorCity + w.consignorArea).contains(from)) &&
                (to.isNullOrEmpty() || (w.consigneeCity + w.consigneeArea).contains(to)) &&
                (sender.isNullOrEmpty() || w.consignorName.contains(sender)) &&
                (receiver.isNullOrEmpty() || w.consigneeName.contains(receiver))
        }.sortedByDescending { it.id }
        val pageNo = queryInt("pageNo")
        val pageSize = queryInt("pageSize")
        mapOf("list" to found.drop((pageNo - 1) * pageSize).take(pageSize).map { view(it) }, "total" to found.size)
    }
    post("fp-infra/infra/location/uploadLocation") {
        val number = body.get("waybillNo")?.asString
        val w = state.waybills.firstOrNull { it.number == number && it.driverId == driver.id } ?: refuse("运单不存在", 1002020019)
        val lat = body.get("lat")?.asDouble ?: refuse("请求参数不正确: lat 不能为空")
        val lng = body.get("lng")?.asDouble ?: refuse("请求参数不正确: lng 不能为空")
        if (w.status == 500) refuse("运单已关闭")
        w.track += TrackPoint(lat, lng, body.get("address")?.asString.orEmpty(), body.get("type")?.asInt ?: 0)
        view(w)
    }
    // Where the truck is: the last position reported on a waybill it carries, preferring one in transport.
    get("fp-business/busi/trunk/getTrunkLocation") {
        val carId = queryInt("id")
        val carried = state.waybills.filter { it.carId == carId && it.driverId == driver.id }
        if (carried.isEmpty()) refuse("车辆不存在")
        val last = (carried.filter { it.status == 120 } + carried).firstNotNullOfOrNull { it.track.lastOrNull() }
        mapOf("carNumber" to carried[0].carNumberPlate, "latitude" to last?.lat, "longitude" to last?.lng)
    }
    get("fp-business/busi_contract/{id}/url") {
        val id = pathParam("id")
        state.waybills.firstOrNull { it.driverFlowId == id && it.driverId == driver.id } ?: refuse("合同不存在")
        url("h5/contract/$id")
    }
    // The supplement BC<change id> to a waybill's contract agrees to the shipper's address change; it is signed once the change is agreed.
    get("fp-business/waybill/signSupplementContract") {
        val w = myWaybill(queryInt("waybillId"))
        val change = w.changes.lastOrNull { it.type == 4 && it.applicantMark == 1 } ?: refuse("运单没有地址变更")
        mapOf(
            "autoSign" to (driver.id in state.autoSignDrivers), "contractId" to "BC${change.id}", "contractSign" to if (change.status == 1) 1 else 0,
            "contractViewUrl" to url("h5/contract/BC${change.id}"), "id" to change.id.toString(),
        )
    }
    // Opening the signing page signs the supplement: the address change is agreed.
    get("fp-business/waybill/manualSignSupplementContract") {
        val w = myWaybill(queryInt("waybillId"))
        val change = w.changes.firstOrNull { "BC${it.id}" == query("contractId") } ?: refuse("合同不存在")
        if (change.status == 0) change.status = 1
        url("h5/contract/${query("contractId")}")
    }
    // An assigned order's waybill is there before it is taken: as the asking driver would take it.
    get("fp-business/waybill/{id}") {
        val id = pathParam("id").toIntOrNull()
        val order = state.orders.firstOrNull { it.type == 0 && it.waybillId == id }?.takeIf { state.waybills.none { w -> w.id == id } }
        view(order?.let { orderWaybill(it, driver, it.unitPrice ?: 0.0, null, null, id!!) } ?: waybill())
    }
    get("fp-business/waybill-img/{id}/all") {
        val w = waybill()
        fun pictures(urls: List<String>) = urls.map { mapOf("imgUrl" to it) }
        mapOf("loading" to pictures(w.loadingImg), "unloading" to pictures(w.unLoadingImg), "receipt" to pictures(w.receiptImg))
    }
    // Each entry replaces the whole set of its type: 0 loading, 1 unloading, 2 receipt pictures.
    post("fp-business/waybill-img") {
        val id = body.get("waybillId")?.takeUnless { it.isJsonNull }?.asInt
        val w = myWaybill(id)
        body.getAsJsonArray("imgBase")?.forEach { entry ->
            val e = entry.asJsonObject
            val urls = e.getAsJsonArray("imgUrl")?.filterNot { it.isJsonNull }?.map { it.asString }?.filter { it.isNotEmpty() }.orEmpty()
            when (e.get("type")?.asInt) {
                0 -> w.loadingImg = urls
                1 -> w.unLoadingImg = urls
                2 -> w.receiptImg = urls
                else -> refuse("请求参数不正确: type")
            }
        }
        true
    }
    get("fp-business/waybill-revise/{id}/all") { waybill().changes }
    post("fp-business/waybill-revise/create") {
        val id = body.get("waybillId")?.takeUnless { it.isJsonNull }?.asInt
        val w = myWaybill(id)
        val asked = bodyAs(WaybillChange::class.java)
        if (asked.reason.isNullOrBlank()) refuse("请输入原因")
        val change = asked.copy(
            id = (state.waybills.flatMap { it.changes }.maxOfOrNull { it.id } ?: 0) + 1, waybillNumber = w.number, status = 0, applicantMark = 2,
            rejectReason = null, originFreight = w.freight,
            createTime = now(),
        )
        w.changes += change
        change.id
    }
    // The driver answers the shipper's request (1 agree, 2 reject) or revokes an own one (3).
    put("fp-business/waybill-revise/update") {
        val id = body.get("id")?.takeUnless { it.isJsonNull }?.asInt
        val answer = body.get("status")?.takeUnless { it.isJsonNull }?.asInt
        val w = state.waybills.firstOrNull { w -> w.driverId == driver.id && w.changes.any { it.id == id } } ?: refuse("变更记录不存在")
        val change = w.changes.first { it.id == id }
        if (change.status != 0) refuse("该申请已处理")
        when (answer) {
            1, 2 -> if (change.applicantMark != 1) refuse("不能处理自己的申请")
            3 -> if (change.applicantMark != 2) refuse("只能撤销自己的申请")
            else -> refuse("请求参数不正确: status")
        }
        change.status = answer
        change.rejectReason = body.get("rejectReason")?.takeUnless { it.isJsonNull }?.asString
        if (answer == 1 && change.type == 0) change.newFreight?.let { w.freight = it }
        if (answer == 1 && change.type == 1) w.status = 500
        true
    }
    get("fp-business/waybill/{id}/punch-out") { waybill().punches }
    // "punchIn" opens a punch at the unloading site, "punchOut" completes the open one named by id;
    // a body with only lat/lon is the older punch-in.
    post("fp-business/waybill/{id}/punch-out") {
        val w = waybill()
        fun text(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString
        val open = w.punches.lastOrNull()?.takeIf { it.clockEvent == 0 }
        if (text("code") == "punchOut") {
            if (open == null || open.id != body.get("id")?.takeUnless { it.isJsonNull }?.asInt) refuse("打卡记录不存在")
            open.clockEvent = 1
        } else {
            if (w.status != 130) refuse("运单当前状态不能打卡")
            if (open != null) refuse("请先完成上次打卡")
            val now = java.util.Date()
            w.punches += Punch(
                id = (state.waybills.flatMap { it.punches }.maxOfOrNull { it.id } ?: 0) + 1,
                address = text("position").orEmpty(),
                date = java.text.SimpleDateFormat("yyyy-MM-dd").format(now),
                time = java.text.SimpleDateFormat("HH:mm:ss").format(now),
                location = text("location") ?: "${text("lat")},${text("lon")}",
            )
        }
        true
    }
    // A waybill rejected on review (220) goes back to review (200).
    post("fp-business/pay/resubmitForReview") {
        val id = queryInt("waybillId")
        val w = myWaybill(id)
        if (w.status != 220) refuse("运单当前状态不能重新提交审核")
        w.status = 200
        true
    }
    get("fp-business/waybill/{id}/checkLoading") {
        val w = waybill()
        val busyTruck = state.waybills.any { it.id != w.id && it.status == 120 && it.carNumberPlate == w.carNumberPlate }
        mapOf(
            "driverTransportStatus" to state.waybills.any { it.id != w.id && it.status == 120 && it.driverId == driver.id },
            "trunkTransportStatus" to if (busyTruck) w.carNumberPlate else null,
        )
    }
    put("fp-business/waybill/{id}/loading") {
        val w = waybill()
        if (w.status != 110) refuse("运单当前状态不能装货")
        val images = body.getAsJsonArray("loadingImg")?.map { it.asString }.orEmpty()
        if (images.isEmpty()) refuse("请上传装货照片")
        checkTrailer(w)
        w.loadingImg = images
        w.loadingNetWeight = body.get("loadingNetWeight")?.asDouble
        w.dispatchTime = now()
        w.status = 120
        true
    }
    put("fp-business/waybill/{id}/arrived") {
        val w = waybill()
        if (w.status != 120) refuse("运单当前状态不能确认送达")
        checkTrailer(w)
        body.getAsJsonArray("unLoadingImg")?.let { a -> w.unLoadingImg = a.map { it.asString } }
        body.getAsJsonArray("receiptImg")?.let { a -> w.receiptImg = a.map { it.asString } }
        body.get("unloadingNetWeight")?.let { w.unloadingNetWeight = it.asDouble }
        w.arriveTime = now()
        w.status = 130
        true
    }
    // The trailers the driver's truck pulls, to pick from when the waybill's trailer does not match.
    get("fp-business/busi/trunk/getTrailerIdAndNumberList") {
        val truck = state.trunks.firstOrNull { it.id == queryInt("trunkId") && queryInt("driverId").toLong() in it.driverIds }
            ?: refuse("车辆不存在")
        trailersOf(truck.id).map { mapOf("id" to it.id, "number" to it.number, "boardLength" to it.boardLength) }
    }
    // The waybill takes another trailer that its truck pulls.
    post("fp-business/waybill/updateWaybillTrailer") {
        val id = body.get("id")?.takeUnless { it.isJsonNull }?.asInt
        val i = state.waybills.indexOfFirst { it.id == id && it.driverId == driver.id }
        if (i < 0) refuse("运单不存在")
        val w = state.waybills[i]
        if (w.status != 110 && w.status != 120) refuse("运单当前状态不能更换挂车")
        val truck = state.trunks.firstOrNull { it.id == w.carId } ?: refuse("车辆不存在")
        val trailerId = body.get("trailerId")?.takeUnless { it.isJsonNull }?.asInt
        val trailer = trailersOf(truck.id).firstOrNull { it.id == trailerId } ?: refuse("挂车不存在")
        state.waybills[i] = w.copy(carNumberPlate = "${truck.number}/${trailer.number}")
        true
    }
    get("fp-business/trunkLimitation/list") { state.trunkLimitations }
}
