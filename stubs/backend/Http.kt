// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The message the app shows for codes 401 and 402. */
const val LOGGED_OUT = "登录已过期"

/**
 * A refusal: the reply carries [code] and [msg] and no data.
 */
class ApiError(val code: Int, val msg: String) : RuntimeException("$code $msg")

/** Refuses the request with [msg], code 400 unless another is given. */
fun refuse(msg: String, code: Int = 400): Nothing = throw ApiError(code, msg)

/**
 * One request as a handler sees it. [user] is the driver the token belongs to; it is set on
 * every path that is not public.
 */
class Call(
    val state: State,
    val baseUrl: String,
    val method: String,
    val path: String,
    val pathParams: Map<String, String>,
    val queries: Map<String, List<String>>,
    val token: String?,
    val user: Driver?,
    val contentType: String?,
    val rawBody: ByteArray,
) {
    /** The body as a JSON object; code 400 when it is missing or not one. */
    val body: JsonObject by lazy {
        val element = try {
            JsonParser.parseString(rawBody.toString(Charsets.UTF_8))
        } catch (e: JsonParseException) {
            refuse("请求体不是合法的 JSON")
        }
        if (element.isJsonObject) element.asJsonObject else refuse("请求体应为 JSON 对象")
    }

    /** The body read into [type]; fields it lacks are left null, whatever their Kotlin type. */
    fun <T> bodyAs(type: Class<T>): T = try {
        gson.fromJson(body, type) ?: refuse("请求体不能为空")
    } catch (e: JsonParseException) {
        refuse("请求参数不正确: ${e.message}")
    }

    /** The signed-in driver; code 401 when there is none. */
    val driver: Driver get() = user ?: refuse(LOGGED_OUT, 401)

    /** The first value of query parameter [name], or null. */
    fun query(name: String): String? = queries[name]?.firstOrNull()

    /** Every value of query parameter [name], as sent for a repeated key. */
    fun queryList(name: String): List<String> = queries[name].orEmpty()

    /** Query parameter [name] as an Int; code 400 when it is missing or not a number. */
    fun queryInt(name: String): Int {
        val value = query(name)
        if (value.isNullOrEmpty()) refuse("请求参数不正确: $name 不能为空")
        return value.toIntOrNull() ?: refuse("请求参数不正确: $name 不是整数")
    }

    /** The path variable [name] of the route, as `{name}` in its path. */
    fun pathParam(name: String): String = pathParams[name] ?: error("route has no {$name}")

    /** An absolute URL on the stand-in for a [path] kept relative in the state. */
    fun url(path: String): String = baseUrl + path.removePrefix("/")
}

/** What a handler does: data for the reply, or a thrown [ApiError]. */
typealias Handler = Call.() -> Any?

class Route(val method: String, val path: String, val public: Boolean, val handler: Handler) {
    private val segments = path.split('/')

    /** Literal segments count first, so `driver/identity` wins over `driver/{id}`. */
    val literals = segments.count { !it.startsWith("{") }

    /** The path variables when [requestPath] fits this route, else null. */
    fun match(requestPath: List<String>): Map<String, String>? {
        if (requestPath.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        for ((pattern, actual) in segments.zip(requestPath)) {
            if (pattern.startsWith("{") && pattern.endsWith("}")) {
                if (actual.isEmpty()) return null
                params[pattern.substring(1, pattern.length - 1)] = actual
            } else if (pattern != actual) {
                return null
            }
        }
        return params
    }
}

/** Builds the route table: `get("a/b", public = true) { ... }`. */
class RouteTable {
    val routes = mutableListOf<Route>()

    fun get(path: String, public: Boolean = false, handler: Handler) = add("GET", path, public, handler)
    fun post(path: String, public: Boolean = false, handler: Handler) = add("POST", path, public, handler)
    fun put(path: String, public: Boolean = false, handler: Handler) = add("PUT", path, public, handler)
    fun delete(path: String, public: Boolean = false, handler: Handler) = add("DELETE", path, public, handler)

