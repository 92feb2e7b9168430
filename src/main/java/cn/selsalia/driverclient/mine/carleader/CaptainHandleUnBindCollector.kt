/*
 * Relays each ApiResult<Boolean> it receives, unchanged, into the view model's
 * captainHandleUnbindResult, suspending until that emit returns.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class CaptainHandleUnBindCollector(private val viewModel: CarViewModel) : FlowCollector<ApiResult<Boolean>> {

    override suspend fun emit(it: ApiResult<Boolean>) {
        viewModel.captainHandleUnbindResult.emit(it)
    }
}
