package cn.selsalia.driverclient.net

/**
 * @description 获取首页弹窗
 * @methodName indexPopup
 * @return BaseResponse<List<IndexPopupMessage>>
 */
suspend fun indexPopup() = RemoteDataSource.apiService.indexPopup()
