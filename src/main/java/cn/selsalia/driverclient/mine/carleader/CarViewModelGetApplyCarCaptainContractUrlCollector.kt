/*
 * A flow collector that hands every contract URL result it receives straight to the view model's
 * captainContractPreview.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class CarViewModelGetApplyCarCaptainContractUrlCollector(private val viewModel: CarViewModel):
    FlowCollector<ApiResult<String>> {
    /**
     * Every ApiResult, whatever its state, is passed on unchanged.
     */
    override suspend fun emit(value: ApiResult<String>) {
        viewModel.captainContractPreview.emit( value )
    }
}
