// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.File

/**
 * A driver account on the platform's side. The passwords are kept in plain text; an empty
 * [payPassword] means none is set.
 */
data class Driver(
    val id: Long = 0,
    val phone: String = "",
    val name: String = "",
    val idCard: String = "",
    val password: String = "",
    val payPassword: String = "",
)

/**
 * A published app version. [typeEnum] is the client type the app asks for (1 for this app),
 * [version] an integer as a string, and [path] the download's path under the stand-in's base URL.
 */
data class AppVersion(
    val typeEnum: Int = 0,
    val version: String = "",
    val content: String = "",
    val path: String = "",
)

/**
 * The seed file's shape: `{"drivers": [Driver...], "appVersions": [AppVersion...], "ysFlag": Boolean}`;
 * [ysFlag] is the platform's display setting: true hides captain details from drivers.
 * Every parameter has a default, so Gson builds it through the no-argument constructor.
 */
class Seed(
    val drivers: List<Driver> = emptyList(),
    val appVersions: List<AppVersion> = emptyList(),
    val ysFlag: Boolean = false,
    val exceptionReminders: List<ExceptionReminder> = emptyList(),
    val captains: List<Captain> = emptyList(),
    val teamBindings: List<TeamBinding> = emptyList(),
    val autoSignDrivers: List<Long> = emptyList(),
    val waybills: List<Waybill> = emptyList(),
    val mine: MineSeed = MineSeed(),
    val orders: List<HallOrder> = emptyList(),
    val longTermGoods: List<LongTermGoods> = emptyList(),
    val payLimit: PayLimit = PayLimit(),
    val trunks: List<Trunk> = emptyList(),
    val trailers: List<Trailer> = emptyList(),
    val identities: List<Identity> = emptyList(),
    val driverCerts: List<DriverCert> = emptyList(),
    val ocrAnswers: Map<String, Map<String, Any?>> = emptyMap(),
    val vehicleOptions: List<VehicleOption> = emptyList(),
    val trunkLimitations: List<TrunkLimitation> = emptyList(),
    val home: HomeSeed = HomeSeed(),
    val suggestion: SuggestionSeed = SuggestionSeed(),
    val share: ShareSeed = ShareSeed(),
)

/**
 * Everything the stand-in knows. Handlers read and change it while the backend's lock is held.
 */
class State(seed: Seed) {
    val drivers: MutableList<Driver> = seed.drivers.toMutableList()
    val appVersions: MutableList<AppVersion> = seed.appVersions.toMutableList()
    var ysFlag: Boolean = seed.ysFlag
    val exceptionReminders: MutableList<ExceptionReminder> = seed.exceptionReminders.toMutableList()
    val captains: MutableList<Captain> = seed.captains.toMutableList()
    val teamBindings: MutableList<TeamBinding> = seed.teamBindings.map { it.copy() }.toMutableList()
    val autoSignDrivers: MutableSet<Long> = seed.autoSignDrivers.toMutableSet()
    val home: HomeState = HomeState(seed.home)
    val mine: MineState = MineState(seed.mine)
    val trunks: MutableList<Trunk> = seed.trunks.map { it.copy(driverIds = it.driverIds.toMutableList()) }.toMutableList()
    val trailers: MutableList<Trailer> = seed.trailers.map { it.copy(trunkIds = it.trunkIds.toMutableList()) }.toMutableList()
    val identities: MutableList<Identity> = seed.identities.toMutableList()

    /** Issued tokens, each to the id of the driver it belongs to. */
    val tokens: MutableMap<String, Long> = mutableMapOf()

    fun driverById(id: Long): Driver? = drivers.firstOrNull { it.id == id }

    fun driverByPhone(phone: String): Driver? = drivers.firstOrNull { it.phone == phone }

    fun driverByToken(token: String?): Driver? = token?.let { tokens[it] }?.let { driverById(it) }
    val waybills: MutableList<Waybill> = seed.waybills.map { it.copy() }.toMutableList()
    /** Names of the files uploaded, in order; the n-th is fetched as uploads/n/name. */
    val uploads: MutableList<String> = mutableListOf()
    val orders: List<HallOrder> = seed.orders
    val longTermGoods: List<LongTermGoods> = seed.longTermGoods
    val driverOffers: MutableList<DriverOffer> = mutableListOf()
    val payLimit: PayLimit = seed.payLimit
    val driverCerts: MutableList<DriverCert> = seed.driverCerts.toMutableList()
    val ocrAnswers: Map<String, Map<String, Any?>> = seed.ocrAnswers
    val vehicleOptions: List<VehicleOption> = seed.vehicleOptions
    /** The contents of the uploaded files, in the order of [uploads]. */
    val uploadContents: MutableList<ByteArray> = mutableListOf()
    val trunkLimitations: List<TrunkLimitation> = seed.trunkLimitations
    val suggestion: SuggestionState = SuggestionState(seed.suggestion)
    val share: ShareState = ShareState(seed.share)
    val service: ServiceState = ServiceState()
}

/** The seed's place in the project, relative to the project root. */
const val SEED_PATH = "stubs/backend/seed.json"

/**
 * Finds the seed file: [SEED_PATH] under the working directory, or else under the nearest
 * directory above user.dir that has it.
 */
fun locateSeed(): File {
    File(SEED_PATH).takeIf { it.isFile }?.let { return it.absoluteFile }
    var dir: File? = File(System.getProperty("user.dir")).absoluteFile
    while (dir != null) {
        val candidate = File(dir, SEED_PATH)
        if (candidate.isFile) return candidate
        dir = dir.parentFile
    }
    error("Backend stand-in: $SEED_PATH not found from ${System.getProperty("user.dir")}")
}

/**
 * Reads and checks the seed file, giving a fresh [State].
 */
fun loadState(seedFile: File): State {
    val seed = try {
        Gson().fromJson(seedFile.readText(Charsets.UTF_8), Seed::class.java)
    } catch (e: JsonParseException) {
        throw IllegalStateException("Backend stand-in: $seedFile is not valid JSON: ${e.message}", e)
    } ?: error("Backend stand-in: $seedFile is empty")
    checkSeed(seed, seedFile)
    return State(seed)
}

// Gson leaves a field null when the file says null, whatever the Kotlin type; the checks take
// nullable parameters so that such a null is caught here and not later in a handler.
private fun checkSeed(seed: Seed, file: File) {
    fun text(value: String?, what: String) =
        check(!value.isNullOrBlank()) { "Backend stand-in: $file: $what is missing" }
    fun list(value: List<*>?, what: String) =
        check(value != null) { "Backend stand-in: $file: $what is null" }

    list(seed.drivers, "drivers")
    seed.drivers.forEachIndexed { i, d ->
        text(d.phone, "drivers[$i].phone")
        text(d.name, "drivers[$i].name")
        text(d.idCard, "drivers[$i].idCard")
        text(d.password, "drivers[$i].password")
    }
    check(seed.drivers.map { it.id }.toSet().size == seed.drivers.size) {
        "Backend stand-in: $file: driver ids repeat"
    }
    check(seed.drivers.map { it.phone }.toSet().size == seed.drivers.size) {
        "Backend stand-in: $file: driver phones repeat"
    }
    list(seed.appVersions, "appVersions")
    seed.appVersions.forEachIndexed { i, v ->
        text(v.version, "appVersions[$i].version")
        check(v.version.toIntOrNull() != null) {
            "Backend stand-in: $file: appVersions[$i].version is not an integer"
        }
        text(v.content, "appVersions[$i].content")
        text(v.path, "appVersions[$i].path")
    }
}
