// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

/** The endpoints of trucks, trailers and authentication. */
internal val carRoutes: List<Route> = routeTable {
}
