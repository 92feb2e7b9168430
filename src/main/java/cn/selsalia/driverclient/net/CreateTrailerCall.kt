/*
 * Wraps creating trailer details as a suspend call; the body is private, so callers cannot read it
 * back from the instance.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.mycar.bean.TrailerDetailInfo

/**
 * 创建车尾信息
 */
internal class CreateTrailerCall(private val body: TrailerDetailInfo): suspend ()->BaseResponse<Int> {
    override suspend fun invoke(): BaseResponse<Int> {
        return RemoteDataSource.apiService.createTrailer(body)
    }
}
