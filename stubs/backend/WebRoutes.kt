// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

/** The endpoints of web pages, files and location reporting. */
internal val webRoutes: List<Route> = routeTable {
}
