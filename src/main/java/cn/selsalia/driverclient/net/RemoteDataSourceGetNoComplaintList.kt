/*
 * Forwards pageNo and pageSize unchanged to RemoteDataSource.apiService.getNoComplaintList and
 * returns its WaybillListResponse.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.waybill.bean.WaybillListResponse

suspend fun getNoComplaintList(pageNo: Int, pageSize: Int): BaseResponse<WaybillListResponse> =
    RemoteDataSource.apiService.getNoComplaintList(pageNo, pageSize)
