/*
 * Forwards the trailer details to the API service's updateTrailer and returns the wrapped result.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.mycar.bean.TrailerDetailInfo

/**
 * 修改挂车信息
 */
suspend fun updateTrailer(info: TrailerDetailInfo): BaseResponse<Boolean> {
    return RemoteDataSource.apiService.updateTrailer(info)
}
