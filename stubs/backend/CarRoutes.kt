// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * A truck. [ownerId] is the driver it belongs to; [driverIds] are the drivers linked to it (the
 * owner among them while linked). [firstReview] 1 means not yet completed (it may be deleted);
 * [status] 0 under review, 1 rejected, 2 passed.
 */
data class Trunk(
    val id: Int = 0,
    val ownerId: Long = 0,
    val driverIds: MutableList<Long> = mutableListOf(),
    val number: String = "",
    val model: Int = 0,
    val boardLength: Double = 0.0,
    val tractor: Boolean = false,
    val firstReview: Int = 1,
    val status: Int = 0,
    val checkStatus: Int = 1,
    val licence: VehicleLicence = VehicleLicence(),
    val failReason: String? = null,
)

/** A trailer, linked to the trucks in [trunkIds]; [defaultTrailer] can't be deleted. */
data class Trailer(
    val id: Int = 0,
    val ownerId: Long = 0,
    val trunkIds: MutableList<Int> = mutableListOf(),
    val number: String = "",
    val model: Int = 0,
    val boardLength: Double = 0.0,
    val defaultTrailer: Boolean = false,
    val firstReview: Int = 1,
    val status: Int = 0,
    val checkStatus: Int = 1,
    val licence: VehicleLicence = VehicleLicence(),
)

private fun Call.myTrunk(id: Int): Trunk =
    state.trunks.firstOrNull { it.id == id && driver.id in it.driverIds } ?: refuse("车辆不存在")

/** The endpoints of trucks, trailers and authentication. */
internal val carRoutes: List<Route> = identityRoutes + vehicleRoutes + ocrRoutes + driverRoutes + routeTable {
    get("fp-business/busi/trunk/appQuery") {
        val pageNo = queryInt("pageNo")
        val pageSize = queryInt("pageSize")
        val mine = state.trunks.filter { driver.id in it.driverIds }
        mapOf(
            "list" to mine.drop((pageNo - 1) * pageSize).take(pageSize).map {
                mapOf(
                    "belong" to (it.ownerId == driver.id), "boardLength" to it.boardLength,
                    "firstReview" to it.firstReview, "id" to it.id, "model" to it.model, "number" to it.number,
                    "checkStatus" to it.checkStatus, "status" to it.status, "tractor" to it.tractor,
                )
            },
            "total" to mine.size,
        )
    }
    get("fp-business/busi/trunk/trunkRemoveAssociatedDriver") {
        myTrunk(queryInt("trunkId")).driverIds.remove(driver.id)
    }
    delete("fp-business/busi/trunk/remove") {
        val trunk = myTrunk(queryInt("id"))
        if (trunk.ownerId != driver.id) refuse("只能删除自己的车辆")
        if (trunk.firstReview != 1) refuse("已审核的车辆不能删除")
        state.trailers.forEach { it.trunkIds.remove(trunk.id) }
        state.trunks.remove(trunk)
    }
    get("fp-business/busi/trunk/appQueryTrailer") {
        val trunk = myTrunk(queryInt("trunkId"))
        state.trailers.filter { trunk.id in it.trunkIds }.map {
            mapOf(
                "belong" to (it.ownerId == driver.id), "boardLength" to it.boardLength,
                "defaultTrailer" to it.defaultTrailer, "firstReview" to it.firstReview, "id" to it.id,
                "model" to it.model, "number" to it.number, "checkStatus" to it.checkStatus, "status" to it.status,
            )
        }
    }
}

/**
 * A driver's real-name identity, as UserIdentityBean. [status] 1 verified, 2 submitted and
 * awaiting the face or phone check, 3 failed.
 */
data class Identity(
    val driverId: Long = 0,
    val name: String? = null,
    val idCard: String? = null,
    val sex: Int? = null,
    val address: String? = null,
    val issuingAuthority: String? = null,
    val cardStartDate: String? = null,
    val cardEndDate: String? = null,
    val idCardFrontUrl: String? = null,
    val idCardBackUrl: String? = null,
    val verifiedMobile: String? = null,
    val status: Int? = null,
)

