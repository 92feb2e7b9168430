package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.mycar.bean.TrunkInfo

/**
 *@desc: 通过车牌号获取车头信息
 */
suspend fun getTrunkInfoByNumber(number: String): BaseResponse<TrunkInfo?> =
    RemoteDataSource.apiService.getTrunkByNumber(number)
