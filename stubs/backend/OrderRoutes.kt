// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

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
    val unitPrice: Double? = null,
    val pricingMethod: Int = 1,
    val needCarLength: Double? = null,
    val needCarModel: Int? = null,
    val anytimeLoad: Boolean = true,
    val robOrderStartTime: String? = null,
    val robOrderEndTime: String? = null,
)

/**
 * A waybill made when a driver takes an order: [contractSign] 0 waiting for the contract,
 * 1 signed. [time] is when it was made, as `yyyy-MM-dd HH:mm:ss`.
 */
data class OrderWaybill(
    val id: Int,
    val orderId: Int,
    val driverId: Long,
    val price: Double,
    val contractId: String,
    var contractSign: Int = 0,
    val time: String = now(),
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

private fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

private fun page(list: List<Any>, pageNo: Int, pageSize: Int) =
    mapOf("list" to list.drop((pageNo - 1) * pageSize).take(pageSize), "total" to list.size)

private fun String?.within(vararg fields: String) = isNullOrEmpty() || fields.any { it.contains(this) }

/** The endpoints of the goods hall and orders. */
internal val orderRoutes: List<Route> = routeTable {
    get("fp-business/order/supplyTheHall") {
        val lengths = queryList("needCarLength").mapNotNull { it.toDoubleOrNull() }
        val models = queryList("needCarModel").mapNotNull { it.toIntOrNull() }
        val orders = state.orders.filter { order ->
            order.status !in listOf(30, 60, 90) && state.orderWaybills.none { it.orderId == order.id } &&
                query("startPoint").within(order.consignorProvince, order.consignorCity, order.consignorArea) &&
                query("endPoint").within(order.consigneeProvince, order.consigneeCity, order.consigneeArea) &&
                query("goodsName").within(order.goodsName) && query("number").within(order.number, order.goodsName) &&
                (lengths.isEmpty() || order.needCarLength in lengths) && (models.isEmpty() || order.needCarModel in models)
        }
        page(orders, queryInt("pageNo"), queryInt("pageSize"))
    }
    get("fp-business/order/orderMessage") {
        state.orderWaybills.mapNotNull { w ->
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
        val mine = state.orderWaybills.filter { it.driverId == driver.id }
        val today = now()
        val month = mine.filter { it.time.take(7) == today.take(7) }.sumOf { it.price } + price
        val year = mine.filter { it.time.take(4) == today.take(4) }.sumOf { it.price } + price
        // The stand-in keeps no captain limits.
        mapOf(
            "monthDriverBoo" to (month > state.payLimit.month), "yearDriverBoo" to (year > state.payLimit.year),
            "monthCarCaptainBoo" to false, "yearCarCaptainBoo" to false,
        )
    }
    get("fp-business/waybill/takeOrder") {
        val waybillId = queryInt("waybillId")
        val order = state.orders.firstOrNull { it.type == 0 && it.waybillId == waybillId } ?: refuse("订单不存在")
        if (order.status in listOf(30, 60, 90)) refuse("该货源已失效")
        val waybill = state.orderWaybills.firstOrNull { it.id == waybillId }
            ?: OrderWaybill(waybillId, order.id, driver.id, order.unitPrice ?: 0.0, "HT$waybillId").also { state.orderWaybills += it }
        if (waybill.driverId != driver.id) refuse("该订单已被承接")
        // The stand-in has no auto-sign authorisation: the driver signs by hand.
        mapOf(
            "autoSign" to false, "contractId" to waybill.contractId, "contractSign" to waybill.contractSign,
            "contractViewUrl" to url("h5/contract/${waybill.contractId}"), "id" to waybill.id.toString(),
        )
    }
    get("fp-business/waybill/takeOrderManualSignContract") {
        val waybill = state.orderWaybills.firstOrNull {
            it.id == queryInt("waybillId") && it.contractId == query("contractId") && it.driverId == driver.id
        } ?: refuse("合同不存在")
        // Opening the signing page signs the contract.
        waybill.contractSign = 1
        url("h5/contract/${waybill.contractId}")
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
