/*
 * Relays each ApiResult<Boolean> from the again-invite flow, unchanged, into the view model's
 * captainInviteAgain.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class AutoCarCaptainAgainInviteCollector(private val viewModel: CarViewModel) : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.captainInviteAgain.emit(value)
    }
}
