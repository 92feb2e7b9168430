package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.home.bean.ShareInfo

/**
 *@desc: 获取分享详情
 */
suspend fun getShareDetail(shareId: String): BaseResponse<ShareInfo?> =
    RemoteDataSource.apiService.getShareDetail(shareId)
