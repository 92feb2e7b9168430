// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

/** An exception reminder for the driver [driverId] (off route, overdue ...), as MyTaskService polls them. */
data class ExceptionReminder(
    val driverId: Long = 0,
    val content: String = "",
    val createTime: String = "",
)

/** The endpoints of web pages, files and location reporting. */
internal val webRoutes: List<Route> = routeTable {
    get("fp-business/abnormal/getDriverAbnormalList") {
        state.exceptionReminders.filter { it.driverId == driver.id }.map { mapOf("content" to it.content, "createTime" to it.createTime) }
    }
    // The page of a waybill's contract HT<id>, or of its supplement BC<change id> that agrees to an address change.
    get("h5/contract/{number}", public = true) {
        val number = pathParam("number")
        val w = state.waybills.firstOrNull { w -> "HT${w.id}" == number || w.changes.any { "BC${it.id}" == number } } ?: refuse("合同不存在", 404)
        val change = w.changes.firstOrNull { "BC${it.id}" == number }
        val title = if (change == null) "运单承接合同" else "运单补充协议"
        val rows = listOf(
            "合同编号" to number, "运单号" to w.number, "托运人" to w.createName, "承运司机" to w.driverName, "车牌号" to w.carNumberPlate,
            "装货地" to "${w.consignorCity}${w.consignorArea}${w.consignorAddress} ${w.consignorName}",
            "卸货地" to "${w.consigneeCity}${w.consigneeArea}${w.consigneeAddress} ${w.consigneeName}",
            "货物" to w.goodsName, "运费" to "${w.freight}元",
        ) + listOfNotNull(change?.let { "原地址" to it.oldAddress.orEmpty() }, change?.let { "新地址" to it.newAddress.orEmpty() }) +
            ("状态" to if (change?.status == 1 || change == null && w.status != 100) "已签署" else "待签署")
        val html = "<html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h3>$title</h3>" +
            rows.joinToString("") { "<p>${it.first}：${it.second}</p>" } + "</body></html>"
        FileReply("$number.html", html.toByteArray(Charsets.UTF_8))
    }
}
