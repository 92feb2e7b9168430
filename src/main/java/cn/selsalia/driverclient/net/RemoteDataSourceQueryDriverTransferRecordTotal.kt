/*
 * Takes the same FlowRecordBody type as queryDriverTransferRecord but asks
 * RemoteDataSource.apiService for a FlowTotalInfo result instead.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.bankcard.bean.FlowRecordBody
import cn.selsalia.driverclient.mine.bankcard.bean.FlowTotalInfo

suspend fun queryDriverTransferRecordTotal(body:FlowRecordBody):BaseResponse<FlowTotalInfo> = RemoteDataSource.apiService.queryDriverTransferRecordTotal(body)
