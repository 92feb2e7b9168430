/*
 * Relays each driver query result, unfiltered, into the view model's driverCaptainInfo.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import cn.selsalia.driverclient.mine.carleader.bean.DriverCaptainInfo

import kotlinx.coroutines.flow.FlowCollector

internal class DriverInfoCollector(private val viewModel: CarViewModel) :
    FlowCollector<ApiResult<DriverCaptainInfo>> {
    override suspend fun emit(value: ApiResult<DriverCaptainInfo>) {
        // The query flow waits until this suspending emit returns before producing more.
        viewModel.driverCaptainInfo.emit(value)
    }
}
