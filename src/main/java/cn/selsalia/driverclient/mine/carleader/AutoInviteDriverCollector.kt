/*
 * Relays each ApiResult<Boolean> from the invite-driver flow, unchanged, into the view model's
 * autoInviteDriver.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class AutoInviteDriverCollector(private val viewModel: CarViewModel) : FlowCollector<ApiResult<Boolean>> {

    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.autoInviteDriver.emit(value)
    }
}