/** The endpoints of real-name authentication and the driver record. */
private val identityRoutes: List<Route> get() = routeTable {
    get("fp-business/driver/identity") {
        val cert = state.driverCerts.firstOrNull { it.driverId == driver.id }
        (cert?.let { gson.toJsonTree(it) as JsonObject } ?: JsonObject()).apply {
            remove("driverId")
            if (cert != null) addProperty("id", driver.id)
            cert?.trunkId?.let { id -> state.trunks.firstOrNull { it.id == id }?.let { add("trunk", trunkDetail(it)) } }
            add("identity", gson.toJsonTree(state.identities.firstOrNull { it.driverId == driver.id }))
        }
    }
    post("fp-business/identity") {
        val body = bodyAs(Identity::class.java)
        if (body.name.isNullOrBlank()) refuse("姓名不能为空")
        if (body.idCard?.matches(Regex("\\d{17}[\\dXx]")) != true) refuse("身份证号码不正确")
        if (body.idCardFrontUrl.isNullOrBlank() || body.idCardBackUrl.isNullOrBlank()) refuse("请上传身份证照片")
        val end = body.cardEndDate.orEmpty()
        if (end != "长期" && end < java.time.LocalDate.now().toString()) refuse("身份证已过期")
        state.identities.removeAll { it.driverId == driver.id }
        state.identities += body.copy(driverId = driver.id, status = 2)
        url("h5/identity/verify")
    }
}

/**
 * What a driving licence (行驶证) and road transport licence say of a truck or trailer, as the app
 * sends and reads them back (TrunkDetailInfo, TrailerDetailInfo).
 */
data class VehicleLicence(
    val number: String? = null,
    val type: String? = null,
    val color: Int? = null,
    val model: Int? = null,
    val boardLength: Double? = null,
    val idNumber: String? = null,
    val name: String? = null,
    val useCharacter: String? = null,
    val license: String? = null,
    val carCensusRegister: String? = null,
    val energyType: String? = null,
    val registerDate: String? = null,
    val licenseIssueDate: String? = null,
    val licenseExpiresDate: String? = null,
    val curbWeight: Int? = null,
    val grosssMass: Int? = null,
    val nuclearLoadMass: Int? = null,
    val tractionMass: Int? = null,
    val licensePhotoFront: String? = null,
    val licensePhotoBack: String? = null,
    val licensePhotoYear: String? = null,
    val transLicenseFront: String? = null,
    val transLicenseNumber: String? = null,
    val manageLicenseNumber: String? = null,
)

/** A plate colour, board length and truck model that go together, for getLengthAndModelAndColorAll. */
data class VehicleOption(val color: Int = 0, val length: Double = 0.0, val model: Int = 0)

/**
 * A driver's certification (驾驶证, 从业资格证), as DriverInfo. [status] 0 under review, 1 rejected
 * (with [failReason]), 2 passed; [firstReview] 1 until it first passes.
 */
data class DriverCert(
    val driverId: Long = 0,
    val driverLicense: String? = null,
    val driverLicenseType: String? = null,
    val driverLicenseDateFirst: String? = null,
    val driverLicenseDateStart: String? = null,
    val driverLicenseDateEnd: String? = null,
    val driverLicenseIssuingAuthority: String? = null,
    val driverLicenseUrl: String? = null,
    val qualificationLicense: String? = null,
    val qualificationLicenseDateEnd: String? = null,
    val qualificationLicenseUrl: String? = null,
    val status: Int = 0,
    val failReason: String? = null,
    val firstReview: Int = 1,
    val trunkId: Int? = null,
    /** Once the platform has checked the uploaded qualification certificate. */
    val qualificationReviewed: Boolean = false,
)

// GA 802 vehicle type codes: those starting with Q are tractors (牵引车), which need a trailer.
private fun isTractorType(type: String?) = type?.startsWith("Q") == true

private fun today() = java.time.LocalDate.now().toString()

private fun JsonObject.field(name: String): JsonElement? = get(name)?.takeIf { !it.isJsonNull }

private fun Call.checkLicence(l: VehicleLicence, trailer: Boolean) {
    val number = l.number.orEmpty()
    if (number.isBlank()) refuse("车牌号码不能为空")
    if (trailer != number.endsWith("挂")) refuse("车牌号格式不正确")
    if (l.idNumber?.matches(Regex("[A-HJ-NPR-Z0-9]{17}")) != true) refuse("车辆识别代号不正确")
    if (l.useCharacter.orEmpty().contains("非营运")) refuse("非营运车辆无法注册")
    if (l.licenseExpiresDate.isNullOrEmpty() || l.licenseExpiresDate < today()) refuse("行驶证已过期")
    if ((l.nuclearLoadMass ?: 0) >= (l.grosssMass ?: 0)) refuse("核载质量要小于总质量")
    if (!trailer && (l.grosssMass ?: 0) >= 4500 && (l.transLicenseNumber.isNullOrEmpty() || l.transLicenseFront.isNullOrEmpty())) {
        refuse("车辆质量为4.5吨以上，请上传道路运输许可证")
    }
}

