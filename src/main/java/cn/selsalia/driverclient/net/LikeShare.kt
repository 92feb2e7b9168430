package cn.selsalia.driverclient.net

/**
 * @description 点赞
 * @methodName likeShare
 * @param shareId String 分享编号
 * @return BaseResponse<Boolean>
 */
suspend fun likeShare(shareId: String) = RemoteDataSource.apiService.likeShare(shareId)
