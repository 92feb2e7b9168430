/*
 * Relays each ApiResult<Boolean> it receives, unchanged, into the view model's
 * autoApplyCarCaptain, one value per emission.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class AutoApplyCarCaptainCollector(private val viewModel: CarViewModel) : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        viewModel.autoApplyCarCaptain.emit(value)
    }
}
