/*
 * Wraps deleting a route by Int id as a Boolean-returning suspend call.
 */
package cn.selsalia.driverclient.net

internal class DeleteRouteCall(val id: Int) : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        return RemoteDataSource.apiService.deleteRoute(id)
    }
}
