/*
 * Wraps creating a trunk record as a no-argument suspend call that Data2FlowBlock can run and
 * convert.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.mycar.bean.TrunkDetailInfo

/**
 * 新增头车信息
 */
internal class CreateTrunkCall(private val body:TrunkDetailInfo):suspend ()->BaseResponse<Int> {
    override suspend fun invoke(): BaseResponse<Int> {
        return RemoteDataSource.apiService.createTrunk(body)
    }
}
