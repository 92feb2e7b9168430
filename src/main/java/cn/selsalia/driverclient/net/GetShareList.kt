package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.home.bean.SharePageRequestBody
import cn.selsalia.driverclient.mine.home.bean.SharePageResponse

/**
 *@desc: 获取分享列表
 */
suspend fun getShareList(body: SharePageRequestBody): BaseResponse<SharePageResponse> =
    RemoteDataSource.apiService.getShareList(body)
