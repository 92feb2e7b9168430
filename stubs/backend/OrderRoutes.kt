// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

/**
 * An order in the goods hall, with the app's OrderInfo field names. Type 0 is assigned goods
 * (接单), taken through the waybill it names in [waybillId]; any other type is robbed (抢单).
 * Status 30 is not yet in effect, 60 and 90 are expired.
 */
data class HallOrder(
    val id: Int = 0,
    val number: String = "",
    val type: Int = 0,
    val status: Int = 20,
    val waybillId: Int? = null,
    val goodsName: String = "",
    /** The goods type's dictionary value (goods_type). */
    val goodsType: String? = null,
    val createName: String = "",
    val createTime: String = "",
    val consignorName: String = "",
    val consignorMobile: String = "",
    val consignorProvince: String = "",
    val consignorCity: String = "",
    val consignorArea: String = "",
    val consignorAddress: String = "",
    val consigneeName: String = "",
    val consigneeMobile: String = "",
    val consigneeProvince: String = "",
    val consigneeCity: String = "",
    val consigneeArea: String = "",
    val consigneeAddress: String = "",
    /** The goods: pieces, whole weight (in [computeType]'s unit: 0 吨, 1 方, 2 车) and volume (方), carried by [needCarNum] trucks. */
    val goodsQuantity: Int? = null,
    val goodsWeight: Double? = null,
    val goodsWeightCube: Double? = null,
    val computeType: Int = 0,
    val needCarNum: Int = 1,
    val unitPrice: Double? = null,
    val pricingMethod: Int = 1,
    /** Which weight the freight is paid on: 0 fixed, 1 loading, 2 unloading, 3 the lower. */
    val freightCalculationMode: Int? = null,
    val needCarLength: Double? = null,
    val needCarModel: Int? = null,
    val anytimeLoad: Boolean = true,
    val robOrderStartTime: String? = null,
    val robOrderEndTime: String? = null,
)

/** Long-term goods (长期货源) that drivers quote on, with the app's OfferRecordInfo field names. */
data class LongTermGoods(
    val id: String = "",
    val entName: String = "",
    val goodsName: String = "",
    val billingUnit: Int = 0,
    val carTypeCarLength: String = "",
    val distance: Double = 0.0,
    val serviceRequirements: String = "",
    val consignorProvince: String = "",
    val consignorCity: String = "",
    val consignorArea: String = "",
    val consigneeProvince: String = "",
    val consigneeCity: String = "",
    val consigneeArea: String = "",
)

/** A driver's quote on long-term goods [offerId]. */
data class DriverOffer(
    val offerId: String,
    val driverId: Long,
    val price: Double,
    val capacity: String,
    val mobile: String,
    val advantage: String,
    val driverOfferTime: String = now(),
)

/** The payment limits (元) a driver may receive in a month and in a year. */
data class PayLimit(val month: Double = 0.0, val year: Double = 0.0)

private fun page(list: List<Any>, pageNo: Int, pageSize: Int) =
    mapOf("list" to list.drop((pageNo - 1) * pageSize).take(pageSize), "total" to list.size)

private fun String?.within(vararg fields: String) = isNullOrEmpty() || fields.any { it.contains(this) }

private val EXPIRED = listOf(30, 60, 90)

private fun Call.order(id: Int?): HallOrder = state.orders.firstOrNull { it.id == id } ?: refuse("订单不存在")

// An order open for robbing now: not assigned goods, in effect and within its robbing window.
private fun Call.robOrder(id: Int?): HallOrder {
    val order = order(id)
    if (order.type == 0) refuse("该订单不能抢单")
    if (order.status in EXPIRED) refuse("该货源已失效")
    val now = now().take(16)
    if (now < order.robOrderStartTime.orEmpty() || order.robOrderEndTime?.let { now > it } == true) refuse("不在抢单时间内")
    return order
}

// The waybill a driver takes on [order] with [truck] (and [trailer]) at [price], waiting for its contract (status 100).
private fun Call.newWaybill(order: HallOrder, who: Driver, price: Double, truck: Trunk?, trailer: Trailer?, id: Int? = null): Waybill =
    orderWaybill(order, who, price, truck, trailer, id ?: ((state.waybills.maxOfOrNull { it.id } ?: 0) + 1)).also { state.waybills += it }

