package cn.selsalia.driverclient.net

/**
 * @description 获取运单详情
 * @methodName getWaybillInfo
 * @param id 运单编号
 * @return BaseResponse<WaybillInfo>
 */
suspend fun getWaybillInfo(id: Int) = RemoteDataSource.apiService.getWaybillInfo(id)
