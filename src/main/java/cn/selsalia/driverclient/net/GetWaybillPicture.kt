package cn.selsalia.driverclient.net

/**
 * @description 获取运单图片
 * @methodName getWaybillPicture
 * @param id 运单编号
 * @return BaseResponse<WaybillPictureResponse>
 */
suspend fun getWaybillPicture(id: Int) = RemoteDataSource.apiService.getWaybillPicture(id)
