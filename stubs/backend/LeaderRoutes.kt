// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

/** A driver who became a car captain (车队长); [id] is the captain's id, [driverId] the driver's. */
data class Captain(val id: Long = 0, val driverId: Long = 0)

/**
 * A tie between a captain and a driver: [applyType] "1" when the driver applied, "2" when the
 * captain invited; [bindingStatus] "1" waiting for an answer, "2" bound, "3" refused, "4" bound
 * while an unbinding is asked ([unbindApplyType] "1" by the driver, "2" by the captain).
 */
data class TeamBinding(
    val id: Long = 0,
    val carCaptainId: Long = 0,
    val driverId: Long = 0,
    var applyType: String = "1",
    var bindingStatus: String = "1",
    var refuseReason: String? = null,
    var unbindApplyType: String? = null,
    var updateTime: String? = null,
)

/** The endpoints of car leaders and teams. */
internal val leaderRoutes: List<Route> = routeTable {
    // 1 when the driver has authorised automatic signing, else 0
    get("fp-business/authSign/getAuthStatus") { mapOf("status" to if (driver.id in state.autoSignDrivers) 1 else 0) }
    get("fp-business/captain/getApplyCarCaptainContractUrl") { url("files/contract.pdf") }
    get("fp-business/captain/getApplyOrInviteOrAgreeContractUrl") { url("files/contract.pdf") }
    get("fp-business/captain/queryBandingCarCaptainInfo") {
        state.teamBindings.filter { it.driverId == driver.id }.sortedByDescending { it.id }.map { b ->
            val captain = state.captains.first { it.id == b.carCaptainId }
            val person = state.driverById(captain.driverId)!!
            mapOf("applyType" to (b.unbindApplyType ?: b.applyType), "bindingStatus" to b.bindingStatus, "carCaptainId" to captain.id,
                "carCaptainUserId" to person.id, "id" to b.id, "mobile" to person.phone, "name" to person.name,
                "updateTime" to b.updateTime)
        }
    }
    // the driver becomes a captain, signing the captain contract automatically
    get("fp-business/captain/autoApplyCarCaptain") { autoSigned(); Reply(applyCaptain(), "申请成功，您已成为车队长") }
    get("fp-business/captain/queryCarCaptainInfo") {
        val person = state.driverByPhone(query("mobile").orEmpty())
        state.captains.firstOrNull { it.driverId == person?.id }
            ?.let { mapOf("id" to it.id.toString(), "mobile" to person!!.phone, "name" to person.name) }
    }
    post("fp-business/captain/autoDriverBandingCarCaptain") { autoSigned(); applyToJoin() }
    // the driver's answer to a captain's invitation: agree true binds, false refuses with refuseReason
    post("fp-business/captain/autoDriverAgreeOrRejectInvite") {
        val agree = body.get("agree")?.takeUnless { it.isJsonNull }?.asBoolean ?: refuse("请选择同意或拒绝")
        if (agree) autoSigned()
        answerInvite(agree)
    }
    post("fp-business/captain/driverRejectInvite") { answerInvite(false) }
    // the signed-in captain's ties in one binding status, a page at a time
    get("fp-business/captain/queryBandingDriverInfo") {
        val status = queryInt("bindingStatus").toString()
        val pageNo = queryInt("pageNo")
        val pageSize = queryInt("pageSize")
        val all = state.teamBindings.filter { it.carCaptainId == myCaptain().id && it.bindingStatus == status }
        val list = all.sortedByDescending { it.id }.drop((pageNo - 1) * pageSize).take(pageSize).map { b ->
            val person = state.driverById(b.driverId)!!
            mapOf("applyType" to (b.unbindApplyType ?: b.applyType), "driverId" to person.id, "id" to b.id, "mobile" to person.phone, "name" to person.name)
        }
        mapOf("list" to list, "total" to all.size)
    }
    // a driver by phone for the captain to invite: inviteFlag 1 invitable, 2 in this team, 3 not now
    get("fp-business/captain/queryDriverInfo") {
        val captain = myCaptain()
        val person = state.driverByPhone(query("mobile").orEmpty()) ?: return@get null
        val open = state.teamBindings.filter { it.driverId == person.id && it.bindingStatus != "3" }
        val flag = when {
            open.any { it.carCaptainId == captain.id && it.bindingStatus == "2" } -> 2
            open.isNotEmpty() || state.captains.any { it.driverId == person.id } -> 3
            else -> 1
        }
        mapOf("id" to person.id.toString(), "mobile" to person.phone, "name" to person.name, "inviteFlag" to flag)
    }
    post("fp-business/captain/autoInviteAdd") { autoSigned(); invite() }
    // the manual variants do as the auto ones and answer the page where the driver signs the contract
    get("fp-business/captain/applyCarCaptain") { applyCaptain(); url(SIGN_PAGE) }
    post("fp-business/captain/driverBandingCarCaptain") { applyToJoin(); url(SIGN_PAGE) }
    post("fp-business/captain/driverAgreeInvite") { answerInvite(true); url(SIGN_PAGE) }
    post("fp-business/captain/inviteAdd") { invite(); url(SIGN_PAGE) }
    // the captain's answer to a driver's application (E6)
    post("fp-business/captain/autoAgreeApply") { autoSigned(); answerApplication(true) }
    post("fp-business/captain/agreeOrRejectApply") { answerApplication(true); url(SIGN_PAGE) }
    post("fp-business/captain/rejectApply") { answerApplication(false) }
    // the captain invites again a driver whose bind failed (E8)
    post("fp-business/captain/autoCarCaptainAgainInvite") { autoSigned(); inviteAgain() }
    post("fp-business/captain/carCaptainAgainInvite") { inviteAgain(); url(SIGN_PAGE) }
    // either side asks to unbind: applyType 1 the driver, 2 the captain; the other side answers
    post("fp-business/captain/carCaptainOrDriverUnbundle") {
        val applyType = body.get("applyType")?.takeUnless { it.isJsonNull }?.asInt
        val id = body.get("id")?.takeUnless { it.isJsonNull }?.asLong
        val b = when (applyType) {
            1 -> state.teamBindings.firstOrNull { it.id == id && it.driverId == driver.id }
            2 -> state.teamBindings.firstOrNull { it.id == id && it.carCaptainId == myCaptain().id }
            else -> refuse("请求参数不正确: applyType")
        } ?: refuse("绑定关系不存在")
        if (b.bindingStatus != "2") refuse(if (b.bindingStatus == "4") "已申请解绑，请等待对方处理" else "尚未绑定")
        b.bindingStatus = "4"
        b.unbindApplyType = applyType.toString()
        b.updateTime = now()
        true
    }
    post("fp-business/captain/driverAgreeOrRejectUnbundle") {
        answerUnbind(state.teamBindings.firstOrNull { it.id == bodyId() && it.driverId == driver.id }, "2")
    }
    post("fp-business/captain/carCaptainAgreeOrRejectUnbundle") {
        val captain = myCaptain()
        answerUnbind(state.teamBindings.firstOrNull { it.id == bodyId() && it.carCaptainId == captain.id }, "1")
    }
    // the captain dissolves a team without drivers; pending applications and invitations go with it
    delete("fp-business/captain/deleteCarCaptain") {
        val captain = myCaptain()
        if (state.teamBindings.any { it.carCaptainId == captain.id && (it.bindingStatus == "2" || it.bindingStatus == "4") }) {
            refuse("您的车队中有司机，暂时无法解散")
        }
        state.teamBindings.removeAll { it.carCaptainId == captain.id }
        state.captains.remove(captain)
        true
    }
}

