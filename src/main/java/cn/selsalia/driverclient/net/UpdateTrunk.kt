/*
 * Forwards the trunk details to the API service's updateTrunk and returns the wrapped result.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.mycar.bean.TrunkDetailInfo

/**
 * 修改主车信息
 */
suspend fun updateTrunk(info: TrunkDetailInfo): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.updateTrunk(info)
}
