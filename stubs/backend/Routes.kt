// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

/**
 * The platform's API as the stand-in serves it, with paths as written in ApiService.kt.
 * Paths marked public need no token; every other one answers 401 without a known token.
 */
internal val routes: List<Route> = routeTable {
    get("fp-business/app-version/latest", public = true) { latestAppVersion(queryInt("typeEnum")) }
    delete("fp-system/admin-api/system/logout") { state.tokens.remove(token); true }
}

// The highest version published for typeEnum, its url made absolute; null when there is none.
private fun Call.latestAppVersion(typeEnum: Int): Map<String, String>? =
    state.appVersions.filter { it.typeEnum == typeEnum }.maxByOrNull { it.version.toInt() }
        ?.let { mapOf("content" to it.content, "url" to url(it.path), "version" to it.version) }
