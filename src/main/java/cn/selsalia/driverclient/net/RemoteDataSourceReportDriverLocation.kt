/*
 * Sends the ReportLocationRequestBody to RemoteDataSource.apiService and returns a WaybillInfo
 * wrapped in BaseResponse, not a plain acknowledgement.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.home.bean.ReportLocationRequestBody
import cn.selsalia.driverclient.waybill.bean.WaybillInfo

suspend fun reportDriverLocation(body: ReportLocationRequestBody): BaseResponse<WaybillInfo> = RemoteDataSource.apiService.reportDriverLocation(body)
