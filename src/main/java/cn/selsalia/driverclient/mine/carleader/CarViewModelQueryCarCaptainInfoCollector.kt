/*
 * A collector that relays every DriverCaptainInfo result it receives into the view model's
 * driverCaptainInfo without inspecting it.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.carleader.bean.DriverCaptainInfo

import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps a strong reference to the view model for as long as this collector is referenced.
 */
class CarViewModelQueryCarCaptainInfoCollector(private val viewModel: CarViewModel):
    FlowCollector<ApiResult<DriverCaptainInfo>> {
    override suspend fun emit(value: ApiResult<DriverCaptainInfo>) {
        viewModel.driverCaptainInfo.emit( value )
    }
}
