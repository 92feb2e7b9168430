/*
 * Wraps removing the car captain as a parameterless suspend call with a Boolean response.
 */
package cn.selsalia.driverclient.net

/**
 * 删除车队长
 */
internal class DeleteCarCaptainCall() : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        return RemoteDataSource.apiService.deleteCarCaptain()
    }
}
