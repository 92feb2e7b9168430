/*
 * Relays each ApiResult<Boolean> from the auto-agree flow, unchanged, into the view model's
 * autoAgreeApply.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class AutoAgreeApplyCollector(private val viewModel: CarViewModel) : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.autoAgreeApply.emit(value)
    }
}
