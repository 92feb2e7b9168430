/*
 * Wraps creating a waybill change record as a no-argument suspend call.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.waybill.bean.WaybillChangeRecord

internal class CreateChangeRecordCall(val body: WaybillChangeRecord):suspend ()-> BaseResponse<Int> {
    override suspend fun invoke(): BaseResponse<Int> {
        // Each invoke repeats the service call with the same body.
        return RemoteDataSource.apiService.createChangeRecord(body)
    }

}
