/*
 * Relays each ApiResult<Boolean> from the driver-banding flow, unchanged, into the view model's
 * bandingCarCaptain.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class AutoDriverBandingCarCaptainCollector(private val viewModel: CarViewModel) : FlowCollector<ApiResult<Boolean>> {

    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.bandingCarCaptain.emit(value)
    }
}