    private fun add(method: String, path: String, public: Boolean, handler: Handler) {
        check(routes.none { it.method == method && it.path == path }) { "route $method $path twice" }
        routes += Route(method, path, public, handler)
    }
}

fun routeTable(build: RouteTable.() -> Unit): List<Route> = RouteTable().apply(build).routes

/** A route's answer sent as it is, outside the JSON envelope: the bytes of a file named [name]. */
class FileReply(val name: String, val bytes: ByteArray)

/** A route's answer with the message [msg] the app shows on success. */
class Reply(val data: Any?, val msg: String)

internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

/** The stand-in's clock, as the platform writes times. */
internal fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

/** The prefix under which files are served from the seed's `files` directory. */
const val FILES_PREFIX = "files/"

/**
 * The prefix of the H5 pages (H5Api.H5_ROOT): `h5/<name>` is served from `files/h5/<name>.html`, `h5/` from index.html,
 * unless a route computes the page (`h5/contract/<number>`).
 */
const val H5_PREFIX = "h5/"

/**
 * Answers one exchange: a file under [FILES_PREFIX] or an H5 page under [H5_PREFIX], or else an API reply from [routes].
 * [withState] runs its block on the current state under the backend's lock.
 */
internal fun handleExchange(
    exchange: HttpExchange,
    baseUrl: String,
    filesDir: File,
    routes: List<Route>,
    withState: (State.() -> Any?) -> Any?,
) {
    try {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.path.removePrefix("/")
        val rawBody = exchange.requestBody.readBytes()
        val reply: JsonObject = try {
            if (path.startsWith(FILES_PREFIX)) {
                if (method != "GET") refuse("请求方法不正确", 405)
                val file = fileUnder(filesDir, path.removePrefix(FILES_PREFIX)) ?: refuse("文件不存在", 404)
                val range = Regex("bytes=(\\d+)-(\\d*)").matchEntire(exchange.requestHeaders.getFirst("Range").orEmpty())
                if (range != null) {
                    // a part of the file: downloaders (OkDownload) learn the length from the first byte's Content-Range
                    val bytes = file.readBytes()
                    val first = range.groupValues[1].toInt()
                    val last = (range.groupValues[2].toIntOrNull() ?: bytes.size - 1).coerceAtMost(bytes.size - 1)
                    exchange.responseHeaders.set("Content-Range", "bytes $first-$last/${bytes.size}")
                    exchange.responseHeaders.set("Content-Type", contentTypeOf(file.name))
                    exchange.sendResponseHeaders(206, (last - first + 1).toLong())
                    exchange.responseBody.write(bytes, first, last - first + 1)
                    return
                }
                send(exchange, file.readBytes(), contentTypeOf(file.name))
                return
            }
            if (path.startsWith(H5_PREFIX) && routes.none { it.match(path.split('/')) != null }) {
                val name = path.removePrefix(H5_PREFIX).ifEmpty { "index" } + ".html"
                val file = fileUnder(File(filesDir, "h5"), name) ?: refuse("页面不存在", 404)
                send(exchange, file.readBytes(), contentTypeOf(file.name))
                return
            }
            // The data is turned into JSON under the lock, while the state it may share holds still.
            val data = withState {
                val (route, call) = route(this, baseUrl, method, path, exchange, rawBody, routes)
                route.handler(call).let { it as? FileReply ?: if (it is Reply) Reply(gson.toJsonTree(it.data), it.msg) else Reply(gson.toJsonTree(it), "") }
            }
            if (data is FileReply) {
                send(exchange, data.bytes, contentTypeOf(data.name))
                return
            }
            (data as Reply).let { envelope(0, it.data as JsonElement, it.msg) }
        } catch (e: ApiError) {
            envelope(e.code, JsonNull.INSTANCE, e.msg)
        } catch (e: Exception) {
            System.err.println("Backend stand-in: $method /$path failed")
            e.printStackTrace()
            envelope(500, JsonNull.INSTANCE, "系统异常")
        }
        send(exchange, gson.toJson(reply).toByteArray(Charsets.UTF_8), "application/json;charset=UTF-8")
    } finally {
        exchange.close()
    }
}

// Finds the route and builds the call; unknown path 404, known path with another method 405,
// a path that is not public without a known token 401.
private fun route(
    state: State,
    baseUrl: String,
    method: String,
    path: String,
    exchange: HttpExchange,
    rawBody: ByteArray,
    routes: List<Route>,
): Pair<Route, Call> {
    val segments = path.split('/')
    val fitting = routes.mapNotNull { r -> r.match(segments)?.let { r to it } }
    if (fitting.isEmpty()) refuse("请求未找到: /$path", 404)
    val (route, params) = fitting.filter { it.first.method == method }.maxByOrNull { it.first.literals }
        ?: refuse("请求方法不正确: $method /$path", 405)
    val token = bearerToken(exchange.requestHeaders.getFirst("Authorization"))
    val user = state.driverByToken(token)
    if (!route.public && user == null) refuse(LOGGED_OUT, 401)
    val call = Call(
        state = state,
        baseUrl = baseUrl,
        method = method,
        path = path,
        pathParams = params,
        queries = parseQuery(exchange.requestURI.rawQuery),
        token = token,
        user = user,
        contentType = exchange.requestHeaders.getFirst("Content-Type"),
        rawBody = rawBody,
    )
    return route to call
}

private fun bearerToken(header: String?): String? =
    header?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

private fun parseQuery(rawQuery: String?): Map<String, List<String>> {
    if (rawQuery.isNullOrEmpty()) return emptyMap()
    return rawQuery.split('&').filter { it.isNotEmpty() }.map { pair ->
        val key = pair.substringBefore('=')
        val value = if ('=' in pair) pair.substringAfter('=') else ""
        URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
    }.groupBy({ it.first }, { it.second })
}

private fun envelope(code: Int, data: JsonElement, msg: String) = JsonObject().apply {
    addProperty("code", code)
    add("data", data)
    addProperty("msg", msg)
}

// The file [name] under [dir], or null when there is none or the name leads out of [dir].
private fun fileUnder(dir: File, name: String): File? {
    val root = dir.canonicalFile
    val file = File(root, name).canonicalFile
    return file.takeIf { it.isFile && it.toPath().startsWith(root.toPath()) }
}

private fun contentTypeOf(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
    "apk" -> "application/vnd.android.package-archive"
    "html", "htm" -> "text/html;charset=UTF-8"
    "js" -> "application/javascript;charset=UTF-8"
    "css" -> "text/css;charset=UTF-8"
    "json" -> "application/json;charset=UTF-8"
    "png" -> "image/png"
    "jpg", "jpeg" -> "image/jpeg"
    "svg" -> "image/svg+xml"
    else -> "application/octet-stream"
}

private fun send(exchange: HttpExchange, bytes: ByteArray, contentType: String) {
    exchange.responseHeaders.set("Content-Type", contentType)
    exchange.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
}
