/*
 * Forwards a waybill ID to apiService.resubmitForReview and can only be called from a coroutine.
 */
package cn.selsalia.driverclient.net

suspend fun resubmitForReview(waybillId: Int): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.resubmitForReview(waybillId)
}
