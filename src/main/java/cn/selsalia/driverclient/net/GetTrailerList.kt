package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.mycar.bean.TrailerInfo

/**
 *@desc: 获取挂车列表
 */
suspend fun getTrailerList(trunkId: Int): BaseResponse<List<TrailerInfo>?> =
    RemoteDataSource.apiService.getTrailerList(trunkId)