/** The page that the manual-sign endpoints answer, where the driver signs. */
private const val SIGN_PAGE = "h5/sign"

private fun Call.myCaptain(): Captain = state.captains.firstOrNull { it.driverId == driver.id } ?: refuse("您还不是车队长")

private fun Call.autoSigned() {
    if (driver.id !in state.autoSignDrivers) refuse("未开通自动签署")
}

private fun Call.nextBindingId(): Long = (state.teamBindings.maxOfOrNull { it.id } ?: 0) + 1

private fun Call.bodyId(): Long? = body.get("id")?.takeUnless { it.isJsonNull }?.asLong

// The signed-in driver becomes a captain.
private fun Call.applyCaptain(): Boolean {
    if (state.captains.any { it.driverId == driver.id }) refuse("您已是车队长")
    if (state.teamBindings.any { it.driverId == driver.id && it.bindingStatus == "2" }) refuse("您已加入车队")
    state.captains += Captain((state.captains.maxOfOrNull { it.id } ?: 0) + 1, driver.id)
    return true
}

// The signed-in driver applies to join the team of the body's carCaptainId.
private fun Call.applyToJoin(): Boolean {
    val captainId = body.get("carCaptainId")?.takeUnless { it.isJsonNull }?.asLong ?: refuse("请选择车队长")
    val captain = state.captains.firstOrNull { it.id == captainId } ?: refuse("车队长不存在")
    if (captain.driverId == driver.id) refuse("不能加入自己的车队")
    if (state.teamBindings.any { it.driverId == driver.id && it.bindingStatus != "3" }) refuse("您已申请或已加入车队")
    state.teamBindings += TeamBinding(nextBindingId(), captain.id, driver.id, "1")
    return true
}

