/*
 * Takes no arguments and suspends on apiService.queryBandingCarCaptainInfo, returning a list of
 * BandingCarCaptainInfo in a BaseResponse.
 */
package cn.selsalia.driverclient.net

import cn.selsalia.driverclient.mine.carleader.bean.BandingCarCaptainInfo

internal class QueryBandingCarCaptainInfoRequest {
    suspend operator fun invoke(): BaseResponse<List<BandingCarCaptainInfo>> {
        return RemoteDataSource.apiService.queryBandingCarCaptainInfo()
    }
}
