/*
 * A collector that pushes each received list of BandingCarCaptainInfo results into the view
 * model's bandingCarCaptainInfo, without changing it.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.carleader.bean.BandingCarCaptainInfo

import kotlinx.coroutines.flow.FlowCollector

class CarViewModelQueryBandingCarCaptainInfoCollector(private val viewModel: CarViewModel):
    FlowCollector<ApiResult<List<BandingCarCaptainInfo>>> {
    /**
     * An empty list is forwarded like any other value, with no check on its contents.
     */
    override suspend fun emit(value: ApiResult<List<BandingCarCaptainInfo>>) {
        viewModel.bandingCarCaptainInfo.emit( value )
    }
}
