/*
 * One page of routes: list may be null, while total is always required.
 */
package cn.selsalia.driverclient.mine.route

data class RouteResponse(
    val list: List<RouteInfo>? = null,
    val total: Int,
)
