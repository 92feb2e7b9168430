/*
 * Suspends on RemoteDataSource.apiService.getFreezeWaybill with no arguments and returns its list
 * of WaybillInfo as is.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.waybill.bean.WaybillInfo

suspend fun getFreezeWaybill(): BaseResponse<List<WaybillInfo>> =
    RemoteDataSource.apiService.getFreezeWaybill()
