/*
 * Polls the pre-take-order check until contractSign isn't 3 or three seconds pass, then emits the
 * last result.
 */
package cn.selsalia.driverclient.waybill

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.base.ApiStatus
import cn.selsalia.driverclient.net.RemoteDataSource
import cn.selsalia.driverclient.waybill.bean.ContractSignStatus

import kotlinx.coroutines.delay

/**
 * 用于司机接单前置校验，在运单在接单前先进行前置校验。
 * 签约状态为 3 时每 100ms 重新查询，最多 3 秒。
 */
suspend fun WayBillViewModel.takeOrder(waybillId: Int) {
    val startTime = System.currentTimeMillis()
    var endTime = startTime
    // Emitted as is if no response arrives.
    var result = ApiResult<ContractSignStatus>(ApiStatus.ERROR, null, message = "未获取到司机接单前置校验数据")
    do {
        delay(100)
        RemoteDataSource.takeOrder(waybillId).collect {
            result = it
            endTime = System.currentTimeMillis()
        }
    } while (result.data?.contractSign == 3 && endTime - startTime < 3000)
    contractSignStatus.emit(result)
}
