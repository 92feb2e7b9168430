package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.mycar.bean.TrunkDetailInfo

/**
 *@desc: 获取车头详情信息
 */
suspend fun getTrunkDetail(id: Int): BaseResponse<TrunkDetailInfo> =
    RemoteDataSource.apiService.getTrunkDetail(id)
