package cn.selsalia.driverclient.net

/**
 * @description 获取运单的变更记录
 * @methodName getWaybillChangeRecords
 * @param waybillId 运单编号
 * @return BaseResponse<List<WaybillChangeRecord>>
 */
suspend fun getWaybillChangeRecords(waybillId: Int) =
    RemoteDataSource.apiService.getWaybillChangeRecords(waybillId)
