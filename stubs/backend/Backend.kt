// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The stand-in's entry point. [start] serves the API on 127.0.0.1 at a free port, with the
 * state loaded from the seed file; [reset] puts the state back to the seed; [stop] ends it.
 * Requests are handled one at a time against the state, under one lock.
 */
object Backend {
    private val lock = Any()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var seedFile: File? = null
    private var state: State? = null
    private var baseUrl: String? = null

    /**
     * Starts the server unless it runs; returns the base URL, e.g. `http://127.0.0.1:PORT/`. It
     * listens on [port], or on a free one when that is 0.
     */
    @Synchronized
    fun start(port: Int = 0): String {
        baseUrl?.let { return it }
        val seed = locateSeed()
        val loaded = loadState(seed)
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        val url = "http://127.0.0.1:${http.address.port}/"
        val filesDir = File(seed.parentFile, "files")
        val pool = Executors.newCachedThreadPool { task ->
            Thread(task, "backend-stand-in").apply { isDaemon = true }
        }
        http.createContext("/") { exchange ->
            handleExchange(exchange, url, filesDir, routes) { block -> synchronized(lock) { currentState().block() } }
        }
        http.executor = pool
        synchronized(lock) {
            seedFile = seed
            state = loaded
        }
        http.start()
        server = http
        executor = pool
        baseUrl = url
        return url
    }

    /** Puts the state back to the seed, read again from the seed file; issued tokens are dropped. */
    fun reset() {
        synchronized(lock) {
            val seed = seedFile ?: error("Backend stand-in is not started")
            state = loadState(seed)
        }
    }

    /** Stops the server and drops the state; a later [start] begins afresh, on a new port unless given one. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
        baseUrl = null
        synchronized(lock) {
            seedFile = null
            state = null
        }
    }

    /** Issues a token for the seeded driver with [phone], as a login would; it is accepted until reset. */
    fun loginAs(phone: String): String = synchronized(lock) {
        val s = currentState()
        val driver = s.driverByPhone(phone) ?: throw IllegalArgumentException("no driver with phone $phone")
        val token = UUID.randomUUID().toString().replace("-", "")
        s.tokens[token] = driver.id
        token
    }

    /** Runs [block] on the current state under the lock, for tests that check what requests did. */
    fun <T> read(block: (State) -> T): T = synchronized(lock) { block(currentState()) }

    private fun currentState(): State = state ?: error("Backend stand-in is not started")
}