// The waybill [waybillId] on [order] as [who] takes it, not yet kept.
internal fun orderWaybill(order: HallOrder, who: Driver, price: Double, truck: Trunk?, trailer: Trailer?, waybillId: Int): Waybill {
    return Waybill(
        id = waybillId, number = "YD${order.number.removePrefix("DD")}$waybillId", status = 100, driverId = who.id,
        driverUserId = who.id, driverName = who.name, carNumberPlate = listOfNotNull(truck?.number, trailer?.number).joinToString("/"),
        carId = truck?.id ?: 0, createName = order.createName, consignorName = order.consignorName, consignorMobile = order.consignorMobile,
        consignorProvince = order.consignorProvince, consignorCity = order.consignorCity, consignorArea = order.consignorArea,
        consignorAddress = order.consignorAddress, consigneeName = order.consigneeName, consigneeMobile = order.consigneeMobile,
        consigneeProvince = order.consigneeProvince, consigneeCity = order.consigneeCity, consigneeArea = order.consigneeArea,
        consigneeAddress = order.consigneeAddress, goodsName = order.goodsName, goodsType = order.goodsType, goodsQuantity = order.goodsQuantity,
        goodsWeight = order.goodsWeight?.let { Math.round(it / order.needCarNum.coerceAtLeast(1) * 100) / 100.0 },
        orderGoodsWeight = order.goodsWeight, orderGoodsWeightCube = order.goodsWeightCube, needCarNum = order.needCarNum,
        computeType = order.computeType, pricingMethod = order.pricingMethod, unitPrice = order.unitPrice,
        freightCalculationMode = order.freightCalculationMode, type = order.type, freight = price,
        orderId = order.id, createTime = now(),
    )
}

// The truck [carId] that [who] drives and the platform passed, with the trailer a tractor needs.
private fun Call.rig(who: Driver, carId: Int?, trailerId: Int?): Pair<Trunk, Trailer?> {
    val truck = state.trunks.firstOrNull { it.id == carId && who.id in it.driverIds } ?: refuse("车辆不存在")
    if (truck.status != 2) refuse("车辆未审核通过")
    val trailer = if (truck.tractor) {
        state.trailers.firstOrNull { it.id == trailerId && truck.id in it.trunkIds } ?: refuse("请选择挂车")
    } else null
    return truck to trailer
}

// The contract of a waybill is HT<id>; it is signed once the waybill has left status 100.
private fun Call.contractStatus(w: Waybill) = mapOf(
    "autoSign" to (driver.id in state.autoSignDrivers), "contractId" to "HT${w.id}", "contractSign" to if (w.status == 100) 0 else 1,
    "contractViewUrl" to url("h5/contract/HT${w.id}"), "id" to w.id.toString(),
)

// The driver's waybill [waybillId] whose contract is [contractId], signed: it moves on to 110 (已接单).
private fun Call.sign(waybillId: Int, contractId: String?) {
    val i = state.waybills.indexOfFirst { it.id == waybillId && it.driverId == driver.id && "HT${it.id}" == contractId }
    if (i < 0) refuse("合同不存在")
    val w = state.waybills[i]
    if (w.status == 100) state.waybills[i] = w.copy(status = 110, driverFlowId = "HT${w.id}")
}

// A review status (0 under review, 1 rejected, 2 passed) as the transport lists read it: 0 normal, 1 under review, 2 rejected.
private fun transportStatus(review: Int) = when (review) { 2 -> 0; 0 -> 1; else -> 2 }

// The trucks [who] drives, as TransportTrunkInfo, each with its trailers.
private fun Call.capacity(who: Driver) = state.trunks.filter { who.id in it.driverIds }.map { t ->
    mapOf(
        "trunkId" to t.id, "number" to t.number, "model" to t.model, "boardLength" to t.boardLength, "tractor" to t.tractor,
        "status" to transportStatus(t.status),
        "trailerList" to state.trailers.filter { t.id in it.trunkIds }.map {
            mapOf("trailerId" to it.id, "number" to it.number, "model" to it.model, "boardLength" to it.boardLength,
                "defaultTrailer" to it.defaultTrailer, "status" to transportStatus(it.status))
        },
    )
}

// Real-name status as the app reads it: 0 none, 1 verified, 2 failed, 3 being checked.
internal fun State.authStatus(driverId: Long) = when (identities.firstOrNull { it.driverId == driverId }?.status) { 1 -> 1; 3 -> 2; 2 -> 3; else -> 0 }

