/*
 * Passes each reject result, unchanged, into the view model's rejectApply.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class RejectApplyCollector(private val viewModel: CarViewModel) :
    FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        // No result is dropped or transformed before reaching the view model.
        viewModel.rejectApply.emit(value)
    }
}
