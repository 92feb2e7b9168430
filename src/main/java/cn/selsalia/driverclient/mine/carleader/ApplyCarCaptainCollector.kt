/*
 * Relays each ApiResult<String> it receives, unchanged and in arrival order, into the view model's
 * applyCarCaptainUrl.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class ApplyCarCaptainCollector(private val viewModel: CarViewModel) : FlowCollector<ApiResult<String>> {
    override suspend fun emit(value: ApiResult<String>) {
        viewModel.applyCarCaptainUrl.emit(value)
    }
}
