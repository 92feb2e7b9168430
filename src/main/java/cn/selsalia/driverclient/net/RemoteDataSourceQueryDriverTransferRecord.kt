/*
 * Sends the FlowRecordBody unchanged through RemoteDataSource.apiService and suspends until the
 * FlowRecordResponse, wrapped in BaseResponse, comes back.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.bankcard.bean.FlowRecordBody
import cn.selsalia.driverclient.mine.bankcard.bean.FlowRecordResponse

suspend fun queryDriverTransferRecord(body:FlowRecordBody):BaseResponse<FlowRecordResponse> = RemoteDataSource.apiService.queryDriverTransferRecord(body)