private fun Call.trunkDetail(trunk: Trunk): JsonObject = (gson.toJsonTree(trunk.licence) as JsonObject).apply {
    addProperty("id", trunk.id)
    addProperty("status", trunk.status)
    addProperty("firstReview", trunk.firstReview)
    addProperty("failReason", trunk.failReason)
    add("trailerGetRespVOList", gson.toJsonTree(trailerRows(trunk)))
}

private fun Call.trailerRows(trunk: Trunk) = state.trailers.filter { trunk.id in it.trunkIds }.map {
    mapOf(
        "belong" to (it.ownerId == driver.id), "boardLength" to it.boardLength,
        "defaultTrailer" to it.defaultTrailer, "firstReview" to it.firstReview, "id" to it.id,
        "model" to it.model, "number" to it.number, "checkStatus" to it.checkStatus, "status" to it.status,
    )
}

// Creates a trailer of the driver's, linked to [trunkId]; the first one of a tractor is its default.
private fun Call.createTrailer(trunkId: Int, l: VehicleLicence): Int {
    checkLicence(l, trailer = true)
    if (state.trailers.any { it.number == l.number }) refuse("挂车已存在，不可重复添加")
    val id = (state.trailers.maxOfOrNull { it.id } ?: 0) + 1
    val isDefault = state.trailers.none { trunkId in it.trunkIds }
    state.trailers += Trailer(
        id, driver.id, mutableListOf(trunkId), l.number.orEmpty(), l.model ?: 0, l.boardLength ?: 0.0,
        defaultTrailer = isDefault, licence = l,
    )
    return id
}

// Creates a truck of the driver's, linked to them, with the trailer a tractor needs.
private fun Call.createTrunk(l: VehicleLicence, trailer: VehicleLicence?): Int {
    checkLicence(l, trailer = false)
    if (state.trunks.any { it.number == l.number }) refuse("车辆已存在，不可重复添加")
    val tractor = isTractorType(l.type)
    if (tractor && trailer == null) refuse("牵引车需要填写挂车信息")
    trailer?.let { checkLicence(it, trailer = true) }
    val id = (state.trunks.maxOfOrNull { it.id } ?: 0) + 1
    state.trunks += Trunk(
        id, driver.id, mutableListOf(driver.id), l.number.orEmpty(), l.model ?: trailer?.model ?: 0,
        l.boardLength ?: trailer?.boardLength ?: 0.0, tractor, licence = l,
    )
    trailer?.let { createTrailer(id, it) }
    return id
}

private fun Call.myTrailer(id: Int): Trailer = state.trailers.firstOrNull { it.id == id } ?: refuse("挂车不存在")

