/*
 * Wraps deleting a bank card by String id as a Boolean-returning suspend call.
 */
package cn.selsalia.driverclient.net

internal class DeleteBankCardCall(private val id: String) : suspend () -> BaseResponse<Boolean> {
    override suspend fun invoke(): BaseResponse<Boolean> {
        return RemoteDataSource.apiService.deleteBankCard(id)
    }

}
