// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

import com.google.gson.JsonObject

/**
 * A complaint: [type] 0 about a waybill's shipper ([waybillId]), 1 about the driver's captain;
 * [status] 0 not handled, 1 being handled, 2 handled; [results] the platform's answers.
 */
data class Complaint(
    val id: Long = 0,
    val driverId: Long = 0,
    val type: Int = 0,
    val beComplaintUserId: Long = 0,
    val waybillId: Int? = null,
    val complaintContent: String = "",
    val complaintLabel: String? = null,
    var status: Int = 0,
    val createTime: String = "",
    val results: MutableList<SuggestionResult> = mutableListOf(),
)

/** One answer of the platform to a complaint or an appeal. */
data class SuggestionResult(val complaintResult: String = "", val createTime: String = "", val status: Int = 0)

/** The driver's evaluation of a waybill's shipper and of the platform; levels 1 good, 2 medium, 3 bad. */
data class Evaluation(
    val id: Long = 0,
    val driverId: Long = 0,
    val waybillId: Int = 0,
    val beEvaluateUserId: Long = 0,
    val cargoOwnerLevel: Int = 1,
    val cargoOwnerContent: String? = null,
    val platformLevel: Int = 1,
    val platformContent: String? = null,
    val createTime: String = "",
)

/** A temporary consultation and, once the platform answered, its [replyContent]. */
data class Consult(
    val id: Long = 0,
    val driverId: Long = 0,
    val consultContent: String = "",
    val consultImages: String? = null,
    var replyContent: String? = null,
    val createTime: String = "",
)

/** A waybill the platform froze, as the driver's appeal list shows it. */
data class Freeze(
    val waybillId: Int = 0,
    val freezeTime: String = "",
    val freezeDays: Int = 0,
    val freezeRemark: String = "",
)

/** The driver's appeal against a freeze; [status] 0 not handled, 1 being handled, 2 handled. */
data class Appeal(
    val id: Long = 0,
    val driverId: Long = 0,
    val waybillId: Int = 0,
    val appealReason: String = "",
    var status: Int = 0,
    val createTime: String = "",
    val results: MutableList<SuggestionResult> = mutableListOf(),
)

/** The seed's `suggestion` part. */
class SuggestionSeed(
    val freezes: List<Freeze> = emptyList(),
    val consults: List<Consult> = emptyList(),
)

/** Complaints, evaluations, consultations, freezes and appeals. */
class SuggestionState(seed: SuggestionSeed) {
    val complaints: MutableList<Complaint> = mutableListOf()
    val evaluations: MutableList<Evaluation> = mutableListOf()
    val consults: MutableList<Consult> = seed.consults.map { it.copy() }.toMutableList()
    val freezes: List<Freeze> = seed.freezes
    val appeals: MutableList<Appeal> = mutableListOf()
}

/** Statuses at which the driver may complain about a waybill's shipper. */
private val COMPLAINABLE = setOf(110, 120, 130, 200, 210, 220, 230, 240, 250, 300, 310, 320, 330, 340, 500)

/**
 * What the waybill views add for complaints and evaluations: whether the driver may complain about
 * the waybill (complainButton) and whether it was (complaintsStatus); unloadImgStatus 1 once the
 * unloading pictures are in, which the evaluation waits for.
 */
internal fun Call.addSuggestionFlags(json: JsonObject, w: Waybill) {
    json.addProperty("complainButton", w.status in COMPLAINABLE)
    json.addProperty("complaintsStatus", state.suggestion.complaints.any { it.waybillId == w.id && it.driverId == driver.id })
    json.addProperty("unloadImgStatus", if (w.unLoadingImg.isEmpty()) 0 else 1)
}

private fun Call.waybillJson(w: Waybill): JsonObject = gson.toJsonTree(w).asJsonObject.apply {
    addProperty("oneselfStatus", w.driverId == driver.id)
    addSuggestionFlags(this, w)
}

private fun Call.text(name: String): String? = body.get(name)?.takeUnless { it.isJsonNull }?.asString

/** A page of [all], as `{list, total}`. */
private fun Call.page(all: List<Any>): Map<String, Any> {
    val pageNo = queryInt("pageNo")
    val pageSize = queryInt("pageSize")
    return mapOf("list" to all.drop((pageNo - 1) * pageSize).take(pageSize), "total" to all.size)
}

