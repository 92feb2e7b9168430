/*
 * A collector for contract URL results that re-emits each one, unchanged, into the view model's
 * contractUrl.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class CarViewModelGetApplyOrInviteOrAgreeContractUrlCollector(private val viewModel: CarViewModel):
    FlowCollector<ApiResult<String>> {
    /**
     * The upstream flow waits for each contractUrl.emit call to return before it produces the next
     * value.
     */
    override suspend fun emit(value: ApiResult<String>) {
        viewModel.contractUrl.emit( value )
    }
}
