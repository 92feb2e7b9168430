package cn.selsalia.driverclient.net

/**
 * @description 获取个人信息
 * @methodName getUserInfo
 * @return BaseResponse<UserInfo>
 */
suspend fun getUserInfo() = RemoteDataSource.apiService.getUserInfo()