// The signed-in captain invites the body's driverId.
private fun Call.invite(): Boolean {
    val captain = myCaptain()
    val driverId = body.get("driverId")?.takeUnless { it.isJsonNull }?.asLong ?: refuse("请选择司机")
    val person = state.driverById(driverId) ?: refuse("司机不存在")
    if (state.captains.any { it.driverId == person.id } ||
        state.teamBindings.any { it.driverId == person.id && it.bindingStatus != "3" }) refuse("该司机暂时无法邀请")
    state.teamBindings += TeamBinding(nextBindingId(), captain.id, person.id, "2")
    return true
}

// Answers the driver's pending invitation named by the body's id.
private fun Call.answerInvite(agree: Boolean): Boolean {
    val binding = state.teamBindings.firstOrNull { it.id == bodyId() && it.driverId == driver.id && it.applyType == "2" }
        ?: refuse("邀请不存在")
    if (binding.bindingStatus != "1") refuse("该邀请已处理")
    binding.bindingStatus = if (agree) "2" else "3"
    if (!agree) binding.refuseReason = body.get("refuseReason")?.takeUnless { it.isJsonNull }?.asString
    return true
}

// The signed-in captain answers a driver's pending application named by the body's id.
private fun Call.answerApplication(agree: Boolean): Boolean {
    val captain = myCaptain()
    val b = state.teamBindings.firstOrNull { it.id == bodyId() && it.carCaptainId == captain.id && it.applyType == "1" }
        ?: refuse("申请不存在")
    if (b.bindingStatus != "1") refuse("该申请已处理")
    b.bindingStatus = if (agree) "2" else "3"
    if (!agree) b.refuseReason = body.get("refuseReason")?.takeUnless { it.isJsonNull }?.asString
    b.updateTime = now()
    return true
}

// The signed-in captain invites again the driver of a refused tie named by the body's id.
private fun Call.inviteAgain(): Boolean {
    val captain = myCaptain()
    val b = state.teamBindings.firstOrNull { it.id == bodyId() && it.carCaptainId == captain.id } ?: refuse("绑定记录不存在")
    if (b.bindingStatus != "3") refuse("该绑定未失败")
    if (state.captains.any { it.driverId == b.driverId } ||
        state.teamBindings.any { it !== b && it.driverId == b.driverId && it.bindingStatus != "3" }) refuse("该司机暂时无法邀请")
    b.applyType = "2"
    b.bindingStatus = "1"
    b.refuseReason = null
    b.updateTime = now()
    return true
}

// Answers the unbinding that the other side ([asker]) asked on [b]: agreed, the tie is gone;
// refused, it stays bound.
private fun Call.answerUnbind(b: TeamBinding?, asker: String): Boolean {
    b ?: refuse("绑定关系不存在")
    if (b.bindingStatus != "4" || b.unbindApplyType != asker) refuse("该解绑申请已处理")
    val agree = body.get("agree")?.takeUnless { it.isJsonNull }?.asBoolean ?: refuse("请选择同意或拒绝")
    if (agree) {
        state.teamBindings.remove(b)
    } else {
        b.bindingStatus = "2"
        b.unbindApplyType = null
        b.refuseReason = body.get("refuseReason")?.takeUnless { it.isJsonNull }?.asString
        b.updateTime = now()
    }
    return true
}

/**
 * What the driver's identity (fp-business/identity/personal) tells of trucks and teams: the number
 * of a truck the driver drives (the Mine menu offers the captain entries to drivers with one),
 * captainFlag 1 for a captain, haveCaptain once bound, and haveRedFlag while the driver or the
 * captain has something to answer.
 */
internal fun Call.teamIdentity(): Map<String, Any?> {
    val captain = state.captains.firstOrNull { it.driverId == driver.id }
    val mine = state.teamBindings.filter { it.driverId == driver.id }
    val team = state.teamBindings.filter { it.carCaptainId == captain?.id }
    return mapOf(
        "trunkNumber" to state.trunks.firstOrNull { driver.id in it.driverIds }?.number,
        "captainFlag" to if (captain != null) 1 else 0,
        "haveCaptain" to mine.any { it.bindingStatus == "2" || it.bindingStatus == "4" },
        "haveRedFlag" to (mine.any { it.bindingStatus == "1" && it.applyType == "2" || it.unbindApplyType == "2" } ||
            team.any { it.bindingStatus == "1" && it.applyType == "1" || it.unbindApplyType == "1" }),
    )
}
