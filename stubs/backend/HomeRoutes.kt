// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

/** The endpoints of log in, the home screen and the Mine page. */
internal val homeRoutes: List<Route> = routeTable {
}
