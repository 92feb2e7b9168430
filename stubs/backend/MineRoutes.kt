// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

/** The endpoints of settings, wallet, messages, suggestions, share community and routes. */
internal val mineRoutes: List<Route> = routeTable {
}