/** The endpoints of the goods hall and orders. */
internal val orderRoutes: List<Route> = routeTable {
    get("fp-business/order/supplyTheHall") {
        val lengths = queryList("needCarLength").mapNotNull { it.toDoubleOrNull() }
        val models = queryList("needCarModel").mapNotNull { it.toIntOrNull() }
        val orders = state.orders.filter { order ->
            order.status !in EXPIRED && state.waybills.none { it.orderId == order.id } &&
                query("startPoint").within(order.consignorProvince, order.consignorCity, order.consignorArea) &&
                query("endPoint").within(order.consigneeProvince, order.consigneeCity, order.consigneeArea) &&
                query("goodsName").within(order.goodsName) && query("number").within(order.number, order.goodsName) &&
                (lengths.isEmpty() || order.needCarLength in lengths) && (models.isEmpty() || order.needCarModel in models)
        }
        page(orders, queryInt("pageNo"), queryInt("pageSize"))
    }
    get("fp-business/order/orderMessage") {
        state.waybills.mapNotNull { w ->
            val order = state.orders.firstOrNull { it.id == w.orderId } ?: return@mapNotNull null
            "${state.driverById(w.driverId)?.name?.take(1)}师傅 承接了 ${order.consignorCity}→${order.consigneeCity} 的${order.goodsName}"
        }
    }
    get("fp-business/order/{id}") {
        val id = pathParam("id").toIntOrNull()
        state.orders.firstOrNull { it.id == id } ?: refuse("订单不存在")
    }
    post("fp-business/pay/receiveLimitation") {
        val price = body.get("quotePrice")?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
        val mine = state.waybills.filter { it.driverId == driver.id }
        val today = now()
        val month = mine.filter { it.createTime.take(7) == today.take(7) }.sumOf { it.freight } + price
        val year = mine.filter { it.createTime.take(4) == today.take(4) }.sumOf { it.freight } + price
        // The stand-in keeps no captain limits.
        mapOf(
            "monthDriverBoo" to (month > state.payLimit.month), "yearDriverBoo" to (year > state.payLimit.year),
            "monthCarCaptainBoo" to false, "yearCarCaptainBoo" to false,
        )
    }
    get("fp-business/waybill/takeOrder") {
        val waybillId = queryInt("waybillId")
        val waybill = state.waybills.firstOrNull { it.id == waybillId } ?: run {
            // Assigned goods (type 0) name their waybill, which the first driver to take it gets.
            val order = state.orders.firstOrNull { it.type == 0 && it.waybillId == waybillId } ?: refuse("订单不存在")
            if (order.status in EXPIRED) refuse("该货源已失效")
            newWaybill(order, driver, order.unitPrice ?: 0.0, null, null, waybillId)
        }
        if (waybill.driverId != driver.id) refuse("该订单已被承接")
        contractStatus(waybill)
    }
    get("fp-business/waybill/takeOrderManualSignContract") {
        // Opening the signing page signs the contract.
        sign(queryInt("waybillId"), query("contractId"))
        url("h5/contract/${query("contractId")}")
    }
    get("fp-business/waybill/takeOrderAutomaticlSignContract") {
        if (driver.id !in state.autoSignDrivers) refuse("未开通自动签署")
        sign(queryInt("waybillId"), query("contractId"))
        true
    }
    // Opening the authorisation page authorises signing automatically.
    get("fp-business/authSign/beforeAuthSign") {
        state.autoSignDrivers += driver.id
        url("h5/authSign")
    }
    // At most 2 waybills in transport at once.
    post("fp-business/interview/waybill/checkDriverWaybillMax") {
        state.waybills.count { it.driverId == driver.id && it.status == 120 } < 2
    }
    // The contract status of the driver's waybill on the order, or null when the driver has none yet.
    get("fp-business/waybill/checkTakeRobOrder") {
        val order = robOrder(queryInt("orderId"))
        state.waybills.firstOrNull { it.orderId == order.id && it.driverId == driver.id }?.let { contractStatus(it) }
    }
    get("fp-business/order/robOrderTrunk") { capacity(driver) }
    get("fp-business/waybill/takeRobOrder") {
        val order = robOrder(queryInt("orderId"))
        if (queryInt("driverUserId").toLong() != driver.id) refuse("只能为本人抢单")
        if (state.waybills.any { it.orderId == order.id && it.driverId == driver.id }) refuse("您已抢过该订单")
        val (truck, trailer) = rig(driver, queryInt("carId"), query("trailerCarId")?.toIntOrNull())
        val price = order.unitPrice ?: query("unitPrice")?.toDoubleOrNull() ?: refuse("请输入运费")
        contractStatus(newWaybill(order, driver, price, truck, trailer))
    }
    // An uploaded certificate waits for the platform's review.
    put("fp-business/driver/uploadQualification") {
        fun text(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        if (text("qualificationLicenseUrl").isEmpty()) refuse("请上传从业资格证")
        if (text("qualificationLicense").isEmpty()) refuse("请填写从业资格证号")
        if (text("qualificationLicenseDateEnd") < now().take(10)) refuse("从业资格证已到期")
        val record = state.driverCerts.firstOrNull { it.driverId == driver.id } ?: DriverCert(driver.id)
        state.driverCerts.remove(record)
        state.driverCerts += record.copy(
            qualificationLicense = text("qualificationLicense"), qualificationLicenseUrl = text("qualificationLicenseUrl"),
            qualificationLicenseDateEnd = text("qualificationLicenseDateEnd"), qualificationReviewed = false,
        )
        true
    }
    // A captain's drivers (the captain and the bound team), with their trucks; [content] filters by name or phone.
    get("fp-business/order/transport") {
        val captain = state.captains.firstOrNull { it.driverId == driver.id } ?: refuse("您还不是车队长")
        val team = listOf(driver) + state.teamBindings.filter { it.carCaptainId == captain.id && it.bindingStatus == "2" }
            .mapNotNull { state.driverById(it.driverId) }
        team.filter { query("content").within(it.name, it.phone) }.map { d ->
            mapOf(
                "id" to d.id, "userId" to d.id, "name" to d.name, "mobile" to d.phone, "authStatus" to state.authStatus(d.id),
                "status" to if (state.waybills.any { it.driverId == d.id && it.status == 120 }) 5 else 0,
                "capacityTrunks" to capacity(d), "captainId" to captain.id, "captainUserId" to driver.id,
                "captainName" to driver.name, "captainMobile" to driver.phone,
            )
        }
    }
    // The drivers among [userIds] who already hold a waybill on the order.
    get("fp-business/waybill/validGteTwoWay") {
        val orderId = queryInt("orderId")
        queryList("userIds").mapNotNull { it.toIntOrNull() }.filter { id -> state.waybills.any { it.orderId == orderId && it.driverId == id.toLong() } }
    }
    // A captain dispatches team drivers; the answer is the captain's own waybill, when the captain is among them.
    post("fp-business/order/{id}/captain") {
        val order = robOrder(pathParam("id").toIntOrNull())
        val captain = state.captains.firstOrNull { it.driverId == driver.id } ?: refuse("您还不是车队长")
        val team = setOf(driver.id) + state.teamBindings.filter { it.carCaptainId == captain.id && it.bindingStatus == "2" }.map { it.driverId }
        val sends = com.google.gson.JsonParser.parseString(rawBody.toString(Charsets.UTF_8)).asJsonArray.map { it.asJsonObject }
        if (sends.isEmpty()) refuse("请选择司机")
        fun com.google.gson.JsonObject.num(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asNumber
        val rigs = sends.map { s ->
            val who = s.num("driverUserId")?.toLong()?.takeIf { it in team }?.let { state.driverById(it) } ?: refuse("司机不在车队中")
            if (state.authStatus(who.id) != 1) refuse("${who.name}未实名认证")
            if (state.waybills.any { it.orderId == order.id && it.driverId == who.id }) refuse("${who.name}已承接该订单")
            val (truck, trailer) = rig(who, s.num("carId")?.toInt(), s.num("trailerCarId")?.toInt())
            val price = order.unitPrice ?: s.num("unitPrice")?.toDouble() ?: refuse("请输入运费")
            Triple(who, truck to trailer, price)
        }
        rigs.map { (who, rig, price) -> newWaybill(order, who, price, rig.first, rig.second) }.firstOrNull { it.driverId == driver.id }
    }
    get("fp-business/offer/list") {
        val goods = state.longTermGoods.filter {
            query("startPoint").within(it.consignorProvince, it.consignorCity, it.consignorArea) &&
                query("endPoint").within(it.consigneeProvince, it.consigneeCity, it.consigneeArea)
        }
        page(goods, queryInt("pageNo"), queryInt("pageSize"))
    }
    post("fp-business/offer/driverOffer") {
        val offerId = body.get("offerId")?.takeUnless { it.isJsonNull }?.asString
        if (state.longTermGoods.none { it.id == offerId }) refuse("货源不存在")
        val price = body.get("price")?.takeUnless { it.isJsonNull }?.asDouble ?: refuse("请输入报价")
        if (price <= 0) refuse("报价须大于0")
        fun text(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        state.driverOffers += DriverOffer(offerId!!, driver.id, price, text("capacity"), text("mobile"), text("advantage"))
        "报价成功"
    }
    get("fp-business/offer/offerRecord") {
        val records = state.driverOffers.filter { it.driverId == driver.id }.reversed().mapNotNull { offer ->
            val goods = state.longTermGoods.firstOrNull { it.id == offer.offerId } ?: return@mapNotNull null
            gson.toJsonTree(goods).asJsonObject.apply {
                gson.toJsonTree(offer).asJsonObject.entrySet().forEach { (k, v) -> if (k != "driverId" && k != "offerId") add(k, v) }
            }
        }
        page(records, queryInt("pageNo"), queryInt("pageSize"))
    }
}