/** The endpoints that add, show and change trucks and trailers. */
private val vehicleRoutes: List<Route> get() = routeTable {
    get("fp-business/busi/trunk/get") { trunkDetail(myTrunk(queryInt("id"))) }
    get("fp-business/busi/trunk/appExistsTrunk") {
        val id = query("id")?.toIntOrNull()
        val found = state.trunks.firstOrNull { it.number == query("number") && it.id != id }
        mapOf(
            "associated" to (found != null && driver.id in found.driverIds), "belong" to (found?.ownerId == driver.id),
            "exist" to (found != null), "hasBelong" to (found != null && found.ownerId != 0L),
            "trunkId" to (found?.id ?: 0), "status" to 0,
        )
    }
    get("fp-business/busi/trunk/trunkAssociatedDriverNotDriverId") {
        val trunk = state.trunks.firstOrNull { it.id == queryInt("trunkId") } ?: refuse("车辆不存在")
        if (driver.id in trunk.driverIds) refuse("已关联该车辆")
        trunk.driverIds += driver.id
        true
    }
    get("fp-business/busi/trunk/getLengthAndModelAndColorAll") {
        val color = query("color")?.toIntOrNull()
        val length = query("length")?.toDoubleOrNull()
        val model = query("model")?.toIntOrNull()
        val fit = state.vehicleOptions.filter {
            (color == null || it.color == color) && (length == null || it.length == length) && (model == null || it.model == model)
        }
        mapOf(
            "lengthList" to fit.map { "${it.length}" }.distinct(), "modelList" to fit.map { "${it.model}" }.distinct(),
            "colorList" to fit.map { "${it.color}" }.distinct(),
        )
    }
    get("fp-business/busi/trunk/checkTrunkType") { isTractorType(query("trunkType")) }
    post("fp-business/vehicleReviewStandards/check") {
        if ((body.field("length")?.asDouble ?: 0.0) > 18.1) refuse("车长超过车辆标准")
        if (maxOf(body.field("grossMass")?.asInt ?: 0, body.field("trailerGrossMass")?.asInt ?: 0) > 49000) refuse("车辆总质量超过车辆标准")
        true
    }
    post("fp-business/busi/trunk/appCreate") {
        createTrunk(bodyAs(VehicleLicence::class.java), body.field("trailerCreateReqVO")?.let { gson.fromJson(it, VehicleLicence::class.java) })
    }
    put("fp-business/busi/trunk/update") {
        val trunk = myTrunk(body.field("id")?.asInt ?: refuse("车辆id不能为空"))
        if (trunk.ownerId != driver.id) refuse("只能修改自己的车辆")
        val l = bodyAs(VehicleLicence::class.java)
        checkLicence(l, trailer = false)
        if (state.trunks.any { it.number == l.number && it.id != trunk.id }) refuse("车辆已存在，不可重复添加")
        val trailer = body.field("trailerUpdateReqVO")?.let { gson.fromJson(it, VehicleLicence::class.java) }
        val tractor = isTractorType(l.type)
        if (tractor && trailer == null && state.trailers.none { trunk.id in it.trunkIds }) refuse("牵引车需要填写挂车信息")
        state.trunks[state.trunks.indexOf(trunk)] = trunk.copy(
            number = l.number.orEmpty(), model = l.model ?: 0, boardLength = l.boardLength ?: trunk.boardLength,
            tractor = tractor, status = 0, licence = l, failReason = null,
        )
        val trailerId = body.field("trailerUpdateReqVO")?.asJsonObject?.field("id")?.asInt
        if (trailer != null) {
            if (trailerId == null) createTrailer(trunk.id, trailer)
            else myTrailer(trailerId).let { state.trailers[state.trailers.indexOf(it)] = it.copy(licence = trailer, status = 0) }
        }
        true
    }
    get("fp-business/busi/trunk/getTrailer") {
        val trailer = myTrailer(queryInt("id"))
        (gson.toJsonTree(trailer.licence) as JsonObject).apply {
            addProperty("id", trailer.id)
            addProperty("status", trailer.status)
        }
    }
    get("fp-business/busi/trunk/appExistsTrailer") {
        val found = state.trailers.firstOrNull { it.number == query("number") && it.id != query("trunkId")?.toIntOrNull() }
        mapOf(
            "associated" to (found != null), "belong" to (found?.ownerId == driver.id), "exist" to (found != null),
            "hasBelong" to (found != null), "trailerId" to (found?.id ?: 0), "status" to 0,
            "sameAreaFlag" to true, "numberPlateFlag" to true, "ownUserFlag" to (found?.ownerId == driver.id),
            "associatedFlag" to (found != null && found.trunkIds.isNotEmpty()), "associatedExamineFlag" to false,
        )
    }
    get("fp-business/busi/trunk/trunkAssociatedTrailer") {
        val trunk = myTrunk(queryInt("trunkId"))
        val trailer = myTrailer(queryInt("trailerId"))
        if (trunk.id in trailer.trunkIds) refuse("已关联该挂车")
        trailer.trunkIds += trunk.id
        true
    }
    get("fp-business/busi/trunk/trunkRemoveAssociatedTrailer") {
        myTrailer(queryInt("trailerId")).trunkIds.remove(myTrunk(queryInt("trunkId")).id)
    }
    delete("fp-business/busi/trunk/removeTrailer") {
        val trunk = myTrunk(queryInt("trunkId"))
        val trailer = myTrailer(queryInt("trailerId"))
        if (trailer.defaultTrailer) refuse("默认挂车不能删除")
        if (trailer.ownerId != driver.id) refuse("只能删除自己的挂车")
        if (trunk.id !in trailer.trunkIds) refuse("挂车未关联该车辆")
        state.trailers.remove(trailer)
    }
    post("fp-business/busi/trunk/createTrailer") {
        createTrailer(myTrunk(body.field("trunkId")?.asInt ?: refuse("车辆id不能为空")).id, bodyAs(VehicleLicence::class.java))
    }
    put("fp-business/busi/trunk/updateTrailer") {
        val trailer = myTrailer(body.field("id")?.asInt ?: refuse("挂车id不能为空"))
        if (trailer.ownerId != driver.id) refuse("只能修改自己的挂车")
        val l = bodyAs(VehicleLicence::class.java)
        checkLicence(l, trailer = true)
        if (state.trailers.any { it.number == l.number && it.id != trailer.id }) refuse("挂车已存在，不可重复添加")
        state.trailers[state.trailers.indexOf(trailer)] = trailer.copy(
            number = l.number.orEmpty(), model = l.model ?: trailer.model, boardLength = l.boardLength ?: trailer.boardLength,
            status = 0, licence = l,
        )
        true
    }
}

