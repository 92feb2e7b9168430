/*
 * Wraps deleting a trunk by its Int id as a Boolean-returning suspend call.
 */
package cn.selsalia.driverclient.net

internal class DeleteTrunkCall(private val id: Int) : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        return RemoteDataSource.apiService.deleteTrunk(id)
    }
}
