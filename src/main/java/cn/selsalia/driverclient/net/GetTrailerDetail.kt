package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.mycar.bean.TrailerDetailInfo

/**
 *@desc: 获取挂车详情
 */
suspend fun getTrailerDetail(id: Int): BaseResponse<TrailerDetailInfo> =
    RemoteDataSource.apiService.getTrailerDetail(id)
