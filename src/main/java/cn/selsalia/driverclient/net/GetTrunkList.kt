package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.mycar.bean.TrunkListResponse

/**
 *@desc: 分页获取车头列表
 */
suspend fun getTrunkList(pageNo: Int, pageSize: Int): BaseResponse<TrunkListResponse> =
    RemoteDataSource.apiService.getTrunkList(pageNo, pageSize)
