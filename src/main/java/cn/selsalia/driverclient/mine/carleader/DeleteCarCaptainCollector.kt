/*
 * Passes each boolean ApiResult it is handed, unchanged, on to the view model's deleteCaptain so
 * that field's observers receive it.
 */
package cn.selsalia.driverclient.mine.carleader

import cn.selsalia.driverclient.base.ApiResult

import kotlinx.coroutines.flow.FlowCollector

class DeleteCarCaptainCollector(private val model: CarViewModel) : FlowCollector<ApiResult<Boolean>> {
    override suspend fun emit(value: ApiResult<Boolean>) {
        model.deleteCaptain.emit(value)
    }
}