// A complaint as the app's ComplaintInfo; the one complained about is the shipper or the captain.
private fun Call.complaintJson(c: Complaint): Map<String, Any?> {
    val w = c.waybillId?.let { id -> state.waybills.firstOrNull { it.id == id } }
    val person = if (c.type == 1) state.driverById(c.beComplaintUserId) else null
    return mapOf(
        "id" to c.id.toString(), "waybillId" to (c.waybillId ?: 0), "waybillNumber" to w?.number,
        "beComplaintName" to (person?.name ?: w?.createName), "beComplaintMobile" to (person?.phone ?: w?.createMobile),
        "complaintContent" to c.complaintContent, "status" to c.status, "createTime" to c.createTime,
        "consignorName" to w?.consignorName, "consigneeName" to w?.consigneeName, "goodsName" to w?.goodsName,
        "startPoint" to w?.let { it.consignorCity + it.consignorArea }, "endPoint" to w?.let { it.consigneeCity + it.consigneeArea },
        "complaintsResultList" to c.results,
    )
}

// An evaluation as the app's EvaluateDetailInfo, with its waybill.
private fun Call.evaluationJson(e: Evaluation): Map<String, Any?> = mapOf(
    "id" to e.id.toString(), "waybill" to state.waybills.firstOrNull { it.id == e.waybillId }?.let { waybillJson(it) },
    "cargoOwnerLevel" to e.cargoOwnerLevel, "cargoOwnerContent" to e.cargoOwnerContent,
    "platformLevel" to e.platformLevel, "platformContent" to e.platformContent, "createTime" to e.createTime,
)

// An appeal as the app's AppealInfo: its waybill and freeze, with the appeal's own fields.
private fun Call.appealJson(a: Appeal): JsonObject {
    val w = state.waybills.first { it.id == a.waybillId }
    val freeze = state.suggestion.freezes.firstOrNull { it.waybillId == a.waybillId }
    return waybillJson(w).apply {
        freeze?.let { f -> gson.toJsonTree(f).asJsonObject.entrySet().forEach { add(it.key, it.value) } }
        addProperty("id", a.id.toString())
        addProperty("waybillNumber", w.number)
        addProperty("trunkNumber", w.carNumberPlate)
        addProperty("appealReason", a.appealReason)
        addProperty("status", a.status)
        addProperty("createTime", a.createTime)
        add("resultList", gson.toJsonTree(a.results))
        add("complaintsResultList", gson.toJsonTree(a.results))
    }
}