/**
 * OCR of the app's certificate pictures: a plain stand-in that reads no image. It answers what
 * the seed's ocrAnswers hold for the uploaded file's name.
 */
private val ocrRoutes: List<Route> get() = routeTable {
    val ocr: Handler = {
        val url = (body.field("url") ?: body.field("filePath"))?.asString.orEmpty()
        if (!url.startsWith(url("uploads/"))) refuse("请先上传图片")
        state.ocrAnswers[url.substringAfterLast('/')] ?: refuse("识别失败，请上传清晰的证件照片")
    }
    post("fp-infra/infra/file/aliOcr/idCardOcr", handler = ocr)
    post("fp-infra/infra/file/aliOcr/driverLicenseOcr", handler = ocr)
    post("fp-infra/infra/file/aliOcr/vehicleLicenseOcr", handler = ocr)
    post("fp-infra/infra/file/ocr/transportLicenseOcr", handler = ocr)
    post("fp-infra/infra/file/ocr/qualificationOcr", handler = ocr)
}

private fun Call.checkDriverCert(cert: DriverCert) {
    val identity = state.identities.firstOrNull { it.driverId == driver.id && it.status == 1 } ?: refuse("请先完成实名认证")
    if (cert.driverLicense != identity.idCard) refuse("驾驶证号和身份证号不一致")
    if (cert.driverLicenseUrl.isNullOrEmpty()) refuse("请上传驾驶证")
    val end = cert.driverLicenseDateEnd.orEmpty()
    if (end != "长期" && end < today()) refuse("驾驶证已过期")
}

/** The endpoints of the driver's certification (驾驶证, 从业资格证, and the truck sent with it). */
private val driverRoutes: List<Route> get() = routeTable {
    post("fp-business/driver") {
        if (state.driverCerts.any { it.driverId == driver.id }) refuse("司机信息已存在")
        val cert = bodyAs(DriverCert::class.java)
        checkDriverCert(cert)
        val trunk = body.field("trunk")?.asJsonObject?.takeIf { body.field("existTrunkInfo")?.asBoolean == true }
        val trunkId = trunk?.let {
            createTrunk(gson.fromJson(it, VehicleLicence::class.java), it.field("trailerCreateReqVO")?.let { t -> gson.fromJson(t, VehicleLicence::class.java) })
        }
        state.driverCerts += cert.copy(driverId = driver.id, status = 0, failReason = null, firstReview = 1, trunkId = trunkId)
        driver.id
    }
    // Whether the driver holds a reviewed qualification certificate that hasn't expired.
    get("fp-business/driver/checkQualification") {
        val cert = state.driverCerts.firstOrNull { it.driverId == queryInt("userId").toLong() }
        cert?.qualificationReviewed == true && cert.qualificationLicenseDateEnd.orEmpty() >= today()
    }
    put("fp-business/driver") {
        val old = state.driverCerts.firstOrNull { it.driverId == driver.id } ?: refuse("司机信息不存在")
        val cert = bodyAs(DriverCert::class.java)
        checkDriverCert(cert)
        state.driverCerts[state.driverCerts.indexOf(old)] = cert.copy(
            driverId = driver.id, status = 0, failReason = null, firstReview = old.firstReview, trunkId = old.trunkId,
        )
        true
    }
}
