/*
 * Wraps creating a route as a suspend call yielding an Int response, usable as a Data2FlowBlock
 * block.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.route.RouteInfo

internal class CreateRouteCall(val body: RouteInfo) : suspend () -> BaseResponse<Int> {
    override suspend fun invoke(): BaseResponse<Int> {
        return RemoteDataSource.apiService.createRoute(body)
    }

}