/** The endpoints of complaints, evaluations, temporary consultations and appeals. */
internal val suggestionRoutes: List<Route> = routeTable {
    // type 0 waybills' shippers, 1 the captain; newest first
    get("fp-business/complaints/list") {
        val type = queryInt("type")
        page(state.suggestion.complaints.filter { it.driverId == driver.id && it.type == type }
            .sortedByDescending { it.id }.map { complaintJson(it) })
    }
    // by id, or by waybillId for the complaint about a waybill's shipper
    get("fp-business/complaints/get") {
        val id = query("id")?.toLongOrNull()
        val waybillId = query("waybillId")?.toIntOrNull()
        val c = state.suggestion.complaints.firstOrNull {
            it.driverId == driver.id && (if (waybillId != null) it.waybillId == waybillId else it.id == id)
        } ?: refuse("投诉不存在")
        mapOf("complaintContent" to c.complaintContent, "complaintLabel" to c.complaintLabel,
            "complaintsResultRespVO" to c.results, "status" to c.status)
    }
    // with a waybillId about its shipper (once a waybill), else about the driver's captain
    post("fp-business/complaints/save") {
        val content = text("complaintContent")
        if (content.isNullOrBlank()) refuse("请输入投诉内容")
        val target = body.get("beComplaintUserId")?.takeUnless { it.isJsonNull }?.asLong ?: refuse("请选择投诉对象")
        val waybillId = body.get("waybillId")?.takeUnless { it.isJsonNull }?.asInt
        if (waybillId != null) {
            val w = myWaybill(waybillId)
            if (w.status !in COMPLAINABLE) refuse("运单当前状态不能投诉")
            if (w.creator != target.toString()) refuse("投诉对象不正确")
            if (state.suggestion.complaints.any { it.waybillId == w.id && it.driverId == driver.id }) refuse("该运单已投诉")
        } else {
            val bound = state.teamBindings.filter { it.driverId == driver.id && (it.bindingStatus == "2" || it.bindingStatus == "4") }
            val captainUsers = state.captains.filter { c -> bound.any { it.carCaptainId == c.id } }.map { it.driverId }
            if (target !in captainUsers) refuse("您未绑定该车队长")
        }
        val c = Complaint((state.suggestion.complaints.maxOfOrNull { it.id } ?: 0) + 1, driver.id,
            if (waybillId != null) 0 else 1, target, waybillId, content, text("complaintLabel"), 0, now())
        state.suggestion.complaints += c
        c.id.toString()
    }
    // the driver's waybills at a status that allows a complaint and not yet complained about
    get("fp-business/waybill/no-complaint") {
        page(state.waybills.filter { w ->
            w.driverId == driver.id && w.status in COMPLAINABLE &&
                state.suggestion.complaints.none { it.waybillId == w.id && it.driverId == driver.id }
        }.sortedByDescending { it.id }.map { waybillJson(it) })
    }
    post("fp-business/evaluate/save") {
        val w = myWaybill(body.get("waybillId")?.takeUnless { it.isJsonNull }?.asInt)
        if (w.evaluateStatus) refuse("该运单已评价")
        val levels = (1..3)
        val cargoOwnerLevel = body.get("cargoOwnerLevel")?.takeUnless { it.isJsonNull }?.asInt
        val platformLevel = body.get("platformLevel")?.takeUnless { it.isJsonNull }?.asInt
        if (cargoOwnerLevel !in levels || platformLevel !in levels) refuse("请选择评价等级")
        val e = Evaluation((state.suggestion.evaluations.maxOfOrNull { it.id } ?: 0) + 1, driver.id, w.id,
            w.creator.toLongOrNull() ?: 0, cargoOwnerLevel!!, text("cargoOwnerContent"), platformLevel!!, text("platformContent"), now())
        state.suggestion.evaluations += e
        w.evaluateStatus = true
        e.id.toString()
    }
    // by waybillId when given, else by evaluateId
    get("fp-business/evaluate/get") {
        val waybillId = query("waybillId")?.toIntOrNull()
        val id = query("evaluateId")?.toLongOrNull()
        val e = state.suggestion.evaluations.firstOrNull {
            it.driverId == driver.id && (if (waybillId != null) it.waybillId == waybillId else it.id == id)
        } ?: refuse("评价不存在")
        evaluationJson(e)
    }
    // type 0: the evaluations the driver gave
    get("fp-business/evaluate/list") {
        queryInt("type")
        page(state.suggestion.evaluations.filter { it.driverId == driver.id }.sortedByDescending { it.id }.map { evaluationJson(it) })
    }
    get("fp-business/evaluate/getMessage") {
        queryInt("type")
        val mine = state.suggestion.evaluations.filter { it.driverId == driver.id }
        mapOf("goodCount" to mine.count { it.cargoOwnerLevel == 1 }, "mediumCount" to mine.count { it.cargoOwnerLevel == 2 },
            "badCount" to mine.count { it.cargoOwnerLevel == 3 })
    }
    get("fp-business/busi/tempConsult/page") {
        page(state.suggestion.consults.filter { it.driverId == driver.id }.sortedByDescending { it.id }.map { consultJson(it) })
    }
    post("fp-business/busi/tempConsult/create") {
        val content = text("consultContent")
        if (content.isNullOrBlank()) refuse("请输入咨询内容")
        val c = Consult((state.suggestion.consults.maxOfOrNull { it.id } ?: 0) + 1, driver.id, content, text("consultImages"), null, now())
        state.suggestion.consults += c
        c.id.toString()
    }
    get("fp-business/busi/tempConsult/get") {
        val id = query("id")?.toLongOrNull()
        consultJson(state.suggestion.consults.firstOrNull { it.id == id && it.driverId == driver.id } ?: refuse("咨询不存在"))
    }
    // the driver's frozen waybills not yet appealed
    post("fp-business/waybill/getFreezeWaybill") {
        state.suggestion.freezes.mapNotNull { f ->
            state.waybills.firstOrNull { it.id == f.waybillId && it.driverId == driver.id }
                ?.takeIf { w -> state.suggestion.appeals.none { it.waybillId == w.id } }
                ?.let { w -> waybillJson(w).apply { addProperty("freezeAuditTime", f.freezeTime); addProperty("freezeRemark", f.freezeRemark) } }
        }
    }
    post("fp-business/appeals/save") {
        val reason = text("appealReason")
        if (reason.isNullOrBlank()) refuse("请输入申诉原因")
        val w = myWaybill(body.get("waybillId")?.takeUnless { it.isJsonNull }?.asInt)
        if (state.suggestion.freezes.none { it.waybillId == w.id }) refuse("运单未冻结")
        if (state.suggestion.appeals.any { it.waybillId == w.id }) refuse("该运单已申诉")
        val a = Appeal((state.suggestion.appeals.maxOfOrNull { it.id } ?: 0) + 1, driver.id, w.id, reason, 0, now())
        state.suggestion.appeals += a
        a.id.toString()
    }
    get("fp-business/appeals/getAppealByDriver") {
        state.suggestion.appeals.filter { it.driverId == driver.id }.sortedByDescending { it.id }.map { appealJson(it) }
    }
    get("fp-business/appeals/get") {
        val id = query("id")?.toLongOrNull()
        appealJson(state.suggestion.appeals.firstOrNull { it.id == id && it.driverId == driver.id } ?: refuse("申诉不存在"))
    }
}

private fun consultJson(c: Consult): Map<String, Any?> = mapOf(
    "id" to c.id.toString(), "consultContent" to c.consultContent, "replyContent" to c.replyContent, "createTime" to c.createTime,
)
