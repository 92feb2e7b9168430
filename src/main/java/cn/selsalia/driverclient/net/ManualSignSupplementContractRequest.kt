/*
 * Passes contractId and waybillId, fixed at construction, to
 * apiService.manualSignSupplementContract and returns its String response.
 */
package cn.selsalia.driverclient.net

internal class ManualSignSupplementContractRequest(private val contractId: String, private val waybillId: Int) {
    suspend operator fun invoke(): BaseResponse<String> {
        return RemoteDataSource.apiService.manualSignSupplementContract(contractId, waybillId)
    }
}
