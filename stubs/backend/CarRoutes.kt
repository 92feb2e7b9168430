// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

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
)

private fun Call.myTrunk(id: Int): Trunk =
    state.trunks.firstOrNull { it.id == id && driver.id in it.driverIds } ?: refuse("车辆不存在")

/** The endpoints of trucks, trailers and authentication. */
internal val carRoutes: List<Route> = identityRoutes + routeTable {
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
        mapOf("id" to driver.id, "identity" to state.identities.firstOrNull { it.driverId == driver.id })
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
